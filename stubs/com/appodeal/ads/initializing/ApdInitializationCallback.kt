// Stand-in for the Appodeal ad SDK (not served here): told when initialisation has finished.
package com.appodeal.ads.initializing

/** [errors] is empty when initialisation went well (this stand-in has no errors to report). */
interface ApdInitializationCallback {
    fun onInitializationFinished(errors: List<Throwable>?)
}
