// Stand-in for the Appodeal ad SDK (not served here): the events of a rewarded video.
package com.appodeal.ads

/** Called in this order for each rewarded video shown: shown, finished, closed. */
interface RewardedVideoCallbacks {
    /**
     * Appodeal's own interface also has loaded, load-failed, show-failed, clicked and expired
     * events.
     */
    fun onRewardedVideoShown()

    /** The video was watched to the end; the player earns [amount] of [currency]. */
    fun onRewardedVideoFinished(amount: Double, currency: String?)

    /** [finished] is true when the video was watched to the end. */
    fun onRewardedVideoClosed(finished: Boolean)
}
