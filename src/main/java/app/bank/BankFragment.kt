/*
 * Shows the bank screen and ties it to a BankPresenter built from the application's game manager.
 * onCreateView inflates the layout, binds the views, points the presenter back at this fragment,
 * subscribes presenter.showBalances to player updates and attaches the text watcher and the three
 * click listeners. The keyboard is shown on creation and hidden in onPause. Subscriptions
 * collected in presenter.disposables are disposed in onDestroyView.
 */
package app.bank

import presenters.BankPresenter
import com.beldenix.lifesimulator.GameManager
import com.beldenix.lifesimulator.R
import android.content.Context
import android.content.res.ColorStateList
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.Fragment

class BankFragment : Fragment() {

    lateinit var presenter: BankPresenter
    lateinit var textviewCash: TextView
    lateinit var textviewBankMoney: TextView
    lateinit var textinputBankAmount: EditText
    lateinit var btnBankDeposit: Button
    lateinit var btnBankWithdraw: Button
    lateinit var btnBankLodgeAll: Button
    lateinit var defaultTextColors: ColorStateList

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val root = inflater.inflate(R.layout.fragment_bank, container, false)

        // This cast throws ClassCastException if the application class is not GameManager.
        val component = (requireActivity().application as GameManager).appComponent
        presenter = BankPresenter(component.gameManager())

        textviewCash = root.findViewById(R.id.textview_cash_bank_frag)
        textviewBankMoney = root.findViewById(R.id.textview_bank_money)
        textinputBankAmount = root.findViewById(R.id.textinput_edittext_bank_amount)
        btnBankDeposit = root.findViewById(R.id.btn_bank_deposit)
        btnBankWithdraw = root.findViewById(R.id.btn_bank_withdraw)
        btnBankLodgeAll = root.findViewById(R.id.btn_bank_lodge_all)
        defaultTextColors = textviewBankMoney.textColors

        // presenter.fragment must be set before the listeners below are attached, because
        // BankClickListener reads the amount and shows its Snackbar through presenter.fragment.
        presenter.fragment = this
        val playerSubscription = (presenter.gameHost as GameManager).playerUpdates.subscribe(presenter::showBalances)
        // The subscription lives in presenter.disposables and is disposed with this view.
        presenter.disposables.add(playerSubscription)

        // The field takes focus first so the keyboard shown next has a target.
        textinputBankAmount.requestFocus()
        val imm =
            requireActivity().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.toggleSoftInput(InputMethodManager.SHOW_IMPLICIT, 0);

        // These mode numbers must match the branches in BankTextWatcher and BankClickListener.
        textinputBankAmount.addTextChangedListener(BankTextWatcher(this, 0))
        btnBankDeposit.setOnClickListener(BankClickListener(this, 0))
        btnBankWithdraw.setOnClickListener(BankClickListener(this, 1))
        btnBankLodgeAll.setOnClickListener(BankClickListener(this, 2))

        return root
    }


    override fun onDestroyView() {
        super.onDestroyView()
       // Disposing here ends the player subscription, so showBalances is not called after the
       // views are gone.
       presenter.disposables.dispose()
    }


    override fun onPause() {
    println("onPause bank ding")

        // Focus is cleared and the keyboard is hidden through the root view's window token before
        // the fragment pauses.
        textinputBankAmount.clearFocus()
        val imm =
            requireActivity().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.hideSoftInputFromWindow(requireView().rootView.windowToken, 0)
        super.onPause()
    }


    /**
     * Returns 0 when the field is not yet bound or its text is empty or blank. Otherwise "250"
     * gives 250L; digits beyond Long range give Long.MAX_VALUE, more than any balance.
     */
    fun parseAmount(): Long {
        var amount = 0L
        if (::textinputBankAmount.isInitialized) {
            val textAmount = textinputBankAmount.text?.toString() ?: ""
            // " 12" with spaces is not blank but fails toLongOrNull, so it becomes Long.MAX_VALUE,
            // and so does "abc".
            if (textAmount.isNotEmpty() && textAmount.isNotBlank()) {
                amount = textAmount.toLongOrNull() ?: Long.MAX_VALUE
            }
        }
        return amount
    }


    companion object
}
