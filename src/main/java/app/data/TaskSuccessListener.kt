/*
 * Adapts one callback to both a Play services task success listener and an RxJava Consumer. Both
 * paths pass the received value unchanged to callback, and every kind branch does the same.
 */
package app.data

import com.google.android.gms.tasks.OnSuccessListener
import io.reactivex.rxjava3.functions.Consumer

class TaskSuccessListener(
    val callback: (Any?) -> Unit,
    val kind: Int
) : OnSuccessListener<Any?>, Consumer<Any> {
    override fun accept(obj: Any) {
        callback.invoke(obj)
    }

    override fun onSuccess(result: Any?) {
        when (kind) {
            0 -> {
                callback.invoke(result)
            }
            1 -> {
                callback.invoke(result)
            }
            2 -> {
                callback.invoke(result)
            }
            else -> {
                callback.invoke(result)
            }
        }
    }
}
