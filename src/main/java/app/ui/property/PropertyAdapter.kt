/*
 * Binds property/flag pairs to rows that show name, cost, monthly earnings and a checkbox, and
 * greys out rows whose cost exceeds the current money. Row clicks pass the adapter position to the
 * supplied callback. Reassigning items or money does not notify the adapter, so the owner must
 * call notify itself.
 */
package app.ui.property

import app.data.CatalogHelpers
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.beldenix.lifesimulator.Models.RealEstateModel
import com.beldenix.lifesimulator.R

class PropertyAdapter(
    items: ArrayList<Pair<RealEstateModel, Boolean>>,
    var money: Long,
    val onClickListener: (Int) -> Unit
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    var items: List<Pair<RealEstateModel, Boolean>> = items

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_property_row, parent, false)
        val h = PropertyViewHolder(view)
        h.nameText = view.findViewById(R.id.propertyName)
        h.earningsText = view.findViewById(R.id.propertyEarnings)
        h.costText = view.findViewById(R.id.propertyCost)
        h.checkBox = view.findViewById(R.id.propertyCheckBox)
        // adapterPosition is read when the click happens, so it follows the row's current
        // position. During layout changes it can be NO_POSITION (-1), which the callback receives
        // unchanged.
        view.setOnClickListener { onClickListener(h.adapterPosition) }
        return h
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val h = holder as PropertyViewHolder
        val (item, isChecked) = items[position]

        h.nameText.text = item.displayName
        h.costText.text = CatalogHelpers.formatMoney(item.cost)
        h.checkBox.isChecked = isChecked

        // Enable/disable if not yet unlocked
        val isUnlockable = money >= item.cost
        // With money 500, a cost of 500 enables the row, while 501 disables all four views,
        // checkbox included.
        h.nameText.isEnabled = isUnlockable
        h.costText.isEnabled = isUnlockable
        h.earningsText.isEnabled = isUnlockable
        h.checkBox.isEnabled = isUnlockable

        h.earningsText.text = "Earnings: " + CatalogHelpers.formatMoney(item.monthlyEarnings) + "/month"
    }

    override fun getItemCount(): Int = items.size
}
