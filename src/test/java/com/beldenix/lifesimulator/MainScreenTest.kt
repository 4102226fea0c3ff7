/*
 * Drives MainActivity through its bottom navigation, its section pages, the back button, a
 * rotation and the first-start tour. startGame and idle are shared helpers: the first builds the
 * activity, runs the looper and dismisses the welcome dialog. The tests check that the bar and the
 * ViewPager2 stay in step in both directions. They also check that opening a section replaces a
 * page and shows Up, and that back first restores the page and only then finishes the activity.
 * The tour test checks that the welcome dialog and the step overlays appear on the first start
 * only.
 */
package com.beldenix.lifesimulator

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.ActionBar
import androidx.viewpager2.widget.ViewPager2
import app.data.Section
import com.google.android.material.bottomnavigation.BottomNavigationView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** Starts MainActivity, lets it settle and closes the welcome dialog. */
fun startGame(): MainActivity {
    val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
    shadowOf(Looper.getMainLooper()).idle()
    // There is no dialog on a start that is not the first, so a null dialog is simply skipped.
    ShadowDialog.getLatestDialog()?.dismiss()
    return activity
}

fun idle() = shadowOf(Looper.getMainLooper()).idle()

@RunWith(RobolectricTestRunner::class)
class MainScreenTest {
    // `and` binds tighter than `!=`, so this tests whether the home-as-up bit is set in the action
    // bar options.
    private fun MainActivity.upShown() = supportActionBar!!.displayOptions and ActionBar.DISPLAY_HOME_AS_UP != 0

    @Test
    fun fiveTabsEachShowTheirPage() {
        val activity = startGame()
        val bar = activity.findViewById<BottomNavigationView>(R.id.bottom_navigation)
        val pager = activity.findViewById<ViewPager2>(R.id.view_pager)
        assertEquals(listOf("Home", "Work", "Shop", "Skills", "Settings"), (0 until 5).map { bar.menu.getItem(it).title.toString() })
        // Selecting the Skills tab should move the pager to index 3, the fourth of the five tabs.
        bar.selectedItemId = R.id.skills_tab
        idle()
        assertEquals(3, pager.currentItem)
        // Going the other way, swiping the pager to page 1 must select the Work tab.
        pager.currentItem = 1
        idle()
        assertEquals(R.id.work_tab, bar.selectedItemId)
    }

    @Test
    fun aTileOpensItsSectionWithUpAndBackClosesIt() {
        val activity = startGame()
        activity.findViewById<BottomNavigationView>(R.id.bottom_navigation).selectedItemId = R.id.house_tab
        idle()
        // The tile is a composite view, and only its inner clickable part handles the click.
        activity.findViewById<View>(R.id.btMenuTransport).findViewById<View>(R.id.gradient_image_button_clickable_part).performClick()
        idle()
        val adapter = activity.navigationController.adapter!!
        // The section replaces the third page (index 2) instead of adding a new page.
        assertEquals(Section.transport, adapter.pages.elementAt(2))
        assertTrue(activity.upShown())
        // The first back closes the open section, restores the page and hides Up, without
        // finishing the activity.
        activity.onBackPressed()
        idle()
        assertEquals(Section.third, adapter.pages.elementAt(2))
        assertFalse(activity.upShown())
        assertFalse(activity.isFinishing)
        activity.onBackPressed()
        assertTrue(activity.isFinishing)
    }

    @Test
    fun openSectionsSurviveARotation() {
        // The controller is kept so that recreate() can rebuild the same activity as a
        // configuration change would.
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        idle()
        controller.get().navigateTo(Section.bank)
        idle()
        val recreated = controller.recreate().get()
        idle()
        // Bank opens on page 1 and must still be there after recreation.
        assertEquals(Section.bank, recreated.navigationController.adapter!!.pages.elementAt(1))
    }

    // A tour step is the last child added to the decor view; null when that child is not a
    // TextView.
    private fun tourStep(activity: MainActivity) =
        (activity.window.decorView as ViewGroup).let { it.getChildAt(it.childCount - 1) as? TextView }

    @Test
    fun theWelcomeAndTheTabTourShowOnTheFirstStartOnly() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        idle()
        val welcome = ShadowDialog.getLatestDialog() as androidx.appcompat.app.AlertDialog
        welcome.getButton(android.app.AlertDialog.BUTTON_POSITIVE).performClick()
        idle()
        val steps = ArrayList<String>()
        // The cap of 10 ends the loop if the tour never runs out of steps.
        while (steps.size < 10) {
            val step = tourStep(activity) ?: break
            // Only the first line, the step title, is kept.
            steps.add(step.text.toString().substringBefore("\n"))
            step.performClick()
            idle()
        }
        assertEquals(listOf("Navigation", "Work", "Shop", "Skills", "Settings"), steps)

        val dialogs = ShadowDialog.getShownDialogs().size
        val again = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        idle()
        // An unchanged count of shown dialogs means the second start showed no welcome dialog.
        assertEquals(dialogs, ShadowDialog.getShownDialogs().size)
        again.tutorialHelper.showTutorial(again)
        // Even an explicit showTutorial shows no step once the tour has been completed.
        assertNull(tourStep(again))
    }
}
