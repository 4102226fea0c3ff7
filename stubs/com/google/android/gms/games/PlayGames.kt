// Stand-in for Google Play Games Services v2 (not served here): the factory of the games clients.
package com.google.android.gms.games

import android.app.Activity

/** Hands out clients that all work on the one local session kept by [PlayGamesSdk]. */
object PlayGames {
    @JvmStatic
    fun getGamesSignInClient(activity: Activity): GamesSignInClient = GamesSignInClient(activity)

    @JvmStatic
    fun getPlayersClient(activity: Activity): PlayersClient = PlayersClient(activity)

    @JvmStatic
    fun getAchievementsClient(activity: Activity): AchievementsClient = AchievementsClient(activity)

    @JvmStatic
    fun getLeaderboardsClient(activity: Activity): LeaderboardsClient = LeaderboardsClient(activity)
}
