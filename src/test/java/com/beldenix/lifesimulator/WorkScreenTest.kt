/*
 * Drives the work screen under Robolectric: each test opens WorkFragment for one Category through
 * showScreen, taps a row of its list and then checks the player held by the GameManager
 * application. tap clicks a bound row and then idles the main looper, so whatever the click posts
 * has run before the asserts. The tests cover a job that pays and tires, a job refused with a
 * toast listing what it needs, and a crime repeated until a Busted! dialog arrives through
 * app.dialogEvents.
 */
package com.beldenix.lifesimulator

import android.os.Bundle
import android.os.Looper
import androidx.recyclerview.widget.RecyclerView
import app.data.Category
import app.data.Gear
import app.data.Skill
import app.data.Vehicle
import app.data.Weapon
import com.beldenix.lifesimulator.Models.DialogData
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import work.ui.WorkFragment

@RunWith(RobolectricTestRunner::class)
class WorkScreenTest {
    /**
     * A getter rather than a stored value, so each use asks Robolectric for the application of the
     * test that is running now.
     */
    private val app get() = RuntimeEnvironment.getApplication() as GameManager

    private fun workScreen(category: Category) = showScreen(WorkFragment().apply {
        arguments = Bundle().apply { putString(WorkFragment.WORK_ENUM_ARG, category.name) }
    })

    private fun tap(list: RecyclerView, position: Int) {
        // findViewHolderForAdapterPosition gives null for a row that is not laid out, so the !!
        // fails the test at once instead of clicking nothing.
        list.findViewHolderForAdapterPosition(position)!!.itemView.performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun aJobPaysAtItsLevelAndTires() {
        val screen = workScreen(Category.jobs)
        // Begging 15 times reaches level 1, which pays 2 instead of 1.
        app.player.jobAmtList[0].amount = 15
        tap(screen.recycler, 0)
        assertEquals(2L, app.player.cash)
        assertEquals(295, app.player.food)
        assertEquals(295, app.player.health)
        assertEquals(16, app.player.jobAmtList[0].amount)
        assertEquals(1, app.player.days)
    }

    @Test
    fun aJobWithAMissingRequirementIsRefusedWithTheToast() {
        val screen = workScreen(Category.jobs)
        tap(screen.recycler, 1)
        assertEquals("You need: (\$40.00)\nTransport\n- Shoes", ShadowToast.getTextOfLatestToast())
        assertEquals(0L, app.player.cash)
        assertEquals(0, app.player.days)
    }

    @Test
    fun aCrimeRepeatedUntilBustedTakesTheCashAndShowsTheDialog() {
        val player = app.player
        player.transportList.add(Vehicle.shoes)
        player.weaponList.add(Weapon.knife)
        player.criminalSkillList.add(Gear.thief1)
        player.progressiveSkillCategories.first { it.id == Skill.fitness }.level = 1
        val dialogs = ArrayList<DialogData>()
        app.dialogEvents.subscribe { dialogs.add(it) }
        val screen = workScreen(Category.criminalJobs)
        var taps = 0
        // The 1000-tap bound ends the loop even if no bust ever comes; dialogs.single() below then
        // fails instead of the test hanging.
        while (dialogs.isEmpty() && taps++ < 1000) {
            // Cash is set back to 1000 before every tap, so at the bust the player holds the same
            // amount whatever the earlier crimes paid.
            player.cash = 1000
            player.food = 300
            player.health = 300
            // Each crime stays the first one, paid at level 0, whenever the bust comes
            player.criminalJobAmtList.forEach { it.amount = 0 }
            tap(screen.recycler, 0)
        }
        assertEquals("Busted!", dialogs.single().title)
        assertEquals("Bribe(\$820.00)", dialogs.single().positiveButton)
        assertEquals(0L, player.cash)
        assertTrue(player.weaponList.isEmpty())
    }
}
