/*
 * Emits each earned achievement onto SharedState.achievements as one event. checkWealth emits
 * every threshold that is met on each call, not only newly crossed ones: cash 5,000 with bank
 * 20,000 emits cash100, cash1000, bank1000 and bank10000.
 */
package com.beldenix.lifesimulator.Constants.enums

import app.data.Achievement
import app.data.SharedState

/** Hands the achievements the game earns to the stream MainActivity unlocks them from. */
object AchievementsList {
    fun achieve(achievements: List<Achievement>) = achievements.forEach { SharedState.achievements.emit(it) }

    /** Cash of 100, 1,000 and 10,000, and a bank of 1,000 up to 1,000,000, each earn one. */
    fun checkWealth(cash: Long, bank: Long) = achieve(mapOf(
        Achievement.cash100 to (cash >= 100), Achievement.cash1000 to (cash >= 1_000), Achievement.cash10000 to (cash >= 10_000),
        Achievement.bank1000 to (bank >= 1_000), Achievement.bank10000 to (bank >= 10_000),
        Achievement.bank100000 to (bank >= 100_000), Achievement.bank1000000 to (bank >= 1_000_000)
    ).filterValues { it }.keys.toList())
}
