/*
 * A Butter Knife binding for a monthly-earnings row. The constructor looks up the name and money
 * TextViews by id and stores them in the holder.
 */
package com.beldenix.lifesimulator.MonthlyEarnings;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.beldenix.lifesimulator.R;

/**
 * Holds the view holder only between construction and unbind(); a null target marks the binding
 * as released.
 */
public final class MonthlyEarningsRecyclerAdapter$ViewHolder_ViewBinding implements Unbinder {

    public MonthlyEarningsRecyclerAdapter.ViewHolder target;

    public MonthlyEarningsRecyclerAdapter$ViewHolder_ViewBinding(MonthlyEarningsRecyclerAdapter.ViewHolder holder, View view) {
        this.target = holder;
        // findRequiredViewAsType throws when the id is missing or the view has another type, and
        // the quoted field name appears in that error.
        holder.nameTextView = Utils.findRequiredViewAsType(view, R.id.row_name, "field 'nameTextView'", TextView.class);
        holder.cashTextView = Utils.findRequiredViewAsType(view, R.id.row_money, "field 'cashTextView'", TextView.class);
    }

    @Override // butterknife.Unbinder
    public final void unbind() {
        // A second unbind throws instead of passing silently.
        if (this.target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
    }
}
