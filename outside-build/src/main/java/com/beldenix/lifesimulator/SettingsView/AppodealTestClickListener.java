/*
 * Forwards clicks to SettingsFragment: handleClick, the BindClickListener hook, calls
 * appodealTestButtonClicked on the fragment passed in.
 */
package com.beldenix.lifesimulator.SettingsView;

import viewbind.BindClickListener;

public final class AppodealTestClickListener extends BindClickListener {
    public final SettingsFragment fragment;

    public AppodealTestClickListener(SettingsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void handleClick() {
        fragment.appodealTestButtonClicked();
    }
}
