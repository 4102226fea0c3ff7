// Stand-in for Google Play Games Services v2 (not served here): achievements kept in memory.
package com.google.android.gms.games

import android.app.Activity
import android.content.Intent
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks

class AchievementsClient internal constructor(private val activity: Activity) {

    /** Records the achievement id as sent; read them back with [unlockedIds]. */
    fun unlock(id: String) {
        // Play Games sends unlocks to its service, where a repeat changes nothing; here every
        // call, repeats included, is appended.
        synchronized(PlayGamesSdk.unlockedIds) { PlayGamesSdk.unlockedIds.add(id) }
    }

    /** An Intent for the achievements screen (action [ACTION_SHOW_ACHIEVEMENTS]). */
    val achievementsIntent: Task<Intent>
        get() = Tasks.forResult(Intent(ACTION_SHOW_ACHIEVEMENTS))

    companion object {
        const val ACTION_SHOW_ACHIEVEMENTS = "com.google.android.gms.games.SHOW_ACHIEVEMENTS"

        /** Every id passed to [unlock] since the start (or the last [PlayGamesSdk.reset]), in order. */
        @JvmStatic
        val unlockedIds: List<String>
            get() = synchronized(PlayGamesSdk.unlockedIds) { PlayGamesSdk.unlockedIds.toList() }
    }
}
