/*
 * Completes a Play Games sign-in check by fetching the current player and publishing it to the
 * activity's currentPlayer subject, which SignInState reads.
 */
package auth

import android.app.Activity
import app.data.PlayServicesInterface
import com.google.android.gms.games.AuthenticationResult
import com.google.android.gms.games.PlayersClient
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task

/** After a sign-in check (kind 2): when authenticated, hands the current player to the activity. */
class AuthCompleteListener(private val kind: Int, private val playersClient: PlayersClient, private val activity: Activity) :
    OnCompleteListener<AuthenticationResult> {
    override fun onComplete(task: Task<AuthenticationResult>) {
        // Any other kind, a failed task or an unauthenticated result does nothing; the
        // short-circuit means task.result is read only on a successful task.
        if (kind == 2 && task.isSuccessful && task.result.isAuthenticated) {
            // The activity must implement PlayServicesInterface, or this cast throws.
            playersClient.currentPlayer.addOnSuccessListener { (activity as PlayServicesInterface).currentPlayer.onNext(it) }
        }
    }
}
