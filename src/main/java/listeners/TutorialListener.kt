/*
 * When a tour ends, sets the flag, ShowTabs by default, in the helper's TutorialFlags.
 */
package listeners

import app.tutorial.FlagKey
import app.tutorial.TutorialHelper
import app.tutorial.TutorialFlags
import tour.TourListener

/** Remembers a finished tour, so it is not shown again. */
class TutorialListener(private val helper: TutorialHelper, private val flag: FlagKey = FlagKey.ShowTabs) : TourListener {
    override fun onTourFinished() = TutorialFlags.set(helper.config, flag)
}
