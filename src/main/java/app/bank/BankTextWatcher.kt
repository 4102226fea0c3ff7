package app.bank

import android.text.Editable
import android.text.TextWatcher

/**
 * Mode 0 serves the bank amount field; other modes do nothing.
 */
class BankTextWatcher(
    val fragment: Any,
    val mode    : Int
) : TextWatcher {

    override fun beforeTextChanged(    // Goes with the following 2 (TextWatcher interface)
        s: CharSequence?,
        start: Int,
        count: Int,
        after: Int
    ) {
        when(mode) {
            0 -> {} // dummy
            else -> {}
        }
    }
    override fun onTextChanged(
        s: CharSequence?,
        start: Int,
        before: Int,
        count: Int
    ) {
        when(mode) {
            0 -> {
                val frag = fragment as BankFragment
                // Every edit re-parses the field, so the presenter's amount follows the text as
                // typed.
                frag.presenter.setAmount(frag.parseAmount())
            }
            else -> {}
        }
    }

    override fun afterTextChanged(editable: Editable?) {
        when(mode) {

            0 -> {}  // dummy

            else -> {}
        }
    }
}
