/*
 * Forwards clicks to SettingsFragment: handleClick, the BindClickListener hook, calls
 * signInClicked on the fragment passed in.
 */
package com.beldenix.lifesimulator.SettingsView;

import viewbind.BindClickListener;

public final class SignInClickListener extends BindClickListener {
    public final SettingsFragment fragment;

    public SignInClickListener(SettingsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void handleClick() {
        fragment.signInClicked();
    }
}
