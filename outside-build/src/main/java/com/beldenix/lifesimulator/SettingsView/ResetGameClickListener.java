/*
 * Forwards clicks to SettingsFragment: handleClick, the BindClickListener hook, calls
 * resetGameClicked on the fragment passed in.
 */
package com.beldenix.lifesimulator.SettingsView;

import viewbind.BindClickListener;

public final class ResetGameClickListener extends BindClickListener {
    public final SettingsFragment fragment;

    public ResetGameClickListener(SettingsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void handleClick() {
        fragment.resetGameClicked();
    }
}
