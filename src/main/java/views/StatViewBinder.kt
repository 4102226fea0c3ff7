package views

import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.Group
import io.sentry.config.a_2

object StatViewBinder {
    /** Shows a change as "+10" or "-40" (money as dollars), or hides its group when there is none. */
    fun showChange(change: Int, text: TextView, group: Group, isMoney: Boolean) {
        group.visibility = if (change == 0) View.GONE else View.VISIBLE
        text.text = (if (change > 0) "+" else "") + if (isMoney) a_2.K(change) else change.toString()
    }
}
