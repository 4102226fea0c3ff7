/*
 * The player counts as signed in once the subject has received any value; nothing here clears it.
 */
package auth

import com.google.android.gms.games.Player
import io.reactivex.rxjava3.subjects.BehaviorSubject

/** Signed in once the current player is known. */
class SignInState(private val currentPlayer: BehaviorSubject<Player>) {
    fun isSignedIn(): Boolean = currentPlayer.hasValue()
}
