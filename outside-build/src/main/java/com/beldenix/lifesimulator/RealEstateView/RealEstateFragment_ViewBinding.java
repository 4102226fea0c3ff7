/*
 * Assigns the RealEstateFragment's recyclerView field from the layout view with id
 * job_recyclerview and resets it to null in unbind.
 */
package com.beldenix.lifesimulator.RealEstateView;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.beldenix.lifesimulator.R;

import viewbind.BindUtils;

public final class RealEstateFragment_ViewBinding implements Unbinder {

    public RealEstateFragment target;

    public RealEstateFragment_ViewBinding(RealEstateFragment target, View source) {
        this.target = target;

        target.recyclerView = BindUtils.castView(BindUtils.requireView(source, R.Ids.job_recyclerview, "field 'recyclerView'"), R.Ids.job_recyclerview, "field 'recyclerView'", RecyclerView.class);
    }

    @Override
    public final void unbind() {
        // unbind works once per binding: the local copy is checked, the binding's own reference is
        // dropped, and then the fragment field is cleared.
        RealEstateFragment target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            this.target = null;
            target.recyclerView = null;
        }
    }
}
