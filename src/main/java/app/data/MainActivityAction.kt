/*
 * Turns an integer action code into one MainActivity operation, such as showing alert or
 * custom-view dialogs, reporting to Play Games, starting sign-in or sign-out intents, or reviving
 * the player after an ad. The object is a (Any?) -> Unit function, so callers hand it a payload
 * whose type each branch casts to; a payload of the wrong type throws ClassCastException. The
 * plain message and dialog branches do nothing once the activity is gone or finishing, while the
 * food/health and earnings branches throw in that case. The Play Games calls run only when
 * activity.signInState reports a signed-in user.
 */
package app.data

import android.app.AlertDialog
import android.content.Intent
import android.os.Bundle
import android.widget.TextView
import android.widget.Toast

import androidx.constraintlayout.widget.Group
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import auth.AuthCompleteListener
import com.beldenix.lifesimulator.GameManager
import com.beldenix.lifesimulator.MainActivity
import com.beldenix.lifesimulator.MonthlyEarnings.MonthlyEarningsRecyclerAdapter
import com.beldenix.lifesimulator.R
import com.beldenix.lifesimulator.Models.DialogData
import com.beldenix.lifesimulator.Models.MonthlyEarningsModel
import com.google.android.gms.games.GamesSignInClient
import com.google.android.gms.games.PlayGames
import com.google.android.gms.games.PlayersClient

import kotlinx.coroutines.runBlocking
import views.StatViewBinder

/**
 * The action code is fixed at construction, so one instance always performs the same branch, and
 * only the payload changes from call to call.
 */
