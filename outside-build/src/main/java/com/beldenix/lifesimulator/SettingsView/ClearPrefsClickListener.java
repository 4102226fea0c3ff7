/*
 * Forwards clicks to SettingsFragment: handleClick, the BindClickListener hook, calls
 * prefsDevClearButtonClicked on the fragment passed in.
 */
package com.beldenix.lifesimulator.SettingsView;

import viewbind.BindClickListener;

public final class ClearPrefsClickListener extends BindClickListener {
    public final SettingsFragment fragment;

    public ClearPrefsClickListener(SettingsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void handleClick() {
        fragment.prefsDevClearButtonClicked();
    }
}
