/*
 * Gives a ProgressiveSkillFragment its RecyclerView, found in the layout under id
 * job_recyclerview, and removes it again in unbind so the fragment keeps no reference to that
 * view.
 */
package com.beldenix.lifesimulator.ProgressiveSkillView;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.beldenix.lifesimulator.R;

import viewbind.BindUtils;

public final class ProgressiveSkillFragment_ViewBinding implements Unbinder {

    public ProgressiveSkillFragment target;

    public ProgressiveSkillFragment_ViewBinding(ProgressiveSkillFragment target, View source) {
        this.target = target;

        // requireView looks the id up in source and castView converts the result to RecyclerView,
        // with the quoted field name passed for their messages.
        target.recyclerView = BindUtils.castView(BindUtils.requireView(source, R.Ids.job_recyclerview, "field 'recyclerView'"), R.Ids.job_recyclerview, "field 'recyclerView'", RecyclerView.class);
    }

    @Override
    public final void unbind() {
        ProgressiveSkillFragment target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            this.target = null;
            target.recyclerView = null;
        }
    }
}
