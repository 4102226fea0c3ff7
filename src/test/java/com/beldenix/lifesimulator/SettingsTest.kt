/*
 * Drives the settings page of a started game: the rewarded ad, the stored night mode and the Play
 * Games sign-in. Each test gets a new activity with the settings tab selected, because the
 * property initializers run once per test instance. After each test the sign-in is reset so that
 * later tests start signed out.
 */
package com.beldenix.lifesimulator

import android.app.AlertDialog
import android.content.Context
import android.view.View
import android.view.ViewGroup
import app.settings.SettingsFragment
import com.google.android.gms.games.PlayGamesSdk
import org.junit.After
import android.widget.Spinner
import android.widget.TextView
import androidx.appcompat.app.AppCompatDelegate
import com.google.android.material.bottomnavigation.BottomNavigationView
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class SettingsTest {
    /**
     * JUnit makes a new instance for every test, so every test starts its own game.
     */
    private val activity = startGame().also {
        it.findViewById<BottomNavigationView>(R.id.bottom_navigation).selectedItemId = R.id.settings_tab
        idle()
    }
    private val game = activity.application as GameManager

    /** The Play Games stand-in keeps its sign-in for the process. */
    @After
    fun signOut() = PlayGamesSdk.reset()

    @Test
    fun watchingAnAdPaysIntoTheBank() {
        // The ad button first shows an offer dialog; only its positive button gives the reward.
        activity.findViewById<View>(R.id.watchAdButton).findViewById<View>(R.id.gradient_image_button_clickable_part).performClick()
        idle()
        val offer = ShadowDialog.getLatestDialog() as androidx.appcompat.app.AlertDialog
        offer.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        idle()
        // The reward goes to the bank, not to cash.
        assertEquals(2000L, game.player.bank)
        assertEquals("You have been rewarded $2,000.00 to your bank account!", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun theNightModeIsStoredAppliedAndAppliedAgainAtTheNextStart() {
        // Picked without running the looper: the new mode recreates the activity, twice over, which
        // Robolectric cannot nest.
        val spinner = activity.findViewById<Spinner>(R.id.spinnerDarkMode)
        // Position 1 of the spinner selects night mode on.
        spinner.onItemSelectedListener!!.onItemSelected(spinner, null, 1, 1)
        // The choice is stored under NightMode in ConsentPrefs; -1 as the default shows whether it
        // was written at all.
        assertEquals(AppCompatDelegate.MODE_NIGHT_YES, game.getSharedPreferences("ConsentPrefs", Context.MODE_PRIVATE).getInt("NightMode", -1))
        assertEquals(AppCompatDelegate.MODE_NIGHT_YES, AppCompatDelegate.getDefaultNightMode())
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO)
        // The default is reset to off, so only reading the stored value in onCreate can turn night
        // mode back on.
        game.onCreate()
        assertEquals(AppCompatDelegate.MODE_NIGHT_YES, AppCompatDelegate.getDefaultNightMode())
    }

    @Test
    fun signingInShowsThePlayer() {
        (activity.findViewById<View>(R.id.sign_in_button) as ViewGroup).getChildAt(0).performClick()
        // The inner child of the sign-in button takes the click; after sign-in the card shows the
        // player name.
        idle()
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.loggedInCard).visibility)
        assertEquals("Player", activity.findViewById<TextView>(R.id.txtDisplayName).text.toString())
    }

    @Test
    fun signingInAfterTheViewWasMadeAgainShowsThePlayer() {
        val settings = activity.supportFragmentManager.fragments.first { it is SettingsFragment }
        // Detaching and attaching rebuilds the fragment's view, so the sign-in result must reach
        // the new view, not the old one.
        activity.supportFragmentManager.beginTransaction().detach(settings).commitNow()
        activity.supportFragmentManager.beginTransaction().attach(settings).commitNow()
        (settings.requireView().findViewById<View>(R.id.sign_in_button) as ViewGroup).getChildAt(0).performClick()
        idle()
        assertEquals(View.VISIBLE, settings.requireView().findViewById<View>(R.id.loggedInCard).visibility)
    }
}
