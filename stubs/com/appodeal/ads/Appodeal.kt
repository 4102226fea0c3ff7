// Stand-in for the Appodeal ad SDK (not served here): shows no ads; a rewarded video plays at once and reports through the callbacks.
package com.appodeal.ads

import android.app.Activity
import android.content.Context
import com.appodeal.ads.initializing.ApdInitializationCallback

/**
 * Ad types are bit flags. After [initialize] with a type, an ad of that type is always ready
 * ([isLoaded]); [show] "plays" it at once: no ad is displayed, and for a rewarded video the
 * registered [RewardedVideoCallbacks] are told shown, finished(amount, currency), closed(true).
 */
object Appodeal {
    const val REWARDED_VIDEO: Int = 1 shl 0

    /** What a finished rewarded video earns; no ad network configures it here. */
    private const val REWARD_AMOUNT = 1.0
    private const val REWARD_CURRENCY = "reward"

    @Volatile
    private var initializedTypes = 0

    @Volatile
    private var testing = false

    @Volatile
    private var rewardedVideoCallbacks: RewardedVideoCallbacks? = null

    /** Makes the given ad types ready, then tells [callback] that initialisation finished with no errors. */
    @JvmStatic
    fun initialize(context: Context, appKey: String, adTypes: Int, callback: ApdInitializationCallback?) {
        require(appKey.isNotEmpty()) { "appKey is empty" }
        initializedTypes = initializedTypes or adTypes
        // The callback runs inside initialize, before it returns, whereas the real Appodeal SDK
        // reports asynchronously, after initialize has returned.
        callback?.onInitializationFinished(emptyList())
    }

    /** Test mode changes nothing here, as no real ads are requested anyway. */
    @JvmStatic
    fun setTesting(testing: Boolean) {
        this.testing = testing
    }

    /** True when every type in [adTypes] was initialised. */
    @JvmStatic
    fun isLoaded(adTypes: Int): Boolean = adTypes != 0 && (initializedTypes and adTypes) == adTypes

    /** Replaces the callbacks of rewarded videos (null removes them). */
    @JvmStatic
    fun setRewardedVideoCallbacks(callbacks: RewardedVideoCallbacks?) {
        rewardedVideoCallbacks = callbacks
    }

    /**
     * Plays an ad of [adTypes] at once; returns false, and reports nothing, when that type is not
     * ready. A rewarded video reports shown, finished and closed to the callbacks set now.
     */
    @JvmStatic
    fun show(activity: Activity, adTypes: Int): Boolean {
        if (activity.isFinishing || !isLoaded(adTypes)) return false
        if (adTypes and REWARDED_VIDEO != 0) {
            val callbacks = rewardedVideoCallbacks ?: return true
            callbacks.onRewardedVideoShown()
            callbacks.onRewardedVideoFinished(REWARD_AMOUNT, REWARD_CURRENCY)
            callbacks.onRewardedVideoClosed(true)
        }
        return true
    }
}
