/*
 * Forwards clicks to SettingsFragment: handleClick, the BindClickListener hook, calls
 * setScreenshotValuesClicked on the fragment passed in.
 */
package com.beldenix.lifesimulator.SettingsView;

import viewbind.BindClickListener;

public final class SetScreenshotValuesClickListener extends BindClickListener {
    public final SettingsFragment fragment;

    public SetScreenshotValuesClickListener(SettingsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void handleClick() {
        fragment.setScreenshotValuesClicked();
    }
}
