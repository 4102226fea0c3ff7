/*
 * Hosts a single fragment in a plain AppCompatActivity, so a page can be tested without
 * MainActivity.
 */
package com.beldenix.lifesimulator

import android.os.Looper
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

/** Shows the fragment alone in an activity, as its page would, and lets the main looper run. */
fun <F : Fragment> showScreen(fragment: F): F {
    val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
    // commitNow builds the fragment's view before returning; android.R.id.content is the
    // activity's own content frame.
    activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
    // Running the looper lets posted work such as list layout finish, so view holders can be
    // found.
    shadowOf(Looper.getMainLooper()).idle()
    return fragment
}
