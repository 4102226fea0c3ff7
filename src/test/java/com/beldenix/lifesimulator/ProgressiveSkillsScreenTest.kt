/*
 * Checks the progressive skill list: training spends cash, food and a day and adds progress, and
 * enough progress levels the skill up. Missing transport or cash must be refused with a message
 * and no change. The tests use the global player, tap list rows through their view holders and let
 * the main looper run after each tap.
 */
package com.beldenix.lifesimulator

import android.os.Looper
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.data.Skill
import app.data.Vehicle
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import ui.skills.SkillListFragment

@RunWith(RobolectricTestRunner::class)
class ProgressiveSkillsScreenTest {
    private val app get() = RuntimeEnvironment.getApplication() as GameManager
    /**
     * A getter, so each read finds the category in the current player.
     */
    private val fitness get() = app.player.progressiveSkillCategories.first { it.id == Skill.fitness }

    private fun tap(list: RecyclerView, position: Int) {
        list.findViewHolderForAdapterPosition(position)!!.itemView.performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun trainingAnAffordableActivitySpendsAndAddsProgress() {
        // Shoes are a requirement of the jog activity; without them it is refused, as the last
        // test shows.
        app.player.transportList.add(Vehicle.shoes)
        app.player.cash = 100
        val screen = showScreen(SkillListFragment())
        // Row 0 is the Fitness category, row 1 its first activity: Jog (10, +1, food 10, health -5).
        tap(screen.recyclerView, 0)
        assertEquals(0, app.player.days)
        tap(screen.recyclerView, 1)
        // One jog costs 10 of 100 cash, 10 food and one day, and adds 1 progress.
        assertEquals(90L, app.player.cash)
        assertEquals(290, app.player.food)
        assertEquals(300, app.player.health)
        assertEquals(1, fitness.progress)
        assertEquals(1, app.player.days)
    }

    @Test
    fun enoughProgressGivesTheNextLevel() {
        app.player.transportList.add(Vehicle.shoes)
        app.player.cash = 100
        val screen = showScreen(SkillListFragment())
        fitness.progress = 14
        // 14 + 1 reaches the 15 that level 0 costs, so the level rises and progress returns to 0;
        // maximum food goes from 300 to 320.
        tap(screen.recyclerView, 1)
        assertEquals(1, fitness.level)
        assertEquals(0, fitness.progress)
        assertEquals(320, app.player.maxFood)
    }

    @Test
    fun aMissingRequirementOrTooLittleCashIsRefused() {
        app.player.cash = 5
        val screen = showScreen(SkillListFragment())
        tap(screen.recyclerView, 1)
        // A missing requirement is reported in a toast before cash is checked.
        assertEquals("You need: (\$40.00)\n- Shoes", ShadowToast.getTextOfLatestToast())
        app.player.transportList.add(Vehicle.shoes)
        tap(screen.recyclerView, 1)
        val snackbar = screen.requireActivity().findViewById<TextView>(com.google.android.material.R.id.snackbar_text)
        // With the shoes owned, the remaining problem is cash, which is reported in a snackbar
        // instead.
        assertEquals("Not enough cash", snackbar.text.toString())
        // Neither refusal spent cash or added progress.
        assertEquals(5L to 0, app.player.cash to fitness.progress)
    }
}
