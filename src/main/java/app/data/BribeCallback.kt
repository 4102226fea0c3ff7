/*
 * Handles the answer to a bribe offer: on acceptance a random roll decides whether the cops
 * accept. Either way, an accepted offer is then logged to analytics. A refusal does nothing.
 */
package app.data

import android.os.Bundle
import com.beldenix.lifesimulator.GameManager

class BribeCallback(val manager: GameManager, val amount: Long, val ownedItems: List<*>) : (Boolean) -> Unit {
    override fun invoke(accepted: Boolean) {
        val capturedMgr = this.manager
        val capturedAmount = this.amount
        if (accepted) {
            val roll = (Math.random() * 100).toInt()
            // The roll is 0 to 99, so values 0 through 50 succeed: 51 of 100 outcomes.
            if (roll <= 50) {
                // Cash becomes a fifth of the amount by integer division, so 1003 gives 200.
                capturedMgr.player.cash = capturedAmount / 5
                capturedMgr.player.weaponList = ownedItems as MutableList<Weapon>
                capturedMgr.playerUpdates.emit(capturedMgr.player)
                capturedMgr.taxEvents.emit("The cops accepted your offer!")
            } else {
                capturedMgr.taxEvents.emit("The cops declined your offer...")
            }
            // This is reached on both roll outcomes, but only when the offer was accepted.
            val analytics = capturedMgr.analyticsInterface
            analytics.tracker.logEvent("Bribe_the_police", Bundle())
        }
    }
}
