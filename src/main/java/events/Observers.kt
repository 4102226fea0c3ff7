package events

import io.reactivex.rxjava3.disposables.CompositeDisposable

/** The subscriptions of an observer, disposed together. */
typealias Observers = CompositeDisposable
