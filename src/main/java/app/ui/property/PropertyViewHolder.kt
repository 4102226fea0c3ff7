/*
 * Carries a property row's name, earnings and cost texts and a checkbox; every field is lateinit,
 * so reading one before PropertyAdapter sets it throws.
 */
package app.ui.property

import android.view.View
import android.widget.CheckBox
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView

/** A real-estate row; PropertyAdapter sets the views after inflating it. */
class PropertyViewHolder(view: View) : RecyclerView.ViewHolder(view) {
    lateinit var nameText: TextView
    lateinit var earningsText: TextView
    lateinit var costText: TextView
    lateinit var checkBox: CheckBox
}
