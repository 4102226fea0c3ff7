// Stand-in for Google Play Games Services v2 (not served here): the SDK entry point and the one local games session it holds.
package com.google.android.gms.games

import android.content.Context

/**
 * Holds the state of the local games session: the signed-in
 * player (none at start) and what was sent to achievements and leaderboards. The state is
 * process-wide, as a sign-in outlives the activity that made it; tests can clear it with [reset].
 */
object PlayGamesSdk {
    @Volatile
    internal var signedInPlayer: Player? = null

    internal val unlockedIds = ArrayList<String>()
    internal val submittedScores = ArrayList<Pair<String, Long>>()

    /** Called once from the Application; the clients need nothing from it. */
    @JvmStatic
    fun initialize(@Suppress("UNUSED_PARAMETER") context: Context) {}

    /** Back to a fresh start: nobody signed in, nothing sent. */
    @JvmStatic
    fun reset() {
        signedInPlayer = null
        synchronized(unlockedIds) { unlockedIds.clear() }
        synchronized(submittedScores) { submittedScores.clear() }
    }
}
