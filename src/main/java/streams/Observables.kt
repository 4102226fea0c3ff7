package streams

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.disposables.Disposable

object Observables {
    /** Hands each value of source to consumer, on the thread that emits it, until disposed. */
    @JvmStatic
    fun <T : Any> observe(source: Observable<T>, consumer: (T) -> Unit): Disposable = source.subscribe { consumer(it) }
}
