/*
 * Builds the AlertDialog from properties the caller sets before it is shown, and hands button
 * clicks to DialogClickListener with codes that choose the ad, confirm or cancel path. With
 * customView set, the dialog cannot be cancelled and uses codes 0 and 1. Otherwise it shows
 * dialogMessage, uses codes 2 and 3 and a fixed Cancel label. It registers RewardedVideoListener
 * as the rewarded-video callback, and if no ad is loaded yet, DialogShowListener disables the
 * positive button once the dialog is shown.
 */
package app.data

import android.app.Dialog
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import com.appodeal.ads.Appodeal

/**
 * Dialog that offers the player a rewarded video ad.
 */
class RewardedDialogFragment : DialogFragment() {

    var alertDialog: AlertDialog? = null
    var customView: View? = null
    var onResult: ((success: Boolean) -> Unit)? = null
    var onConfirm: (() -> Unit)? = null

    var isRewardedAdLoaded = false
    var dialogTitle = ""
    var dialogMessage = ""
    var approvalLabel = ""
    var declineLabel = ""


    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        if (activity == null || requireActivity().isFinishing) {
            throw Throwable("RewardedDialog activity null of finishing")
        }
        val builder = AlertDialog.Builder(requireContext())

        if (customView != null) {
            builder.setTitle(dialogTitle)
                .setView(customView)
                .setPositiveButton(approvalLabel, DialogClickListener(this, 0))
                .setNegativeButton(declineLabel, DialogClickListener(this, 1))
                .setCancelable(false)
        } else builder
            .setTitle(dialogTitle)
            .setMessage(dialogMessage)
            .setPositiveButton(approvalLabel, DialogClickListener(this, 2))
            .setNegativeButton("Cancel", DialogClickListener(this, 3))
        alertDialog = builder.create()

        if (Appodeal.isLoaded(Appodeal.REWARDED_VIDEO)) isRewardedAdLoaded = true
        Appodeal.setRewardedVideoCallbacks(RewardedVideoListener(this, 0))

        if (!isRewardedAdLoaded) {
            alertDialog?.setOnShowListener(DialogShowListener(this))
        }

        // alertDialog was assigned just above, so the !! cannot fail.
        return alertDialog!!
    }

}
