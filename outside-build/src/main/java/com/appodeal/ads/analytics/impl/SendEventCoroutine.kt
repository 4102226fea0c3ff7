/*
 * Turns a typed analytics event into a flat parameter map and logs it to the services that
 * qualify. The coroutine suspends until servicesState holds at least one service, and keeps only
 * InternalEventTracker services that have tracking enabled. It then layers three maps: general
 * params from paramsProvider, per-event params from the first when, and ad-unit, impression or
 * internal params from the second when. On a duplicate key the later map wins, and logToServices
 * then truncates string values.
 */
package com.appodeal.ads.analytics.impl

import adtype.toCode
import com.appodeal.ads.analytics.models.AdImpressionEvent
import com.appodeal.ads.analytics.models.AdUnitsEvent
import com.appodeal.ads.analytics.models.AppEvent
import com.appodeal.ads.analytics.models.Event
import com.appodeal.ads.analytics.models.MediationEvent
import com.appodeal.ads.analytics.models.PublicApiEvent
import com.appodeal.ads.analytics.models.SdkInternalEvent
import com.appodeal.ads.analytics.models.WaterfallResult
import com.appodeal.ads.modules.common.internal.service.InternalEventTracker
import com.appodeal.ads.modules.common.internal.service.Service
import generalparams.toMap
import kotlinx.coroutines.flow.first

