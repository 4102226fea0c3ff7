/*
 * Lets screens reach the game and show a custom view as a dialog.
 */
package data

import android.view.View
import com.beldenix.lifesimulator.GameManagerInterface

/** The activity the screens run in. */
interface HostListener {
    fun getGameManager(): GameManagerInterface
    fun showViewDialog(contentView: View, cancelable: Boolean)
}
