/*
 * Robolectric tests for what endDay sets off, checked through the dialogs and toasts it leads to:
 * year-end tax, the monthly earnings summary, lodging renewal, death with its two ways back, and
 * the Play Games sync. Each test sets player fields, calls endDay or a purchase, and calls idle so
 * posted dialogs appear. It then reads the newest dialog or toast and the player state. JUnit
 * builds a new instance per test, so each test gets a freshly started activity from startGame.
 */
package com.beldenix.lifesimulator

import android.app.AlertDialog
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.data.GameCatalog
import app.data.Housing
import app.data.Vehicle
import com.google.android.gms.games.AchievementsClient
import com.google.android.gms.games.LeaderboardsClient
import com.google.android.gms.games.PlayGames
import com.google.android.gms.games.PlayGamesSdk
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class GameEventsTest {
    private val activity = startGame()
    private val game = activity.application as GameManager
    private val player get() = game.player

    @Test
    fun theYearEndShowsAndTakesTheTax() {
        player.statModel.target.realEstateIncome = 10_000
        player.bank = 5_000
        player.days = 364
        game.endDay()
        idle()
        // 5,000 in the bank minus the 2,000 tax on 10,000 real estate income leaves 3,000.
        assertEquals(3_000L, player.bank)
        val message = shadowOf(ShadowAlertDialog.getLatestAlertDialog()).message.toString()
        assertTrue(message, message.startsWith("It is the end of the year") && message.endsWith("Tax: $2,000.00"))
    }

    @Test
    fun everyThirtyDaysTheEarningsAreShownAndBanked() {
        player.bank = 1_000
        player.days = 30
        game.endDay()
        idle()
        // 1,000 plus the month's 30 of earnings, shown in the total row, gives 1,030.
        assertEquals(1_030L, player.bank)
        val rows = ShadowAlertDialog.getLatestAlertDialog().findViewById<RecyclerView>(R.id.rvMonthlyEarnings)
        // measure and layout are called so the rows exist as children before the last one is read.
        rows.measure(0, 0); rows.layout(0, 0, 1000, 1000)
        val last = rows.getChildAt(rows.childCount - 1)
        assertEquals("Total earnings: $30.00", last.findViewById<TextView>(R.id.row_name).text.toString() + " " + last.findViewById<TextView>(R.id.row_money).text)
    }

    @Test
    fun anEndedContractIsRenewedOnOkOnly() {
        player.cash = 500
        player.lodgingList.add(Housing.basement)
        player.lodgingDaysLeft = 1
        game.endDay()
        idle()
        // The negative button drops the basement and keeps the cash; the positive button below
        // charges 70 (500 to 430).
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_NEGATIVE).performClick()
        idle()
        assertEquals(500L, player.cash)
        assertEquals(listOf(Housing.cardboardBox), player.lodgingList)

        player.lodgingList.add(Housing.basement)
        player.lodgingDaysLeft = 1
        game.endDay()
        idle()
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        idle()
        assertEquals(430L, player.cash)
        // A renewal buys 30 days and ends a day.
        assertEquals(listOf(Housing.cardboardBox, Housing.basement) to 29, player.lodgingList to player.lodgingDaysLeft)
    }

    private fun starveToDeath(): androidx.appcompat.app.AlertDialog {
        player.food = 0
        // Four day ends with no food are enough to end the game, as the next assertion checks.
        repeat(4) { game.endDay() }
        idle()
        assertTrue(game.gameOver)
        return ShadowDialog.getLatestDialog() as androidx.appcompat.app.AlertDialog
    }

    @Test
    fun aDeadPlayerRevivesByWatchingAnAd() {
        starveToDeath().getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        idle()
        assertFalse(game.gameOver)
        assertEquals(150 to 150, player.food to player.health)
        assertEquals("Revived successfully!", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun aDeadPlayerCanStartANewGame() {
        player.cash = 999
        player.days = 100
        starveToDeath().getButton(AlertDialog.BUTTON_NEGATIVE).performClick()
        idle()
        assertFalse(game.gameOver)
        assertEquals(listOf(0, 300, 300, 0), listOf(player.days, player.food, player.health, player.cash.toInt()))
        assertEquals(6, player.progressiveSkillCategories.size)
    }

    @Test
    fun achievementsAndTheHighScoreGoToPlayGamesWhenSignedIn() {
        player.cash = 100
        game.purchaseSkill(GameCatalog.homes.first { it.skillId == Housing.basement })
        idle()
        // While signed out, nothing is unlocked.
        assertEquals(emptyList<String>(), AchievementsClient.unlockedIds)
        PlayGames.getGamesSignInClient(activity).signIn()
        // Pushing the signed-in player into currentPlayer is what lets later achievements and
        // scores through.
        activity.currentPlayer.onNext(PlayGames.getPlayersClient(activity).currentPlayer.result)
        game.purchaseSkill(GameCatalog.vehicles.first { it.skillId == Vehicle.oldCar })
        game.rewardEvents.emit(5000L)
        idle()
        assertEquals(listOf("firstCar"), AchievementsClient.unlockedIds)
        assertEquals(listOf("high_score_leaderboard" to 5000L), LeaderboardsClient.submittedScores)
        // Resets the Play Games state so the sign-in does not carry over into other tests.
        PlayGamesSdk.reset()
    }
}
