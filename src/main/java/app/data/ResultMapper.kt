package app.data

import com.google.android.gms.games.Player
import d8.y_2

class ResultMapper(val function: (Any?) -> Any?, val kind: Int) : (Any?) -> Any? {
    override fun invoke(arg: Any?): Any? {
        val targetFn = function
        // Non-zero kinds return the result as text and throw if it is null.
        if (kind != 0) {
            val result = targetFn.invoke((arg as y_2))
            return result!!.toString()
        }
        // Kind 0 discards the result and always returns Unit.
        targetFn.invoke((arg as Player))
        return Unit
    }
}
