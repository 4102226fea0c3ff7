// Stand-in for Google Play Games Services v2 (not served here): the signed-in player.
package com.google.android.gms.games

import android.app.Activity
import com.google.android.gms.common.api.ApiException
import com.google.android.gms.common.api.CommonStatusCodes
import com.google.android.gms.common.api.Status
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks

class PlayersClient internal constructor(private val activity: Activity) {

    /**
     * Completes with the signed-in player, or fails with an ApiException whose status code is
     * SIGN_IN_REQUIRED while nobody is signed in.
     */
    val currentPlayer: Task<Player>
        get() {
            val player = PlayGamesSdk.signedInPlayer
                ?: return Tasks.forException(
                    ApiException(Status(CommonStatusCodes.SIGN_IN_REQUIRED, "No player is signed in"))
                )
            return Tasks.forResult(player)
        }
}
