/*
 * Wraps an RxJava Subject as an Observable that only its holder can push into, through emit.
 */
package events

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Observer
import io.reactivex.rxjava3.subjects.BehaviorSubject
import io.reactivex.rxjava3.subjects.PublishSubject
import io.reactivex.rxjava3.subjects.Subject

/** A stream of events: each value emitted goes to the observers subscribed at that time. */
open class EventEmitter<T : Any>(private val subject: Subject<T> = PublishSubject.create()) : Observable<T>() {
    fun emit(value: T) = subject.onNext(value)

    /**
     * Every subscription goes to the one shared subject, so all observers see the same emissions.
     */
    override fun subscribeActual(observer: Observer<in T>) = subject.subscribe(observer)
}

/** A state: a new observer gets the latest value at once, then each new one. */
class StateEmitter<T : Any> : EventEmitter<T>(BehaviorSubject.create())