internal class MainActivityAction(private val activity: MainActivity, private val action: Int) : (Any?) -> Unit{
    override fun invoke(value: Any?) {
        when (action) {
            0 -> { // showMessage
                val message = value as String
                // The activity is read through activityRef here and not used directly, so a dialog
                // is never shown on an activity that has been collected or is finishing.
                if (activity.activityRef.get() != null && !(activity.activityRef.get()!!.isFinishing)) {
                    AlertDialog.Builder(activity).apply {
                        setMessage(message)
                        // A null listener still closes the dialog on click, and since the dialog
                        // is not cancelable, this button is the only way out.
                        setNeutralButton(android.R.string.ok, null)
                        setCancelable(false)
                    }.show()
                }
            }
            1 -> { // showDialog
                val dialogData = value as DialogData
                if (activity.activityRef.get() != null && !(activity.activityRef.get()!!.isFinishing)) {
                    // When the DialogData leaves a button label null, the platform's ok/cancel
                    // strings are used, and each button gets its own DialogButtonListener, marked
                    // 0 or 1.
                    AlertDialog.Builder(activity)
                        .setTitle(dialogData.title)
                        .setMessage(dialogData.message)
                        .setPositiveButton(dialogData.positiveButton ?: activity.getString(android.R.string.ok), DialogButtonListener(dialogData, 0))
                        .setNegativeButton(dialogData.negativeButton ?: activity.getString(android.R.string.cancel), DialogButtonListener(dialogData, 1))
                        .setCancelable(false)
                        .show()
                }
            }
            2 -> { // showFoodHealthDialog
                val foodHealthEvent = value as FoodHealthEvent
                if (activity.isFinishing) {
                    throw Exception("Activity is finishing bij MonthlyDialog")
                }
                // The layout is inflated with a null parent because it becomes the content of a
                // dialog and not part of the activity's view tree.
                val dialogView = activity.layoutInflater.inflate(R.layout.activity_notification, null)
                val dialogTitle = dialogView.findViewById<TextView>(R.id.tvDialogTitle)
                val dialogFoodText = dialogView.findViewById<TextView>(R.id.tvDialogFoodText)
                val dialogHealthText = dialogView.findViewById<TextView>(R.id.tvDialogHealthText)
                val dialogMoneyText = dialogView.findViewById<TextView>(R.id.tvDialogMoneyText)
                val foodGroup = dialogView.findViewById<Group>(R.id.food_group)
                val healthGroup = dialogView.findViewById<Group>(R.id.health_group)
                val moneyGroup = dialogView.findViewById<Group>(R.id.money_group)

                dialogTitle.text = foodHealthEvent.message
                // Each stat gets its own text view and group; money is the only one passed true as
                // the last argument.
                StatViewBinder.showChange(foodHealthEvent.food, dialogFoodText, foodGroup, false)
                StatViewBinder.showChange(foodHealthEvent.health, dialogHealthText, healthGroup, false)
                StatViewBinder.showChange(foodHealthEvent.money, dialogMoneyText, moneyGroup, true)

                activity.showViewDialog(dialogView, false)
            }
            3 -> { // notifyHealthWarning
                val healthRemainingMonths = value as Int
                MainActivity.notifyHealthWarning(activity, healthRemainingMonths)
            }
            4 -> { // showEarningsDialog
                val earnings = value as MonthlyEarningsModel

                if (activity.isFinishing) {
                    throw Exception("Activity is finishing bij MonthlyDialog")
                }
                val dialogView = activity.layoutInflater.inflate(R.layout.activity_earnings_month, null)
                val rvMonthlyEarnings = dialogView.findViewById<RecyclerView>(R.id.rvMonthlyEarnings)

                // Rows are label/value pairs for the recycler; empty pairs act as spacer rows.
                // With two real-estate entries the list holds 8 rows; with none it holds 5.
                val finalSums = ArrayList<Pair<String, String>>()

                finalSums.add(Pair("Bank:", CatalogHelpers.formatMoney(earnings.bankAmount)))
                finalSums.add(Pair("Interest rate:", "3.0%"))
                finalSums.add(Pair("Interest:", CatalogHelpers.formatMoney(earnings.tax)))

                val reList = earnings.realEstateList
                // The real-estate block and the spacer before it are added only when the list has
                // entries, so no empty block appears.
                if (reList.isNotEmpty()) {
                    finalSums.add(Pair("", ""))
                    finalSums.addAll(
                        reList.map { real -> Pair(real.displayName + ":", CatalogHelpers.formatMoney(real.monthlyEarnings)) }
                    )
                }

                finalSums.add(Pair("", ""))
                finalSums.add(Pair("Total earnings:", CatalogHelpers.formatMoney(earnings.totalIncome)))

                val adapter = MonthlyEarningsRecyclerAdapter(finalSums)
                rvMonthlyEarnings.adapter = adapter

                // The recycler needs a layout manager before it can show the adapter's rows; a
                // vertical linear list is used.
                rvMonthlyEarnings.layoutManager = LinearLayoutManager(activity.applicationContext)
                activity.showViewDialog(dialogView, true)
            }
            5 -> { // unlockAchievement
                if (activity.signInState.isSignedIn()) {
                    val achievement = value as Achievement
                    PlayGames.getAchievementsClient(activity)
                        .unlock(activity.getString(when (achievement.ordinal) {
                            0 -> R.string.achievement_cash100
                            1 -> R.string.achievement_cash1000
                            2 -> R.string.achievement_cash10000
                            3 -> R.string.achievement_bank1000
                            4 -> R.string.achievement_bank10000
                            5 -> R.string.achievement_bank100000
                            6 -> R.string.achievement_bank1000000
                            7 -> R.string.achievement_criminalJobDone
                            8 -> R.string.achievement_weedSold
                            9 -> R.string.achievement_bankRobbed
                            10 -> R.string.achievement_nuclearSold
                            11 -> R.string.achievement_begged
                            12 -> R.string.achievement_firstStore
                            13 -> R.string.achievement_internetTycoon
                            14 -> R.string.achievement_president
                            15 -> R.string.achievement_notHomeless
                            16 -> R.string.achievement_boughtApartment
                            17 -> R.string.achievement_boughtVilla
                            18 -> R.string.achievement_firstCar
                            19 -> R.string.achievement_helicopter
                            20 -> R.string.achievement_finishedSchool
                            21 -> R.string.achievement_studiedUniversity
                            22 -> R.string.achievement_drivingLicense
                            else -> throw NoWhenBranchMatchedException()
                        }))
                }
            }
            6 -> { // submitUserScoreToLeaderboards
                // The score is submitted only for a signed-in user; otherwise the call does
                // nothing.
                if (activity.signInState.isSignedIn()) {
                    val score = value as Long
                    PlayGames.getLeaderboardsClient(activity)
                        .submitScore(activity.getString(R.string.canton_fortune_class_of_2024_id), score)
                }
            }
            7 -> {
                val signInIntent = value as Intent
                // The intent is started for a result under its own request code, so the activity
                // can match the result to sign-in and not to the sign-out launch below.
                activity.startActivityForResult(signInIntent, 9002)
            }
            8 -> { // reviveAfterAd
                val watchedAd = value as Boolean
                if (watchedAd) {
                    // Clear dead flag and restore stats to 150
                    (activity.getGameManager() as GameManager).apply {
                        gameOver = false
                        player.health = 150
                        player.food = 150
                        // runBlocking holds the calling thread until PlayerSaver finishes, so the
                        // revived player is saved before the update is emitted to observers.
                        runBlocking(block = PlayerSaver(this))
                        playerUpdates.emit(player)
                    }
                    // Resetting this flag lets the death dialog show again if the player later
                    // dies once more.
                    activity.deadDialogShown = false
                    Toast.makeText(activity, "Revived successfully!", Toast.LENGTH_SHORT).show()
                    // Log analytics
                    activity.analyticsInterface.tracker.logEvent("Ad_watched", Bundle().apply { putString("Type", "revive") })
                } else {
                    // Declining the ad passes 0 remaining months to the health warning, which shows
                    // the death dialog again.
                    activity.deadDialogShown = false
                    MainActivity.notifyHealthWarning(activity, 0)
                }
            }
            9 -> {
                val signOutIntent = value as Intent
                activity.startActivityForResult(signOutIntent, 9003)
            }
            else -> {
                // Any other action code checks whether the Play Games user is already
                // authenticated, and AuthCompleteListener handles the result with the players
                // client.
                val gamesSignInClient: GamesSignInClient = PlayGames.getGamesSignInClient(activity)
                val playersClient: PlayersClient = PlayGames.getPlayersClient(activity)
                gamesSignInClient.isAuthenticated().addOnCompleteListener(AuthCompleteListener(2, playersClient, activity))
            }
        }
    }
}
