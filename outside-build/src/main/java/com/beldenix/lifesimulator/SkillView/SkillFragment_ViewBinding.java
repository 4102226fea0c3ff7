/*
 * Wires a SkillFragment's recyclerView field, at construction, to the view with id
 * job_recyclerview inside the given root, cast to RecyclerView; unbind later drops that reference.
 */
package com.beldenix.lifesimulator.SkillView;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.beldenix.lifesimulator.R;

import bindingutils.ViewBindingUtils;

public final class SkillFragment_ViewBinding implements Unbinder {

    public SkillFragment target;

    public SkillFragment_ViewBinding(SkillFragment skillFragment, View view) {
        this.target = skillFragment;
        skillFragment.recyclerView = ViewBindingUtils.castView(ViewBindingUtils.findRequiredView(view, R.id.job_recyclerview, "field 'recyclerView'"), R.id.job_recyclerview, "field 'recyclerView'", RecyclerView.class);
    }

    @Override // butterknife.Unbinder
    public final void unbind() {
        SkillFragment skillFragment = this.target;
        if (skillFragment == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Clearing target first makes any later unbind call fail the null check above, so each
        // binding can be released only once.
        this.target = null;
        skillFragment.recyclerView = null;
    }
}
