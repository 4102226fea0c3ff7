package app.data

import android.content.DialogInterface
import androidx.appcompat.app.AlertDialog

class DialogShowListener(val dialog: RewardedDialogFragment) : DialogInterface.OnShowListener{
    override fun onShow(p0: DialogInterface?) {
        // Shows a disabled button while the rewarded ad is still loading
        var button  = dialog.alertDialog?.getButton(AlertDialog.BUTTON_POSITIVE)
        button?.text = "Loading ad"
        // If the dialog or its button is not available, both steps are skipped silently.
        button = dialog.alertDialog?.getButton(AlertDialog.BUTTON_POSITIVE)
        button?.isEnabled = false
    }
}
