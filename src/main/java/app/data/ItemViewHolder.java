/*
 * RecyclerView view holder with slots for title, description and value text views and a check box.
 * The constructor leaves all four null, so they must be assigned before use.
 */
package app.data;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public final class ItemViewHolder extends RecyclerView.ViewHolder {

    public TextView titleView;
    public TextView descriptionView;
    public TextView valueView;
    public CheckBox checkBox;

    public ItemViewHolder(View itemView) {
        super(itemView);
    }
}
