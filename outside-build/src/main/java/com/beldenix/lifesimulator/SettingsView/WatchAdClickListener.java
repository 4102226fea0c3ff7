/*
 * Forwards clicks to SettingsFragment: handleClick, the BindClickListener hook, calls
 * watchAdClicked on the fragment passed in.
 */
package com.beldenix.lifesimulator.SettingsView;

import viewbind.BindClickListener;

public final class WatchAdClickListener extends BindClickListener {
    public final SettingsFragment fragment;

    public WatchAdClickListener(SettingsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void handleClick() {
        fragment.watchAdClicked();
    }
}
