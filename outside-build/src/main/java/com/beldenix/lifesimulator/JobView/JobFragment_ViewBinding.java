/*
 * Binds the RecyclerView with id job_recyclerview from the inflated layout into
 * JobFragment.recyclerView, casting it to RecyclerView, and clears that field on unbind.
 */
package com.beldenix.lifesimulator.JobView;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.beldenix.lifesimulator.R;

import viewbind.BindUtils;

public final class JobFragment_ViewBinding implements Unbinder {
    public JobFragment target;

    public JobFragment_ViewBinding(JobFragment target, View source) {
        this.target = target;

        target.recyclerView = BindUtils.castView(BindUtils.requireView(source, R.Ids.job_recyclerview, "field 'recyclerView'"), R.Ids.job_recyclerview, "field 'recyclerView'", RecyclerView.class);
    }

    @Override
    public final void unbind() {
        JobFragment target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            // Clearing target first makes any later unbind hit the null check and throw. The
            // fragment then drops its view reference.
            this.target = null;
            target.recyclerView = null;
        }
    }
}
