/*
 * Binds the RecyclerView of a ConsumableFragment's layout into the fragment's recyclerView field
 * and clears it again on unbind. The view is found under the id job_recyclerview.
 */
package com.beldenix.lifesimulator.ConsumableView;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.beldenix.lifesimulator.R;

import viewbind.BindUtils;

public final class ConsumableFragment_ViewBinding implements Unbinder {
    public ConsumableFragment target;

    public ConsumableFragment_ViewBinding(ConsumableFragment target, View source) {
        this.target = target;

        target.recyclerView = BindUtils.castView(BindUtils.requireView(source, R.Ids.job_recyclerview, "field 'recyclerView'"), R.Ids.job_recyclerview, "field 'recyclerView'", RecyclerView.class);
    }

    @Override
    public final void unbind() {
        ConsumableFragment target = this.target;
        // A null target means unbind already ran, so a second call fails with
        // IllegalStateException instead of clearing twice.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            this.target = null;
            target.recyclerView = null;
        }
    }
}
