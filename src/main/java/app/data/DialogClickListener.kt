/*
 * Routes a RewardedDialogFragment button click by the option code fixed at construction: 0 and 2
 * show a rewarded video, 1 calls onConfirm, and any other code calls onResult with false.
 */
package app.data

import android.content.DialogInterface
import com.appodeal.ads.Appodeal

class DialogClickListener(val dialog: RewardedDialogFragment, val option: Int) : DialogInterface.OnClickListener{
    override fun onClick(p0: DialogInterface?, p1: Int) {
        when (option) {
            0 -> {
                Appodeal.show(dialog.requireActivity(), Appodeal.REWARDED_VIDEO)
            }
            1 -> {
                // Does nothing when onConfirm is unset.
                dialog.onConfirm?.invoke()
            }
            2 -> {
                Appodeal.show(dialog.requireActivity(), Appodeal.REWARDED_VIDEO)

            }
            else -> {
                dialog.onResult?.invoke(false)
            }
        }
    }

}
