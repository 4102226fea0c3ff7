/*
 * Shows PlayerPanel alone, changes the shared player and emits it on playerUpdates, then checks
 * the header text.
 */
package com.beldenix.lifesimulator

import android.widget.TextView
import panels.PlayerPanel
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class PlayerPanelTest {
    @Test
    fun theStatsHeaderFollowsThePlayer() {
        val panel = showScreen(PlayerPanel())
        val app = RuntimeEnvironment.getApplication() as GameManager
        app.player.cash = 1500
        app.player.days = 400
        // The header changes only when an update is emitted, so the fields are set first and
        // emitted once.
        app.playerUpdates.emit(app.player)
        assertEquals("Cash: $1,500.00", panel.requireView().findViewById<TextView>(R.id.panel_cash).text.toString())
        // Day 400 is one year of 365 days plus 35.
        assertEquals("Age 19, day 35", panel.requireView().findViewById<TextView>(R.id.panel_age).text.toString())
        assertEquals("Food: 300/300", panel.requireView().findViewById<TextView>(R.id.panel_food).text.toString())
    }
}
