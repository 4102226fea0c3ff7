package com.beldenix.lifesimulator

import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** Starts the game under Robolectric and prints what it shows: `mvn -q test -Dtest=GameLauncher`. */
@RunWith(RobolectricTestRunner::class)
class GameLauncher {
    @Test
    fun launch() {
        val p = (RuntimeEnvironment.getApplication() as GameManager).player
        println("Day ${p.days}: food ${p.food}, health ${p.health}, cash ${p.cash}, bank ${p.bank}, " +
            "living in ${p.lodgingList}, travelling by ${p.transportList}")
    }
}
