// Stand-in for Google Play Games Services v2 (not served here): leaderboard scores kept in memory.
package com.google.android.gms.games

import android.app.Activity
import android.content.Intent
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks

class LeaderboardsClient internal constructor(private val activity: Activity) {

    /** Records the score sent to the leaderboard; read them back with [submittedScores]. */
    fun submitScore(leaderboardId: String, score: Long) {
        // Play Games keeps only the best score per leaderboard; here every submission is appended,
        // lower ones included.
        synchronized(PlayGamesSdk.submittedScores) { PlayGamesSdk.submittedScores.add(leaderboardId to score) }
    }

    /** An Intent for the screen listing all leaderboards (action [ACTION_SHOW_ALL_LEADERBOARDS]). */
    val allLeaderboardsIntent: Task<Intent>
        get() = Tasks.forResult(Intent(ACTION_SHOW_ALL_LEADERBOARDS))

    companion object {
        const val ACTION_SHOW_ALL_LEADERBOARDS = "com.google.android.gms.games.SHOW_ALL_LEADERBOARDS"

        /** Every (leaderboard id, score) passed to [submitScore], in order. */
        @JvmStatic
        val submittedScores: List<Pair<String, Long>>
            get() = synchronized(PlayGamesSdk.submittedScores) { PlayGamesSdk.submittedScores.toList() }
    }
}
