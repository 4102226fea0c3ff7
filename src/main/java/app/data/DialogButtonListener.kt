/*
 * Forwards a dialog button click to the DialogData's clickListener, with true for kind 0 and false
 * for kind 1. Other kinds and a null listener do nothing.
 */
package app.data

import android.content.DialogInterface
import com.beldenix.lifesimulator.Models.DialogData

class DialogButtonListener(val dialogData: Any, val kind: Int) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) {
        when (kind) {
            0 -> {
                val confirmCallback = (dialogData as DialogData).clickListener
                confirmCallback?.invoke(true)
            }
            1 -> {
                val cancelCallback = (dialogData as DialogData).clickListener
                cancelCallback?.invoke(false)
            }
        }
    }
}
