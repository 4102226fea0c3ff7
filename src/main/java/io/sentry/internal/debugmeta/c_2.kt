package io.sentry.internal.debugmeta

import app.di.AppComponent
import com.beldenix.lifesimulator.GameManager

/** Holds the app's DI component (kind 12) in d. */
class c_2(app: GameManager, kind: Int) {
    val d: AppComponent = if (kind == 12) AppComponent(app) else throw IllegalArgumentException("Unknown component $kind")
}
