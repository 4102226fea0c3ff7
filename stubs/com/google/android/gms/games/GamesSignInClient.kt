// Stand-in for Google Play Games Services v2 (not served here): sign-in of a local player, nobody signed in at start.
package com.google.android.gms.games

import android.app.Activity
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks

class GamesSignInClient internal constructor(private val activity: Activity) {

    /** Completes with whether a player is signed in at the time of the call. */
    fun isAuthenticated(): Task<AuthenticationResult> =
        Tasks.forResult(AuthenticationResult(PlayGamesSdk.signedInPlayer != null))

    /**
     * Signs in the local player (keeps the one already signed in) and completes authenticated;
     * later checks, from any activity, then see the player as signed in.
     */
    fun signIn(): Task<AuthenticationResult> {
        synchronized(PlayGamesSdk) {
            if (PlayGamesSdk.signedInPlayer == null) {
                PlayGamesSdk.signedInPlayer = Player(LOCAL_PLAYER_NAME)
            }
        }
        // Play Games may show a sign-in flow that the player can cancel; this always completes
        // authenticated.
        return Tasks.forResult(AuthenticationResult(true))
    }

    private companion object {
        const val LOCAL_PLAYER_NAME = "Player"
    }
}
