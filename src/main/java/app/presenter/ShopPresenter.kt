/*
 * Drives both the shop list and the skill list. variant decides which fragment type holds the
 * RecyclerView and whether rental days are shown. consumableEnum picks, through owned, which of
 * the player's lists the rows are checked against. view, consumableEnum and items must all be set
 * before the first update, and clicks come back from the adapter as positions into items.
 */
package app.presenter

import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.data.Category
import app.data.ItemListAdapter
import app.skill.SkillFragment
import com.beldenix.lifesimulator.GameManager
import com.beldenix.lifesimulator.Models.PlayerModel
import com.beldenix.lifesimulator.Models.ShopItemModel
import com.beldenix.lifesimulator.R
import com.google.android.material.snackbar.Snackbar
import io.reactivex.rxjava3.disposables.CompositeDisposable
import app.data.CatalogHelpers
import shop.ShopFragment

/**
 * The list of a shop screen (variant 1: ShopFragment with homes, vehicles or weapons) or a skill
 * screen (variant 2: SkillFragment with educations, weapon/thief skills or licences).
 */
class ShopPresenter(val gameManager: GameManager, val variant: Int) {
    lateinit var view: Fragment
    lateinit var consumableEnum: Category
    lateinit var items: List<ShopItemModel>
    val disposables = CompositeDisposable()
    var isInitialized = false

    /**
     * Any variant other than 1 is treated as a SkillFragment; a view of the other type fails the
     * cast.
     */
    private val recyclerView: RecyclerView
        get() = if (variant == 1) (view as ShopFragment).recyclerView else (view as SkillFragment).recyclerView

    /** The keys the player owns of this screen's kind. Only ordinals 5 to 7 and 9 to 11 have a list. */
    private fun owned(player: PlayerModel): List<Enum<*>> = when (consumableEnum.ordinal) {
        // The mapping rests on Category's declaration order, so reordering Category would compare
        // rows against a different list. Any other ordinal, 8 included, throws, and then both
        // onPlayerUpdate and onItemClick fail for that category.
        5 -> player.lodgingList
        6 -> player.transportList
        7 -> player.weaponList
        9 -> player.educationSkillList
        10 -> player.criminalSkillList
        11 -> player.specialSkillList
        else -> throw Throwable("een verkeerde enum bij de shopPresenter")
    }

    /** Builds the list on the first update; later updates replace its items and money. */
    fun onPlayerUpdate(player: PlayerModel) {
        val rows = items.zip(CatalogHelpers.ownedFlags(items, owned(player)))
        if (!isInitialized) {
            // The adapter reports a click as Any, and it is cast back to the Int position into
            // items.
            recyclerView.adapter = ItemListAdapter(ArrayList<Any?>(rows), player.cash) { onItemClick(it as Int) }
            recyclerView.layoutManager = LinearLayoutManager(view.context)
            recyclerView.addItemDecoration(DividerItemDecoration(view.context, DividerItemDecoration.VERTICAL))
            isInitialized = true
        } else {
            val adapter = recyclerView.adapter as ItemListAdapter
            adapter.items = rows
            adapter.money = player.cash
        }
        // Only the shop shows the days left on a rented home.
        if (variant == 1) (recyclerView.adapter as ItemListAdapter).daysLeft = player.lodgingDaysLeft
        // Runs after daysLeft is set, so the rows redraw with it; this one call serves both the
        // first build and later updates.
        recyclerView.adapter!!.notifyDataSetChanged()
    }

    /** An owned item or a missing required item refuses; otherwise the item is bought if cash allows. */
    fun onItemClick(position: Int) {
        val item = items[position]
        val player = gameManager.player
        val required = item.mustHaveSkill
        // owned is worked out again for each check. The prerequisite is looked for in the same
        // kind of list as the item itself.
        if (owned(player).contains(item.skillId)) {
            Snackbar.make(recyclerView, view.getString(R.string.already_bought), Snackbar.LENGTH_SHORT).show()
        } else if (required != null && !owned(player).contains(required)) {
            Snackbar.make(recyclerView, view.getString(R.string.skill_required, CatalogHelpers.label(required) ?: ""), Snackbar.LENGTH_LONG).show()
        } else if (player.cash >= item.cost) {
            gameManager.purchaseSkill(item)
        } else {
            Snackbar.make(recyclerView, view.getString(R.string.not_enough_cash), Snackbar.LENGTH_SHORT).show()
        }
    }
}
