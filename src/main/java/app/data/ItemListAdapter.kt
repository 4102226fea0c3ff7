/*
 * Binds shop rows in a RecyclerView from pairs of a ShopItemModel and a checked flag, using views
 * looked up once per holder. Rows the current money can't pay for are disabled. Lodging rent shows
 * a monthly price, and when checked also shows the daysLeft count. A click anywhere on a row goes
 * through a kind 0 TaggedClickListener, which hands the row position on.
 */
package app.data

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.beldenix.lifesimulator.Models.ShopItemModel
import com.beldenix.lifesimulator.R

class ItemListAdapter(
    items: ArrayList<Any?>,
    var money: Long,
    val clickHandler: (Any?) -> Unit
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    var items: List<Any?> = items
    /**
     * Shown only on checked lodging rent rows.
     */
    var daysLeft: Int = 0

    override fun getItemCount(): Int {
        return this.items.size
    }

    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, index: Int) {
        val itemHolder = viewHolder as ItemViewHolder
        // Every entry must be a Pair of ShopItemModel and Boolean, or this cast throws.
        val itemData = this.items[index] as Pair<ShopItemModel, Boolean>
        val shopItem = itemData.first

        val displayModifier = shopItem.displayName
        itemHolder.titleView?.text = displayModifier

        val formattedPrice = CatalogHelpers.formatMoney(shopItem.cost)
        itemHolder.valueView?.text = formattedPrice

        // The Boolean half of the pair drives the checked state.
        itemHolder.checkBox?.isChecked = itemData.second

        // A row is disabled when money is below the price, e.g. 40 against a price of 50;
        // equal values stay enabled.
        if (this.money < shopItem.cost) {
            itemHolder.titleView?.isEnabled = false
            itemHolder.valueView?.isEnabled = false
            itemHolder.checkBox?.isEnabled = false
        } else {
            itemHolder.titleView?.isEnabled = true
            itemHolder.valueView?.isEnabled = true
            itemHolder.checkBox?.isEnabled = true
        }

        val descriptionView = itemHolder.descriptionView
        if (shopItem.isLodgingRent) {
            // This replaces the plain price set above, e.g. "<price>/Month".
            itemHolder.valueView?.text = formattedPrice + "/Month"

            if (itemData.second) {
                descriptionView?.visibility = View.VISIBLE
                descriptionView?.text = "${this.daysLeft} days left"
            } else {
                descriptionView?.visibility = View.GONE
            }
        } else {
            // Hiding it here keeps a recycled holder from showing an old countdown.
            descriptionView?.visibility = View.GONE
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val itemView = LayoutInflater.from(parent.context).inflate(R.layout.item_card, parent, false)
        val action = this.clickHandler
        val holder = ItemViewHolder(itemView)
        holder.titleView = itemView.findViewById(R.id.textViewMenuName)
        holder.descriptionView = itemView.findViewById(R.id.description)
        holder.valueView = itemView.findViewById(R.id.value)
        holder.checkBox = itemView.findViewById(R.id.checkbox)
        // The listener keeps the holder and reads its position at click time, not at creation.
        itemView.setOnClickListener(TaggedClickListener(0, action, holder))
        return holder
    }
}
