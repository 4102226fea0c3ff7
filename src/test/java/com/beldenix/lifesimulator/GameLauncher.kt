/*
 * Launches MainActivity under Robolectric and prints a readable outline of what is on screen, for
 * manual inspection rather than for assertions. It lets the main looper run, then prints the
 * activity title and walks the decor view tree. If a dialog is showing, such as the welcome dialog
 * on a first start, its tree is printed after the activity's. Only shown views that have a
 * resource name or non-empty text are printed.
 */
package com.beldenix.lifesimulator

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** Starts the game under Robolectric and prints what it shows: `mvn -q test -Dtest=GameLauncher`. */
@RunWith(RobolectricTestRunner::class)
class GameLauncher {
    @Test
    fun launch() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // Runs the work posted during setup, so dialogs and pages created after onCreate already
        // exist when the tree is printed.
        shadowOf(Looper.getMainLooper()).idle()
        println("== ${activity.title}")
        print(activity.window.decorView, "")
        ShadowDialog.getLatestDialog()?.let { dialog ->
            println("== dialog")
            print(dialog.window!!.decorView, "")
        }
    }

    private fun print(view: View, indent: String) {
        // A hidden view is skipped together with its whole subtree.
        if (!view.isShown) return
        // Resource names are looked up only for ids in the app (0x7f) and framework (0x01)
        // packages; a failed lookup becomes null.
        val id = if (view.id ushr 24 == 0x7f || view.id ushr 24 == 0x01) runCatching { view.resources.getResourceEntryName(view.id) }.getOrNull() else null
        val text = (view as? TextView)?.text?.takeIf { it.isNotEmpty() }?.let { " \"$it\"" } ?: ""
        if (id != null || text.isNotEmpty()) println("$indent${view.javaClass.simpleName}${id?.let { " #$it" } ?: ""}$text")
        // Children go one level deeper only under a printed view, so unlabelled containers add no
        // indentation.
        if (view is ViewGroup) for (i in 0 until view.childCount) print(view.getChildAt(i), if (id != null || text.isNotEmpty()) "$indent  " else indent)
    }
}
