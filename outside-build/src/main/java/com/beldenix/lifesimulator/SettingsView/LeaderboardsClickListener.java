/*
 * Forwards clicks to SettingsFragment: handleClick, the BindClickListener hook, calls
 * leaderboardsClicked on the fragment passed in.
 */
package com.beldenix.lifesimulator.SettingsView;

import viewbind.BindClickListener;

public final class LeaderboardsClickListener extends BindClickListener {
    public final SettingsFragment fragment;

    public LeaderboardsClickListener(SettingsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void handleClick() {
        fragment.leaderboardsClicked();
    }
}
