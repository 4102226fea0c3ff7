package app.data

import com.google.android.gms.games.Player

/** Hands a Play Games result, the current player (kind 0), to function. */
class ResultMapper(val function: (Player) -> Unit, val kind: Int) : (Any?) -> Unit {
    override fun invoke(arg: Any?) {
        function.invoke(arg as Player)
    }
}
