package app.data

import android.view.View
import androidx.recyclerview.widget.RecyclerView

class TaggedClickListener(
    val kind: Int,
    val payload: (Int) -> Unit,
    val owner: RecyclerView.ViewHolder
) : View.OnClickListener {
    /**
     * Every kind hands the clicked row's position to payload; kind names the list the row belongs
     * to (0 shop and skill items, 1 consumables, 3 work, 8 and 9 progressive skills, else property).
     */
    override fun onClick(v: View) {
        // The position is read at click time rather than bind time, so the handler gets the row's
        // current place even after items move.
        payload.invoke(owner.layoutPosition)
    }
}
