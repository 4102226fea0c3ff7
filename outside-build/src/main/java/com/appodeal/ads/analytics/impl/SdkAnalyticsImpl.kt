/*
 * Queues analytics events on an IO-dispatched coroutine scope and forwards each one to the
 * registered services as a name plus a parameter map. Typed events go through
 * delayedSendCoroutine, which reads servicesState and paramsProvider only when it runs, so
 * services and the params provider can still be set after log is called.
 */
package com.appodeal.ads.analytics.impl

import com.appodeal.ads.analytics.SdkAnalytics
import com.appodeal.ads.analytics.models.Event
import com.appodeal.ads.analytics.models.GeneralParams
import com.appodeal.ads.modules.common.internal.service.Service
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update

internal class SdkAnalyticsImpl : SdkAnalytics {

    val scope: CoroutineScope = CoroutineScope(Dispatchers.IO)

    val servicesState: MutableStateFlow<Set<Service<*>>> = MutableStateFlow(setOf())

    var paramsProvider: () -> GeneralParams? = { null }

    override fun log(event: Event) {
        // The 20-second limit also covers the wait for the first service, so an event is not sent
        // if no service is added within that time.
        scope.launch { delayedSendCoroutine(event) }
    }

    override fun log(eventName: String, params: Map<String, Any?>) {
        scope.launch { sendNamedEvent(eventName, params) }
    }

    override fun addServices(vararg service: Service<*>): SdkAnalytics = apply {
        servicesState.update { currentValue -> (currentValue + service) }
    }

    override fun setGeneralParamsProvider(params: () -> GeneralParams?): SdkAnalytics = apply {
        paramsProvider = params
    }
}

internal fun logToServices(services: Set<Service<*>>, eventName: String, params: Map<String, Any?>) {
    services.forEach { service ->
        service.logEvent(eventName, params.map { (key, value) ->
            if (value is String) {
                // Strings keep only their first 100 characters, so a 150-character value arrives
                // as 100 characters; other values, nulls included, pass through unchanged.
                key to value.take(100)
            } else {
                key to value
            }
        }.toMap())
    }
}
