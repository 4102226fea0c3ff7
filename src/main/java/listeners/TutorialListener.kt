package listeners

import app.tutorial.FlagKey
import app.tutorial.TutorialHelper
import io.sentry.config.d_2
import tour.TourListener

/** Remembers a finished tour, so it is not shown again. */
class TutorialListener(private val helper: TutorialHelper, private val flag: FlagKey = FlagKey.ShowTabs) : TourListener {
    override fun onTourFinished() = d_2.f(helper.config, flag)
}
