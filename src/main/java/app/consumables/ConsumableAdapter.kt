/*
 * Shows one row per consumable with its name and price, taking items as ((name, price), enabled)
 * pairs. Rows whose flag is false are drawn disabled. The presenter replaces items and then
 * notifies. A tap on any row is routed through TaggedClickListener to onClickListener.
 */
package app.consumables

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.data.CatalogHelpers
import app.data.TaggedClickListener
import com.beldenix.lifesimulator.R

class ConsumableAdapter(
  items: List<Pair<Pair<String, Int>, Boolean>>,
  private val onClickListener: (Any?) -> Unit,
) :
  RecyclerView.Adapter<ConsumableViewHolder>() {
  /**
   * A var, so the presenter can swap in a new list; the rows change only after a notify call.
   */
  var items: List<Pair<Pair<String, Int>, Boolean>> = items

  override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ConsumableViewHolder {
    val view = LayoutInflater.from(parent.context)
      .inflate(R.layout.consumable_row, parent, false)
    return ConsumableViewHolder(view).apply {
      this.nameView = view.findViewById(R.id.consumable_name)
      this.priceView = view.findViewById(R.id.consumable_price)

      // One listener is built per holder and given the holder itself; TaggedClickListener decides
      // what it passes on to onClickListener.
      view.setOnClickListener(TaggedClickListener(1, onClickListener, this))
    }
  }

  override fun onBindViewHolder(holder: ConsumableViewHolder, position: Int) {
    val combinedItem = items[position]
    holder.nameView.text = combinedItem.first.first

    val price = combinedItem.first.run {
      // A price of 0 shows as "Free"; any other value, such as 250, goes through formatMoney.
      if (second == 0) "Free"
      else CatalogHelpers.formatMoney(second)
    }
    holder.priceView.text = price

    // Both branches set both views, because a recycled holder keeps the enabled state of the row
    // it showed before.
    if (combinedItem.second) {
      holder.nameView.isEnabled = true
      holder.priceView.isEnabled = true
    } else {
      holder.nameView.isEnabled = false
      holder.priceView.isEnabled = false
    }
  }

  override fun getItemCount(): Int {
    return items.size
  }
}
