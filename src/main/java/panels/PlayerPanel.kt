/*
 * Shows the player's stats header and redraws it on every update from GameManager.playerUpdates;
 * the subscription lasts from view creation to view destruction.
 */
package panels

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.beldenix.lifesimulator.GameManager
import com.beldenix.lifesimulator.Models.PlayerModel
import com.beldenix.lifesimulator.R
import io.reactivex.rxjava3.disposables.Disposable
import app.data.CatalogHelpers

/** The stats header every list screen shows: food, health, cash, bank, age and day. */
class PlayerPanel : Fragment() {
    var playerModel: PlayerModel? = null
    private var subscription: Disposable? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.player_panel, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        subscription = (requireActivity().application as GameManager).playerUpdates.subscribe {
            playerModel = it
            refresh()
        }
    }

    override fun onDestroyView() {
        // Disposing here stops updates from writing into a destroyed view.
        subscription?.dispose()
        super.onDestroyView()
    }

    /**
     * Does nothing until a player has arrived, or while there is no view.
     */
    fun refresh() {
        val p = playerModel ?: return
        val view = view ?: return
        view.findViewById<TextView>(R.id.panel_food).text = getString(R.string.panel_food, p.food, p.maxFood)
        view.findViewById<TextView>(R.id.panel_health).text = getString(R.string.panel_health, p.health, p.maxHealth)
        view.findViewById<TextView>(R.id.panel_cash).text = getString(R.string.panel_cash, CatalogHelpers.formatMoney(p.cash))
        view.findViewById<TextView>(R.id.panel_bank).text = getString(R.string.panel_bank, CatalogHelpers.formatMoney(p.bank))
        // Age starts at 18 and counts whole 365-day years: 800 days shows age 20 and day 70.
        view.findViewById<TextView>(R.id.panel_age).text = getString(R.string.age_msg, p.days / 365 + 18, p.days % 365)
    }
}
