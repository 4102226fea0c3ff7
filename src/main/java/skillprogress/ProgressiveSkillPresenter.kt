/*
 * Turns the player's progressive skill categories and the activities in skillList into one sorted
 * RecyclerView list, and handles taps on it. onPlayerUpdate rebuilds items on each update and
 * either creates the adapter or swaps the items on the existing one. onItemClick resolves a tap by
 * position against that same items list, so taps always match the last build. An activity the
 * player can take is applied, logged and ends the day; otherwise the player is told what is
 * missing. view and skillList must be set first, and the first update must be a day-0 one because
 * skillCategories is assigned only then.
 */
package skillprogress

import app.data.CatalogHelpers
import android.os.Bundle
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import com.beldenix.lifesimulator.GameManager
import com.beldenix.lifesimulator.Models.PlayerModel
import com.beldenix.lifesimulator.Models.ProgressiveSkillCategoryModel
import com.beldenix.lifesimulator.Models.ProgressiveSkillModel
import com.beldenix.lifesimulator.Models.SkillModel
import com.beldenix.lifesimulator.R
import com.google.android.material.snackbar.Snackbar
import compare.ItemComparator
import io.reactivex.rxjava3.disposables.CompositeDisposable
import ui.skills.ProgressiveListAdapter
import ui.skills.ProgressiveListItem
import ui.skills.SkillListFragment

/** The progressive skills screen: the skill categories, each followed by its activities. */
class ProgressiveSkillPresenter(val gameManager: GameManager) {
    /**
     * The fragment whose recyclerView, context, toast slot and activity this presenter reads and
     * writes.
     */
    lateinit var view: SkillListFragment
    val disposables = CompositeDisposable()
    lateinit var skillCategories: List<ProgressiveSkillCategoryModel>
    lateinit var skillList: List<ProgressiveSkillModel>
    /**
     * The rows currently shown; onItemClick indexes into this list, so it must stay the list the
     * adapter holds.
     */
    var items: MutableList<ProgressiveListItem> = mutableListOf()
    /**
     * Turns true when the adapter is first built and is never reset here.
     */
    var isInitialized = false

    /** Builds the list for the player, or refreshes it. */
    fun onPlayerUpdate(model: PlayerModel) {
        // Categories are reloaded from the player model only on day 0 (a new game). On any
        // other day the previously stored categories are reused.
        if (model.days == 0) {
            skillCategories = gameManager.player.progressiveSkillCategories
        }
        // The list is rebuilt on every call: the category rows, then each activity with an
        // unlocked flag.
        items = skillCategories.map { ProgressiveListItem(it) }.toMutableList()
        for (skill in skillList) {
            // A skill counts as unlocked only when it is affordable and its requirements
            // are met.
            val unlocked = skill.cost <= gameManager.player.cash &&
                CatalogHelpers.meetsActivityNeeds(skill, gameManager.player)
            // Activity rows have a null category and a (skill, unlocked) pair; onItemClick relies
            // on this shape to skip category rows.
            items.add(ProgressiveListItem(null, Pair(skill, unlocked)))
        }
        // The comparator sets the final order, so rows end up as it sorts them, not in the order
        // they were appended.
        items.sortWith(ItemComparator(14))
        // The first call creates the adapter and layout manager. Later calls replace the
        // items on the existing adapter.
        val recyclerView = view.recyclerView
        if (!isInitialized) {
            recyclerView.adapter = ProgressiveListAdapter(items, ::onItemClick)
            recyclerView.layoutManager = LinearLayoutManager(view.context)
            recyclerView.addItemDecoration(DividerItemDecoration(recyclerView.context, DividerItemDecoration.VERTICAL))
            isInitialized = true
        } else {
            val adapter = recyclerView.adapter as ProgressiveListAdapter
            adapter.items = items
            // The whole list is rebuilt on each update and no per-row diff is kept, so every row
            // is redrawn.
            adapter.notifyDataSetChanged()
        }
    }

    /** A tap on a row: a category does nothing; an activity is done when the player can. */
    fun onItemClick(position: Int) {
        // Category rows are built with a null item, so a tap on a category does nothing.
        val entry = items[position].item ?: return
        val skill = entry.first
        // The checks run in order: unmet requirements, then price, then training.
        // A player lacking both requirements and money only sees the requirements
        // message.
        if (!CatalogHelpers.meetsActivityNeeds(skill, gameManager.player)) {
            val player = gameManager.player
            // Missing items are collected as catalog models so the header can price them and each
            // line can name them.
            val requirements = ArrayList<SkillModel>()
            val requiredLodging = skill.lodgingRequired
            // The lodging counts as met when the player owns it or any higher one.
            if (player.lodgingList.none { it.ordinal >= requiredLodging.ordinal }) {
                requirements.add(CatalogHelpers.item(requiredLodging))
            }
            // Owned-item checks are exact list membership, unlike the lodging check above, which
            // also accepts any higher lodging.
            for (vehicle in skill.transportRequired.filter { !player.transportList.contains(it) }) {
                requirements.add(CatalogHelpers.item(vehicle))
            }
            for (weapon in skill.weaponsRequired.filter { !player.weaponList.contains(it) }) {
                requirements.add(CatalogHelpers.item(weapon))
            }
            for (estate in skill.realEstateRequired.filter { !player.realEstateList.contains(it) }) {
                requirements.add(CatalogHelpers.item(estate))
            }
            for (education in skill.educationSkillsRequired.filter { !player.educationSkillList.contains(it) }) {
                requirements.add(CatalogHelpers.item(education))
            }
            for (course in skill.specialSkillsRequired.filter { !player.specialSkillList.contains(it) }) {
                requirements.add(CatalogHelpers.item(course))
            }
            for (gear in skill.criminalSkillsRequired.filter { !player.criminalSkillList.contains(it) }) {
                requirements.add(CatalogHelpers.item(gear))
            }
            // The message is a header followed by one "- label" line per missing
            // requirement, in check order.
            var message = "You need: (" +
                CatalogHelpers.formatMoney(CatalogHelpers.totalCost(requirements)) + ")"
            // With two missing items costing 30 and 45, the header shows the formatted 75,
            // followed by one line per missing item's displayName.
            for (label in requirements.map { it.displayName }) {
                message = message + "\n- " + label
            }
            // The toast is shown only while the fragment is attached and its
            // activity isn't finishing. The previous toast is cancelled first so
            // repeated taps don't queue messages.
            if (view.activity != null && !view.requireActivity().isFinishing) {
                view.toast?.cancel()
                val activity = view.requireActivity()
                val toast = CatalogHelpers.longToast(activity, message)
                view.toast = toast
                toast.show()
            }
        } else if (skill.cost > gameManager.player.cash) {
            // Reached only when every requirement is met; the cash test is the same one that set
            // the row's unlocked flag.
            Snackbar.make(view.recyclerView, view.getString(R.string.not_enough_cash), Snackbar.LENGTH_SHORT).show()
        } else {
            // The skill is added before the event is logged and before endDay()
            // ends the day.
            gameManager.player.applyItemEffect(skill)
            val bundle = Bundle()
            // "Type" and "Naam" are the parameter keys the analytics event is logged with.
            bundle.putString("Type", skill.category.name)
            bundle.putString("Naam", skill.name)
            gameManager.analyticsInterface.tracker.logEvent("ProgressiveSkill", bundle)
            gameManager.endDay()
        }
    }
}
