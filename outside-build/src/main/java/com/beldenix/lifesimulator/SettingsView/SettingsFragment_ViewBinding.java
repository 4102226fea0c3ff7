/*
 * Connects the settings layout to a SettingsFragment. The constructor fills six fragment fields
 * with looked-up and cast views, and attaches a click listener to ten views, each listener calling
 * one fragment method. The views that carry listeners are also kept in this binding's own fields,
 * since the fragment stores only two of them. unbind clears the fragment fields, detaches every
 * listener and drops the kept views.
 */
package com.beldenix.lifesimulator.SettingsView;

import android.view.View;
import android.widget.Button;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.Unbinder;

import com.beldenix.lifesimulator.R;
import com.google.android.gms.common.SignInButton;

import viewbind.BindUtils;

public final class SettingsFragment_ViewBinding implements Unbinder {
    public SettingsFragment target;

    /**
     * References to the clicked views are kept so that unbind can remove their listeners. They are
     * set in the constructor and nulled in unbind.
     */
    public View signInButtonView;

    public View signOutButtonView;

    public View clearPrefsDevButtonView;

    public View resetGameButtonView;

    public View setScreenshotValuesButtonView;

    public View appodealTestButtonView;

    public View showAchievementsButtonView;

    public View showLeaderboardsButtonView;

    public View watchAdCashButtonView;

    public View creditsButtonView;

    public SettingsFragment_ViewBinding(final SettingsFragment target, View source) {
        this.target = target;

        // view is reused for each lookup. It receives the raw view from requireView, so the same
        // object can be both cast into a field and given a listener.
        View view;
        // For sign-in the description names both the field and the click method, because this one
        // view serves as btnLogin and as the signInClicked trigger.
        target.btnLogin = BindUtils.castView(view = BindUtils.requireView(source, R.Ids.sign_in_button, "field 'btnLogin' and method 'signInClicked'"), R.Ids.sign_in_button, "field 'btnLogin'", SignInButton.class);
        signInButtonView = view;
        view.setOnClickListener(new SignInClickListener(target));

        target.loggedInCard = BindUtils.castView(BindUtils.requireView(source, R.Ids.loggedInCard, "field 'loggedInCard'"), R.Ids.loggedInCard, "field 'loggedInCard'", CardView.class);
        target.spinnerDarkMode = BindUtils.castView(BindUtils.requireView(source, R.Ids.settings_spinnerDarkMode, "field 'spinnerDarkMode'"), R.Ids.settings_spinnerDarkMode, "field 'spinnerDarkMode'", Spinner.class);
        // btnSignOut follows the same pattern: it is cast into a field, remembered in
        // signOutButtonView, and then given a SignOutClickListener.
        target.btnSignOut = BindUtils.castView(view = BindUtils.requireView(source, R.Ids.settings_sign_out, "field 'btnSignOut' and method 'signOutClicked'"), R.Ids.settings_sign_out, "field 'btnSignOut'", Button.class);
        signOutButtonView = view;
        view.setOnClickListener(new SignOutClickListener(target));

        target.txtDisplayName = BindUtils.castView(BindUtils.requireView(source, R.Ids.settings_displayname, "field 'txtDisplayName'"), R.Ids.settings_displayname, "field 'txtDisplayName'", TextView.class);
        target.txtEmail = BindUtils.castView(BindUtils.requireView(source, R.Ids.settings_email, "field 'txtEmail'"), R.Ids.settings_email, "field 'txtEmail'", TextView.class);

        // From here on the views are not stored on the fragment, only in the binding. No castView
        // step is needed because each is used only as a plain View for its listener.
        view = BindUtils.requireView(source, R.Ids.clear_prefs_dev_button, "method 'prefsDevClearButtonClicked'");
        clearPrefsDevButtonView = view;
        view.setOnClickListener(new ClearPrefsClickListener(target));

        view = BindUtils.requireView(source, R.Ids.settings_reset_game_btn, "method 'resetGameClicked'");
        resetGameButtonView = view;
        view.setOnClickListener(new ResetGameClickListener(target));

        view = BindUtils.requireView(source, R.Ids.settings_set_screenshot_values_btn, "method 'setScreenshotValuesClicked'");
        setScreenshotValuesButtonView = view;
        view.setOnClickListener(new SetScreenshotValuesClickListener(target));

        view = BindUtils.requireView(source, R.Ids.appodeal_test_button, "method 'appodealTestButtonClicked'");
        appodealTestButtonView = view;
        view.setOnClickListener(new AppodealTestClickListener(target));

        view = BindUtils.requireView(source, R.Ids.settings_show_achievements, "method 'achievementsClicked'");
        showAchievementsButtonView = view;
        view.setOnClickListener(new AchievementsClickListener(target));

        view = BindUtils.requireView(source, R.Ids.settings_show_leaderboards, "method 'leaderboardsClicked'");
        showLeaderboardsButtonView = view;
        view.setOnClickListener(new LeaderboardsClickListener(target));

        // The listener created here calls the fragment's watchAdClicked.
        view = BindUtils.requireView(source, R.Ids.settings_watch_ad_cash_button, "method 'watchAdClicked'");
        watchAdCashButtonView = view;
        view.setOnClickListener(new WatchAdClickListener(target));

        view = BindUtils.requireView(source, R.Ids.settings_credits_button, "method 'showCredits'");
        creditsButtonView = view;
        view.setOnClickListener(new CreditsClickListener(target));
    }

    @Override
    public final void unbind() {
        SettingsFragment target = this.target;
        // The null check makes unbind one-shot: a second call throws IllegalStateException instead
        // of calling setOnClickListener on views that are already null.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            this.target = null;
            target.btnLogin = null;
            target.loggedInCard = null;
            target.spinnerDarkMode = null;
            target.btnSignOut = null;
            target.txtDisplayName = null;
            target.txtEmail = null;
            // Each listener is detached before its view reference is dropped, so the views no
            // longer hold listeners that point at the fragment.
            signInButtonView.setOnClickListener(null);
            signInButtonView = null;
            signOutButtonView.setOnClickListener(null);
            signOutButtonView = null;
            clearPrefsDevButtonView.setOnClickListener(null);
            clearPrefsDevButtonView = null;
            resetGameButtonView.setOnClickListener(null);
            resetGameButtonView = null;
            setScreenshotValuesButtonView.setOnClickListener(null);
            setScreenshotValuesButtonView = null;
            appodealTestButtonView.setOnClickListener(null);
            appodealTestButtonView = null;
            showAchievementsButtonView.setOnClickListener(null);
            showAchievementsButtonView = null;
            showLeaderboardsButtonView.setOnClickListener(null);
            showLeaderboardsButtonView = null;
            watchAdCashButtonView.setOnClickListener(null);
            watchAdCashButtonView = null;
            creditsButtonView.setOnClickListener(null);
            creditsButtonView = null;
        }
    }
}
