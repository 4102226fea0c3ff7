/*
 * Exposes the signed-in Play Games player as a BehaviorSubject, so late subscribers still receive
 * it.
 */
package app.data

import auth.SignInState
import com.google.android.gms.games.Player
import io.reactivex.rxjava3.subjects.BehaviorSubject

/** The host's Play Games session: the signed-in player, once known. */
interface PlayServicesInterface {
    val currentPlayer: BehaviorSubject<Player>
    val signInState: SignInState
}
