/*
 * Shows a three-step tooltip tour over the jobs, criminal and bank buttons, unless the tutorial
 * helper's flag for it is already set. run finds the buttons inside the anchor view, refreshes the
 * display metrics and builds one tooltip per button. It then hands the tooltips, in that order, to
 * a TourPlayer whose listener receives the helper and the flag.
 */
package app.tasks

import android.view.View
import android.view.animation.DecelerateInterpolator
import androidx.fragment.app.FragmentActivity
import app.tutorial.FlagKey
import app.tutorial.TutorialHelper
import com.beldenix.lifesimulator.CustomViews.CustomMenuButton
import com.beldenix.lifesimulator.R
import java.lang.ref.WeakReference
import java.util.ArrayList
import java.util.Arrays
import listeners.TutorialListener
import tour.TourPlayer
import tooltip.TooltipBuilder

/**
 * Runnable that shows the work menu's tour over its tiles, once.
 */
class DeferredTask : Runnable {
    // The work menu's view
    val anchor: View?
    val target: View?
    val tutorial: TutorialHelper?
    val activity: FragmentActivity?

    constructor(
        target: View?,
        tutorial: TutorialHelper?,
        activity: FragmentActivity?,
        anchor: View?
    ) {
        // The fields are nullable, but run uses the !! operator on tutorial, anchor and activity,
        // so those three must be non-null by the time it executes.
        this.target = target
        this.tutorial = tutorial
        this.activity = activity
        this.anchor = anchor
    }

    override fun run() {
        println("Work menu on predraw")
        // This throws a NullPointerException if tutorial is null, even when the tour would be
        // skipped anyway.
        val tutorial = tutorial!!
        val flagKey = FlagKey.ShowWorkOverview
        // The tour's listener sets the flag when the tour ends, so it shows once.
        if (!tutorial.config.isSet(flagKey)) {
            val view = anchor!!
            val jobsButton = view.findViewById<CustomMenuButton>(R.id.btMenuJobs)
            val crimeButton = view.findViewById<CustomMenuButton>(R.id.btMenuCriminal)
            val bankButton = view.findViewById<CustomMenuButton>(R.id.btMenuBank)
            val activity = activity!!
            // Metrics are refreshed before any configureButtonTarget call.
            activity.windowManager.defaultDisplay.getMetrics(tutorial.metrics)
            // Nothing in run sets the flag, so an early return below leaves it unset and a later
            // run checks again.
            val views = arrayOf<View?>(jobsButton, crimeButton, bankButton)
            for (i in 0 until 3) {
                if (views[i] == null) {
                    return
                }
            }
            // Each tooltip is targeted at its button through configureButtonTarget before its text
            // is set and it is built.
            val jobsBuilder = TooltipBuilder(activity)
            tutorial.configureButtonTarget(jobsBuilder, jobsButton)
            jobsBuilder.title = "Jobs"
            jobsBuilder.description = "This is the place to work. Earn money and work your way up."
            val jobsTooltip = jobsBuilder.build()
            val crimeBuilder = TooltipBuilder(activity)
            tutorial.configureButtonTarget(crimeBuilder, crimeButton)
            crimeBuilder.title = "Criminal Jobs"
            crimeBuilder.description = "Here you can do shady stuff. If all goes well you can earn a lot of money here, but watch out for the police..."
            val crimeTooltip = crimeBuilder.build()
            val bankBuilder = TooltipBuilder(activity)
            tutorial.configureButtonTarget(bankBuilder, bankButton)
            bankBuilder.title = "Bank"
            bankBuilder.description = "This is the bank. You can safely store your cash here, the police won't find it here. You will also get some interest on the cash stored."
            val bankTooltip = bankBuilder.build()
            val tourPlayer = TourPlayer()
            tourPlayer.duration = 1000L
            tourPlayer.interpolator = TourPlayer.DEFAULT_INTERPOLATOR
            // This is assigned through the class, so it is shared by every TourPlayer; the weak
            // reference does not keep the activity alive.
            TourPlayer.activityRef = WeakReference(activity)
            tourPlayer.tooltips = ArrayList(Arrays.asList(jobsTooltip, crimeTooltip, bankTooltip))
            // These overwrite the 1000 ms duration and default interpolator set above, so the tour
            // runs with 300 ms and a deceleration factor of 2.
            tourPlayer.duration = 300L
            tourPlayer.interpolator = DecelerateInterpolator(2.0f)
            tourPlayer.listener = TutorialListener(tutorial, flagKey)
            tourPlayer.start()
        }
    }
}
