/*
 * Holds a row's name and price views so RecyclerView can reuse them; both are lateinit, so reading
 * either before the adapter assigns it throws.
 */
package app.consumables

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView

/** One food or medicine row; ConsumableAdapter binds its two texts when it creates it. */
class ConsumableViewHolder(view: View) : RecyclerView.ViewHolder(view) {
  lateinit var nameView: TextView
  lateinit var priceView: TextView
}
