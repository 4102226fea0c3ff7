/*
 * A stateless helper that shows a signed stat change in a text view and hides or shows the group
 * around it.
 */
package views

import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.Group
import app.data.CatalogHelpers

object StatViewBinder {
    /** Shows a change as "+10" or "-40" (money as dollars), or hides its group when there is none. */
    fun showChange(change: Int, text: TextView, group: Group, isMoney: Boolean) {
        group.visibility = if (change == 0) View.GONE else View.VISIBLE
        // Negative values already carry a minus sign, so only positives get "+". A zero still
        // writes "0", but into a hidden group.
        text.text = (if (change > 0) "+" else "") + if (isMoney) CatalogHelpers.formatMoney(change) else change.toString()
    }
}
