/*
 * Checks the player a fresh install starts with, and that a saved player survives the application
 * being created again. The first test reads the defaults straight from the application's player
 * and checks that the crash-reporting collection flag was written as false. The second test
 * changes many fields and adds items, performs one job, and saves with savePlayer(0). It then runs
 * onCreate again to reload the player and compares the whole model plus each list and counter.
 */
package com.beldenix.lifesimulator

import android.content.Context
import app.data.Action
import app.data.Asset
import app.data.Housing
import app.data.Skill
import app.data.Vehicle
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class GameStartTest {
    /**
     * This is a getter, so after onCreate runs again it returns the reloaded player instead of a
     * reference kept from before.
     */
    private val app get() = RuntimeEnvironment.getApplication() as GameManager

    @Test
    fun aFirstStartIsANewGame() {
        val p = app.player
        assertEquals(listOf(0, 300, 300), listOf(p.days, p.food, p.health))
        assertEquals(0L to 0L, p.cash to p.bank)
        assertEquals(listOf(Housing.cardboardBox) to listOf(Vehicle.foot), p.lodgingList to p.transportList)
        assertEquals(Skill.values().toList(), p.progressiveSkillCategories.map { it.id })
        val crashPrefs = app.getSharedPreferences("com.google.firebase.crashlytics", Context.MODE_PRIVATE)
        // The default passed is true, so this only passes if the flag was actually written as
        // false.
        assertFalse(crashPrefs.getBoolean("firebase_crashlytics_collection_enabled", true))
    }

    @Test
    fun aSavedGameComesBackAfterARestart() {
        val p = app.player
        p.days = 400; p.food = 120; p.health = 80; p.cash = 1234; p.bank = 5678
        p.lodgingList.add(Housing.basement); p.lodgingDaysLeft = 12
        p.realEstateList.add(Asset.pub)
        p.progressiveSkillCategories.first { it.id == Skill.stealth }.apply { level = 2; progress = 7 }
        // Performing a job also updates stored counters, so the reload checks that the job amount
        // comes back too.
        p.performJob(p.jobAmtList.first { it.job.category == Action.washCars })
        p.statModel.target.belastingBetaald = 90
        p.statModel.target.realEstateIncome = 3700
        app.savePlayer(0)

        // Calling onCreate again rebuilds the application state from storage, which stands in for
        // a process restart.
        app.onCreate()

        val loaded = app.player
        // Comparing the whole model catches any field that is not saved, not just the ones checked
        // below.
        assertEquals(p, loaded)
        assertEquals(listOf(Housing.cardboardBox, Housing.basement), loaded.lodgingList)
        assertEquals(listOf(Asset.pub), loaded.realEstateList)
        assertEquals(2 to 7, loaded.progressiveSkillCategories.first { it.id == Skill.stealth }.let { it.level to it.progress })
        assertEquals(140, loaded.playerBustedNumber)
        assertEquals(1, loaded.jobAmtList.first { it.job.category == Action.washCars }.amount)
        assertEquals(90L to 3700L, loaded.statModel.target.belastingBetaald to loaded.statModel.target.realEstateIncome)
    }
}
