/*
 * Handles clicks on the three bank buttons, with the action picked by the mode fixed at
 * construction. Deposit and withdraw both read the amount through the presenter's fragment, ignore
 * a zero amount and check it against a balance before acting. When the balance is short they show
 * a Snackbar instead. Lodge All skips the input field and passes the whole cash balance on.
 */
package app.bank

import android.view.View
import com.beldenix.lifesimulator.GameManager
import com.beldenix.lifesimulator.R
import com.beldenix.lifesimulator.Constants.enums.AchievementsList
import com.google.android.material.snackbar.Snackbar
import storage.BoxProvider

class BankClickListener(
    val fragment: BankFragment,
    val mode  : Int
) : View.OnClickListener {

    override fun onClick(view: View?) {
        // BankFragment creates listeners with 0 for deposit, 1 for withdraw and 2 for lodge all,
        // and any mode other than 0 or 1 lands in the else branch.
        when( mode) {

            0 /* Deposit */ -> {
                val presenter = fragment.presenter
                val amount = presenter.fragment.parseAmount()
                // Zero stands for an empty, blank or unbound field, so the click does nothing.
                if (amount != 0L) {
                    val manager = presenter.gameHost as GameManager
                    // With cash at 100, entering 150 shows the Snackbar and saves nothing. Input
                    // beyond Long range arrives as Long.MAX_VALUE and takes the else branch unless
                    // cash is that large.
                    if (amount <= manager.player.cash) {
                        manager.savePlayer(amount)
                    } else {
                        val bankFragment = presenter.fragment
                        // -1 is Snackbar.LENGTH_SHORT.
                        Snackbar.make(
                            bankFragment.textviewCash,
                            bankFragment.getString(R.string.insufficient_funds),
                            -1
                        ).show()
                    }
                }
            }
            1 /* Withdraw */ -> {
                val presenter = fragment.presenter
                val amount = presenter.fragment.parseAmount()
                if (amount != 0L) {
                    val manager = presenter.gameHost as GameManager
                    // Withdrawal is checked against the bank balance, not cash.
                    if (amount <= manager.player.bank) {
                        // Withdrawal updates the player here, then stores it, emits it to
                        // subscribers and checks the wealth achievements, in that order.
                        manager.player.withdraw(amount)
                        BoxProvider.playerBox.put(manager.player)
                        manager.playerUpdates.emit(manager.player)
                        AchievementsList.checkWealth(manager.player.cash, manager.player.bank)
                    } else {
                        val bankFragment = presenter.fragment
                        Snackbar.make(
                            bankFragment.textviewCash,
                            bankFragment.getString(R.string.insufficient_funds),
                            -1
                        ).show()
                    }
                }
            }
            else /* Lodge All */ -> {
                val manager = fragment.presenter.gameHost as GameManager
                // The typed amount is ignored, and the full cash balance is passed to savePlayer.
                manager.savePlayer(manager.player.cash)
            }
        }
    }
}
