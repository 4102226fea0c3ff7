/*
 * Binds a ShopFragment's recyclerView field to the RecyclerView with id job_recyclerview, found in
 * a given view at construction, and sets that field back to null on unbind.
 */
package com.beldenix.lifesimulator.ShopView;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.beldenix.lifesimulator.R;

import bindingutils.ViewBindingUtils;

public final class ShopFragment_ViewBinding implements Unbinder {

    public ShopFragment target;

    public ShopFragment_ViewBinding(ShopFragment shopFragment, View view) {
        this.target = shopFragment;
        shopFragment.recyclerView = ViewBindingUtils.castView(ViewBindingUtils.findRequiredView(view, R.id.job_recyclerview, "field 'recyclerView'"), R.id.job_recyclerview, "field 'recyclerView'", RecyclerView.class);
    }

    @Override // butterknife.Unbinder
    public final void unbind() {
        ShopFragment shopFragment = this.target;
        // A null target means unbind has already run, so a second call throws instead of passing
        // silently.
        if (shopFragment == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        shopFragment.recyclerView = null;
    }
}