internal suspend fun SdkAnalyticsImpl.sendEventCoroutine(event: Event) {
    // Waits until at least one service has been registered
    val allServices = servicesState.first { it.isNotEmpty() }

    // A service must both implement InternalEventTracker and report tracking as enabled to be
    // kept. If none qualify, the set is empty and logToServices sends nothing, although the
    // parameter maps are still built.
    val analyticsServices = allServices.filterIsInstance<InternalEventTracker>().filter { it.isInternalEventTrackingEnabled }.map { it as Service<*> }.toSet()

    val eventName = event.name

    // A null from paramsProvider gives an empty map, so the event is still sent with only its own
    // parameters.
    var eventParams: Map<String, Any?> = paramsProvider()?.toMap().orEmpty()

    // This when has no else branch, so it must cover every event type, and a new subtype fails to
    // compile until it gets a branch. Families handled by the second when get an empty map here.
    val eventSpecificParams: Map<String, Any?> = when (event) {
        is PublicApiEvent -> {
            when (event) {
                PublicApiEvent.SdkApiInitialized -> emptyMap()
                is PublicApiEvent.SdkApiCache -> buildMap<String, Any?> {
                    put("ad_type", event.adType.toCode())
                }
                is PublicApiEvent.SdkApiCanShow -> buildMap<String, Any?> {
                    put("ad_type", event.adType.toCode())
                    put("result", event.result.code)
                }
                is PublicApiEvent.SdkApiHide -> buildMap<String, Any?> {
                    put("ad_type", event.adType.toCode())
                }
                is PublicApiEvent.SdkApiShow -> buildMap<String, Any?> {
                    put("ad_type", event.adType.toCode())
                    put("result", event.result.code)
                }
                is PublicApiEvent.SdkApiIsLoaded -> buildMap<String, Any?> {
                    put("ad_type", event.adType.toCode())
                    // Booleans are sent as the strings TRUE and FALSE, not as Boolean values,
                    // which matches how result is encoded throughout this function.
                    put("result", if(event.isLoaded) "TRUE" else "FALSE")
                }
            }
        }
        is AppEvent -> {
            emptyMap<String, Any?>()
        }
        is MediationEvent -> {
            when (event) {
                is MediationEvent.WaterfallStart -> buildMap {
                    put("ad_type", event.adType.toCode())
                    put("impid", event.impressionId)
                    put("main_id", event.mainId)
                }
                is MediationEvent.WaterfallFinish -> buildMap {
                    put("ad_type", event.adType.toCode())
                    put("impid", event.impressionId)
                    put("main_id", event.mainId)
                    // Loaded adds its ecpm next to result TRUE, while NoFill sends only result
                    // FALSE, so a waterfall with no fill has no ecpm key.
                    when (event.result) {
                        is WaterfallResult.Loaded -> {
                            put("result", "TRUE")
                            put("ecpm", event.result.ecpm)
                        }
                        WaterfallResult.NoFill -> {
                            put("result", "FALSE")
                        }
                    }
                }
                is MediationEvent.WaterfallCancel -> buildMap {
                    put("ad_type", event.adType.toCode())
                    put("impid", event.impressionId)
                    put("main_id", event.mainId)
                    when (event.result) {
                        is WaterfallResult.Loaded -> {
                            put("result", "TRUE")
                            put("ecpm", event.result.ecpm)
                        }
                        WaterfallResult.NoFill -> {
                            put("result", "FALSE")
                        }
                    }
                }
                is MediationEvent.WaterfallRoundStart -> buildMap {
                    // Round events also carry waterfall_type, which the start, finish and cancel
                    // events of the whole waterfall do not.
                    put("waterfall_type", event.waterfallType.code)
                    put("ad_type", event.adType.toCode())
                    put("impid", event.impressionId)
                    put("main_id", event.mainId)
                }
                is MediationEvent.WaterfallRoundFinish -> buildMap {
                    put("waterfall_type", event.waterfallType.code)
                    put("ad_type", event.adType.toCode())
                    put("impid", event.impressionId)
                    put("main_id", event.mainId)
                    when (event.result) {
                        is WaterfallResult.Loaded -> {
                            put("result", "TRUE")
                            put("ecpm", event.result.ecpm)
                        }
                        WaterfallResult.NoFill -> {
                            put("result", "FALSE")
                        }
                    }
                }
            }
        }
        is AdUnitsEvent, is AdImpressionEvent, is SdkInternalEvent -> {
            emptyMap()
        }
    }

    // Events that got parameters in the first when fall into the empty branch here, and the
    // reverse also holds. So for any event only one of the two maps can be non-empty.
    val adUnitSpecificParams: Map<String, Any?> = when (event) {
        is AdUnitsEvent -> {
            // These fields are shared by every ad-unit event; a null field is kept as a key with a
            // null value, not dropped.
            val adUnitCommonParams: Map<String, Any?> = event.adUnitParams.let { params ->
                mapOf(
                    "waterfall_type" to params.waterfallType.code,
                    "ad_type" to params.adType.toCode(),
                    "impid" to params.impressionId,
                    "main_id" to params.mainId,
                    "adunit_id" to params.adUnitId,
                    "adunit_name" to params.adUnitName,
                    "ecpm" to params.ecpm,
                    "network" to params.adNetwork,
                )
            }

            val adUnitEventSpecificParams = when (event) {
                is AdUnitsEvent.AdUnitStart, is AdUnitsEvent.AdUnitExpired -> {
                    emptyMap()
                }
                is AdUnitsEvent.AdUnitFinish -> {
                    mapOf(
                        "result" to event.result.code,
                    )
                }
                is AdUnitsEvent.AdUnitRevenue -> {
                    mapOf(
                        "revenue" to event.revenue,
                        "precision" to event.precision?.code,
                        "currency" to event.currency,
                        "demand_source" to event.demandSource
                    )
                }
            }
            // With +, keys from the right-hand map override the common ones, but here the two key
            // sets do not overlap.
            adUnitCommonParams + adUnitEventSpecificParams
        }
        is AdImpressionEvent -> {
            // Impression params differ from ad-unit params by adding placement_id and leaving out
            // waterfall_type.
            val adImpressionCommonParams: Map<String, Any?> = event.adImpressionParams.let { params ->
                mapOf(
                    "ad_type" to params.adType.toCode(),
                    "impid" to params.impressionId,
                    "main_id" to params.mainId,
                    "placement_id" to params.placementId,
                    "network" to params.adNetwork,
                    "adunit_id" to params.adUnitId,
                    "adunit_name" to params.adUnitName,
                    "ecpm" to params.ecpm,
                )
            }
            val adImpressionParams = when (event) {
                is AdImpressionEvent.AdClosed,
                is AdImpressionEvent.AdRewarded,
                is AdImpressionEvent.AdShown,
                is AdImpressionEvent.AdViewRender,
                is AdImpressionEvent.AdClicked -> {
                    emptyMap()
                }
                is AdImpressionEvent.AdShowFailed -> {
                    // Both error fields are sent under separate keys as given, including nulls.
                    mapOf(
                        "network_error" to event.networkError,
                        "appodeal_sdk_error" to event.appodealSdkError
                    )
                }
            }
            adImpressionCommonParams + adImpressionParams
        }
        is SdkInternalEvent -> {
            when (event) {
                is SdkInternalEvent.SdkInternalCmp -> {
                    // The start and finish values are sent exactly as the event holds them; no
                    // duration is computed here.
                    mapOf(
                        "timestamp_start" to event.timestampStartMs,
                        "timestamp_finish" to event.timestampFinishMs,
                    )
                }
                is SdkInternalEvent.SdkInternalConfig -> {
                    mapOf(
                        "timestamp_start" to event.timestampStartMs,
                        "timestamp_finish" to event.timestampFinishMs,
                        "result" to (if (event.isRequestSuccessful) "TRUE" else "FALSE"),
                    )
                }
                is SdkInternalEvent.SdkInternalGet -> {
                    mapOf(
                        "ad_type" to event.adType.toCode(),
                        "timestamp_start" to event.timestampStartMs,
                        "timestamp_finish" to event.timestampFinishMs,
                        "result" to (if (event.isRequestSuccessful) "TRUE" else "FALSE"),
                    )
                }
                is SdkInternalEvent.SdkInternalInit -> {
                    mapOf(
                        "timestamp_start" to event.timestampStartMs,
                        "timestamp_finish" to event.timestampFinishMs,
                        "result" to (if (event.isRequestSuccessful) "TRUE" else "FALSE"),
                    )
                }
                is SdkInternalEvent.SdkInternalPostBid -> {
                    mapOf(
                        "ad_type" to event.adType.toCode(),
                        "timestamp_start" to event.timestampStartMs,
                        "timestamp_finish" to event.timestampFinishMs,
                        "result" to (if (event.isRequestSuccessful) "TRUE" else "FALSE"),
                    )
                }
            }
        }
        is PublicApiEvent, is AppEvent, is MediationEvent -> {
            emptyMap()
        }
    }


    // Any event key overrides a general param of the same name. For example, if paramsProvider
    // supplies ad_type X and the event supplies ad_type Y, Y is logged.
    eventParams += eventSpecificParams + adUnitSpecificParams
    // Services are called one after another, so an exception from one service propagates out of
    // forEach and the remaining services are not called.
    logToServices(analyticsServices, eventName, eventParams)
}
