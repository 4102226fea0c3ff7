/*
 * Turns Appodeal rewarded-video callbacks into one call on the dialog's onResult, and does nothing
 * while onResult is null.
 */
package app.data

import com.appodeal.ads.RewardedVideoCallbacks

/** Reports a rewarded video of the dialog (kind 0) to its onResult: true when watched to the end. */
class RewardedVideoListener(private val dialog: RewardedDialogFragment, private val kind: Int) : RewardedVideoCallbacks {
    override fun onRewardedVideoShown() {}

    override fun onRewardedVideoFinished(amount: Double, currency: String?) {
        dialog.onResult?.invoke(true)
    }

    /**
     * A finished video has already reported true in onRewardedVideoFinished, so only a close
     * without finishing reports false.
     */
    override fun onRewardedVideoClosed(finished: Boolean) {
        if (!finished) dialog.onResult?.invoke(false)
    }
}
