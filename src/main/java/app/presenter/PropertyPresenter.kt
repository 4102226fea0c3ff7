/*
 * Drives the real-estate list screen. Each player update pairs every business with whether the
 * player owns it, then pushes those rows and the cash to a PropertyAdapter. view and businesses
 * must be assigned before the first onPlayerUpdate. Clicks come back from the adapter as positions
 * into businesses.
 */
package app.presenter

import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import app.ui.property.PropertyAdapter
import app.ui.property.PropertyListFragment
import com.beldenix.lifesimulator.GameManager
import com.beldenix.lifesimulator.Models.PlayerModel
import com.beldenix.lifesimulator.Models.RealEstateModel
import com.beldenix.lifesimulator.R
import com.google.android.material.snackbar.Snackbar
import io.reactivex.rxjava3.disposables.CompositeDisposable
import app.data.CatalogHelpers

/** The real-estate list: the businesses for sale, which the player owns, and buying one. */
class PropertyPresenter(val host: GameManager) {
    lateinit var view: PropertyListFragment
    lateinit var businesses: List<RealEstateModel>
    val disposables = CompositeDisposable()
    /**
     * Records that the adapter, layout manager and divider are attached; without it, each update
     * would add another divider.
     */
    var isInitialized = false

    /** Builds the list on the first update; later updates replace its items and money. */
    fun onPlayerUpdate(player: PlayerModel) {
        // zip keeps the order, so row i is businesses[i] with its owned flag, which matches the
        // position onItemClick receives.
        val rows = businesses.zip(CatalogHelpers.ownedFlags(businesses, player.realEstateList))
        val recyclerView = view.recyclerView
        if (!isInitialized) {
            recyclerView.adapter = PropertyAdapter(ArrayList(rows), player.cash, ::onItemClick)
            recyclerView.layoutManager = LinearLayoutManager(view.context)
            recyclerView.addItemDecoration(DividerItemDecoration(view.context, DividerItemDecoration.VERTICAL))
            isInitialized = true
        } else {
            val adapter = recyclerView.adapter as PropertyAdapter
            adapter.items = rows
            adapter.money = player.cash
            adapter.notifyDataSetChanged()
        }
    }

    /** An owned estate or a missing required one refuses; otherwise it is bought if cash allows. */
    fun onItemClick(position: Int) {
        val estate = businesses[position]
        val player = host.player
        val required = estate.mustHaveSkill
        // The checks run in a fixed order: already owned, then a missing prerequisite, then cash.
        // The prerequisite is looked for only among owned real estate.
        if (player.realEstateList.contains(estate.skillId)) {
            Snackbar.make(view.recyclerView, view.getString(R.string.already_bought), Snackbar.LENGTH_SHORT).show()
        } else if (required != null && !player.realEstateList.contains(required)) {
            // A required key that no shop sells shows an empty name in the message.
            Snackbar.make(view.recyclerView, view.getString(R.string.skill_required, CatalogHelpers.label(required) ?: ""), Snackbar.LENGTH_LONG).show()
        } else if (player.cash >= estate.cost) {
            host.purchaseSkill(estate)
        } else {
            Snackbar.make(view.recyclerView, view.getString(R.string.not_enough_cash), Snackbar.LENGTH_SHORT).show()
        }
    }
}
