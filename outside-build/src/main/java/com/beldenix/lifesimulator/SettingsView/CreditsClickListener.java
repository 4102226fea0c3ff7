/*
 * Forwards clicks to SettingsFragment: handleClick, the BindClickListener hook, calls showCredits
 * on the fragment passed in.
 */
package com.beldenix.lifesimulator.SettingsView;

import viewbind.BindClickListener;

public final class CreditsClickListener extends BindClickListener {
    public final SettingsFragment fragment;

    public CreditsClickListener(SettingsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void handleClick() {
        fragment.showCredits();
    }
}
