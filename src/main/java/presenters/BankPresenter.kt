/*
 * Keeps the bank screen in step with the player. showBalances writes the cash and bank totals and
 * tints a negative bank balance. It then re-runs the button check with whatever amount is
 * currently typed. setAmount turns that amount into the enabled state of Deposit and Withdraw.
 * Both methods write through fragment, so it must be assigned before either is called.
 */
package presenters

import app.bank.BankFragment
import app.data.CatalogHelpers
import com.beldenix.lifesimulator.GameManagerInterface
import com.beldenix.lifesimulator.Models.PlayerModel
import com.beldenix.lifesimulator.R
import io.reactivex.rxjava3.disposables.CompositeDisposable

/** The bank screen's state: balances on each player update, buttons by the typed amount. */
class BankPresenter(val gameHost: GameManagerInterface) {
    /** Set by BankFragment before anything reads it. */
    lateinit var fragment: BankFragment
    /**
     * BankFragmentTest expects this to be disposed once a re-created view gets a new presenter.
     */
    val disposables = CompositeDisposable()

    /** Deposit and Withdraw need an amount; Lodge All takes none. */
    fun setAmount(amount: Long) {
        fragment.btnBankDeposit.isEnabled = amount != 0L
        fragment.btnBankWithdraw.isEnabled = amount != 0L
    }

    /**
     * The balances come from the model passed in, not from gameHost, so the caller decides which
     * player state is shown.
     */
    fun showBalances(player: PlayerModel) {
        val cashView = fragment
        val cash = player.cash
        cashView.textviewCash.text = cashView.getString(R.string.bank_cash, CatalogHelpers.formatMoney(cash))
        val bankView = fragment
        val bankMoney = player.bank
        // A negative bank balance is shown in red (-65536 is Color.RED). Otherwise the
        // default text colors come back.
        if (bankMoney < 0L) {
            bankView.textviewBankMoney.setTextColor(-65536)
        } else {
            bankView.textviewBankMoney.setTextColor(bankView.defaultTextColors)
        }
        bankView.textviewBankMoney.text =
            bankView.getString(R.string.bank_bank, CatalogHelpers.formatMoney(bankMoney))
        // Re-checking here keeps the buttons right after a balance change, even when the typed
        // text did not change.
        setAmount(fragment.parseAmount())
    }
}
