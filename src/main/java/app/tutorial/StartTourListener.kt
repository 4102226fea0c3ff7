/*
 * A dialog button listener that ignores which dialog and button it gets and always starts the
 * tutorial on the stored activity.
 */
package app.tutorial

import android.app.Activity
import android.content.DialogInterface

/** The welcome dialog's "Let's begin!": starts the tab tour. */
class StartTourListener(private val tutorialHelper: TutorialHelper, private val activity: Activity) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface?, which: Int) {
        tutorialHelper.showTutorial(activity)
    }
}
