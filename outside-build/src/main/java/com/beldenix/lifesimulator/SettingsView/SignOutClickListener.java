/*
 * Forwards clicks to SettingsFragment: handleClick, the BindClickListener hook, calls
 * signOutClicked on the fragment passed in.
 */
package com.beldenix.lifesimulator.SettingsView;

import viewbind.BindClickListener;

public final class SignOutClickListener extends BindClickListener {
    public final SettingsFragment fragment;

    public SignOutClickListener(SettingsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void handleClick() {
        fragment.signOutClicked();
    }
}
