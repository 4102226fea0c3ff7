package app.data

import android.view.View
import androidx.recyclerview.widget.RecyclerView

class TaggedClickListener(
    val kind: Int,
    val payload: Any?,
    val owner: Any?
) : View.OnClickListener {
    /**
     * Every kind hands the clicked row's position to payload; kind names the list the row belongs
     * to (0 shop and skill items, 1 consumables, 3 work, 8 and 9 progressive skills, else property).
     */
    override fun onClick(v: View) {
        val handler = payload as (Any?) -> Unit
        val holder = owner as RecyclerView.ViewHolder
        // The position is read at click time rather than bind time, so the handler gets the row's
        // current place even after items move.
        handler.invoke(holder.layoutPosition)
    }
}
