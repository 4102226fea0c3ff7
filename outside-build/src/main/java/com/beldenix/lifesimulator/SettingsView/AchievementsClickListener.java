/*
 * Forwards clicks to SettingsFragment: the BindClickListener hook handleClick calls
 * achievementsClicked on the fragment given at construction.
 */
package com.beldenix.lifesimulator.SettingsView;

import viewbind.BindClickListener;

public final class AchievementsClickListener extends BindClickListener {
    public final SettingsFragment fragment;

    public AchievementsClickListener(SettingsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void handleClick() {
        fragment.achievementsClicked();
    }
}
