/*
 * Shows the player's bank balance and cash and takes an amount to deposit, withdraw or lodge all,
 * acting as the view side of a presenter pair. onCreateView builds a BankPresenterImpl from the
 * game component's manager, binds the widgets, attaches itself and wires the amount field and the
 * three buttons. The presenter then drives the screen through the show and set-enabled methods.
 * Each edit of the amount field sends the parsed amount to the presenter. onDestroyView detaches
 * the presenter and unbinds the widgets, so the bound fields are only valid between those two
 * calls.
 */
package com.beldenix.lifesimulator.BankView

import android.content.Context
import android.content.res.ColorStateList
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.Button
import android.widget.EditText
import android.widget.TextView

import androidx.fragment.app.Fragment

import butterknife.BindView
import butterknife.ButterKnife
import butterknife.Unbinder

import com.beldenix.lifesimulator.GameManager
import com.beldenix.lifesimulator.R
import com.google.android.material.snackbar.Snackbar

import p2.formatMoney
import r2.BankClickListener
import r2.BankMvpPresenter
import r2.BankMvpView
import r2.BankPresenterImpl
import r2.LodgeAllClickListener
import r2.WithdrawClickListener

class BankFragment : Fragment(), BankMvpView {

    companion object {}

    @BindView(R.id.btn_bank_deposit)
    lateinit var btnBankDeposit: Button

    @BindView(R.id.btn_bank_lodge_all)
    lateinit var btnBankLodgeAll: Button

    @BindView(R.id.btn_bank_withdraw)
    lateinit var btnBankWithdraw: Button

    lateinit var presenter: BankMvpPresenter

    lateinit var unbinder: Unbinder

    /**
     * Holds the balance view's original colors so showBankBalance can restore them after turning
     * the text red.
     */
    lateinit var textColorStateList: ColorStateList

    @BindView(R.id.textinput_bank_amount)
    lateinit var textinputBankAmount: EditText

    @BindView(R.id.textview_bank_money)
    lateinit var textviewBankMoney: TextView

    @BindView(R.id.textview_cash)
    lateinit var textviewCash: TextView

    override fun setLodgeAllEnabled(isEnabled: Boolean) {
        btnBankLodgeAll.isEnabled = isEnabled
    }

    override fun setWithdrawEnabled(isEnabled: Boolean) {
        btnBankWithdraw.isEnabled = isEnabled
    }

    override fun onPause() {
        println("onPause bank ding")
        // Clears focus and hides the keyboard before pausing, so the soft input does not stay open
        // over the next screen.
        textinputBankAmount.clearFocus()
        (requireActivity().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager).apply {
            hideSoftInputFromWindow(requireView().rootView.windowToken, 0)
        }
        super.onPause()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(R.layout.fragment_bank, container, false)

        presenter = BankPresenterImpl(
            (requireActivity().application as GameManager).appComponent
                .gameComponent.manager()
        )

        unbinder = ButterKnife.bind(this, view)
        // Must come after ButterKnife.bind and before any call to showBankBalance, so the saved
        // colors are the layout's own and not the red used for a negative balance.
        textColorStateList = textviewBankMoney.textColors

        // The presenter is attached only after the widgets are bound, so the view methods it calls
        // find them set.
        presenter.attachView(this)

        textinputBankAmount.requestFocus()
        (requireActivity().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager?)!!.apply {
            toggleSoftInput(InputMethodManager.SHOW_IMPLICIT, 0)
        }

        textinputBankAmount.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // Runs on every keystroke, so the presenter always holds the amount as getAmount
                // parses it at that moment.
                presenter.onAmountChanged(getAmount())
            }
        })

        btnBankDeposit.setOnClickListener(BankClickListener(0, this))
        btnBankWithdraw.setOnClickListener(WithdrawClickListener(this))
        btnBankLodgeAll.setOnClickListener(LodgeAllClickListener(this))

        return view
    }

    override fun onDestroyView() {
        super.onDestroyView()

        // Detaches first so the presenter stops calling into this fragment before its widgets are
        // unbound.
        presenter.detachView()
        unbinder.unbind()
    }

    override fun getAmount(): Long {
        // Returns 0 if this is called before the amount field has been bound.
        if (!this::textinputBankAmount.isInitialized) {
            return 0L
        }
        val text = textinputBankAmount.text?.toString() ?: ""
        // Empty or whitespace-only input counts as zero.
        if (text.isEmpty() || text.isBlank()) {
            return 0L
        }
        // Digits beyond Long range count as Long.MAX_VALUE, more than any balance.
        return text.toLongOrNull() ?: Long.MAX_VALUE
    }

    override fun showBankBalance(bankBalance: Long) {
        textviewBankMoney.apply {
            if (bankBalance < 0) {
                // -0x10000 is the ARGB int 0xFFFF0000, which is opaque red, and marks a negative
                // balance. Zero or more restores the saved colors.
                setTextColor(-0x10000)
            } else {
                setTextColor(textColorStateList)
            }
            text = getString(R.string.bank_bank, formatMoney(bankBalance))
        }
    }

    override fun showCash(playerCash: Long) {
        textviewCash.apply {
            text = getString(R.string.bank_cash, formatMoney(playerCash))
        }
    }

    override fun showNotEnoughCash() {
        // Anchored to the cash view, which is where the message finds its parent layout.
        Snackbar.make(textviewCash, getString(R.string.not_enough_cash), Snackbar.LENGTH_SHORT)
            .show()
    }

    override fun setDepositEnabled(isEnabled: Boolean) {
        btnBankDeposit.isEnabled = isEnabled
    }

}
