/*
 * Builds and plays a five-step guided tour of the bottom navigation bar and its four tabs, and
 * skips it when the ShowTabs flag in the helper's TutorialFlags is set. showTutorial first fills
 * the shared metrics field from the display. The target-configuring methods then use its screen
 * height to place each step's arrow. The built steps go in a fixed order to a TourPlayer, whose
 * listener wraps this helper.
 */
package app.tutorial

import rectangle.RectangleHighlight
import android.app.Activity
import android.graphics.PointF
import android.util.DisplayMetrics
import android.view.View
import android.view.animation.AccelerateInterpolator
import com.beldenix.lifesimulator.CustomViews.CustomMenuButton
import com.beldenix.lifesimulator.GameManager
import com.beldenix.lifesimulator.R
import listeners.TutorialListener
import tour.TourPlayer
import circle.CircleHighlight
import tooltip.TooltipBuilder
import java.lang.ref.WeakReference

class TutorialHelper(context: GameManager) {
    val config = TutorialFlags(context)
    /**
     * Filled only by showTutorial; before that heightPixels is 0, so every computed vertical arrow
     * offset comes out as 0.
     */
    val metrics = DisplayMetrics()
    /**
     * Centres the tooltip on the view's position in its window and sizes the circular highlight to
     * the view's larger side, fixing the arrow at x = 10.
     */
    fun configureViewTarget(builder: TooltipBuilder, target: View) {
        val location = IntArray(2)
        target.getLocationInWindow(location)
        val centerX = location[0] + target.width / 2
        val centerY = location[1] + target.height / 2
        builder.position = PointF(centerX.toFloat(), centerY.toFloat())
        builder.highlight = CircleHighlight(maxOf(target.height, target.width))

        // Points the arrow a third of the screen away from the target, toward the middle: with
        // heightPixels 1800 and centerY 1700, 1700 is not below 900, so the offset is -600 and the
        // arrow sits at y = 1100.
        val verticalOffset = if (centerY < metrics.heightPixels / 2) metrics.heightPixels / 3 else -metrics.heightPixels / 3
        builder.arrowPosition = PointF(10F, (centerY + verticalOffset).toFloat())
        builder.duration = 300
    }

    /**
     * Same placement as configureViewTarget but with a rectangle 1.2 times the button's size, e.g.
     * 50 high by 100 wide gives 60 by 120.
     */
    fun configureButtonTarget(builder: TooltipBuilder, target: CustomMenuButton) {
        val location = IntArray(2)
        target.getLocationInWindow(location)
        val centerX = location[0] + target.width / 2
        val centerY = location[1] + target.height / 2
        builder.position = PointF(centerX.toFloat(), centerY.toFloat())
        builder.highlight = RectangleHighlight(((target.height*1.2)).toFloat(), (target.width*1.2).toFloat())

        val verticalOffset = if (centerY < metrics.heightPixels / 2) metrics.heightPixels / 3 else -metrics.heightPixels / 3
        builder.arrowPosition = PointF(10F, (centerY + verticalOffset).toFloat())
        builder.duration = 300
    }

    fun showTutorial(activity: Activity) {
        if (config.isSet(FlagKey.ShowTabs)) return;
        val navBar = activity.findViewById<View>(R.id.bottom_navigation)
        val workTab = activity.findViewById<View>(R.id.work_tab)
        val shopTab = activity.findViewById<View>(R.id.house_tab)
        val skillsTab = activity.findViewById<View>(R.id.skills_tab)
        val settingsTab = activity.findViewById<View>(R.id.settings_tab)
        // Must run before any configureViewTarget call, since those read metrics.heightPixels for
        // the arrow offset.
        activity.windowManager.defaultDisplay.getMetrics(metrics)
        if (arrayOf(workTab, shopTab, skillsTab, settingsTab).any { it == null }) return
        println("Showing tutorial!")
        val navigationStep = TooltipBuilder(activity).apply {
            configureViewTarget(this, navBar!!)
            // Replaces the circle set by configureViewTarget with a rectangle covering the whole
            // bar, keeping the computed position and arrow.
            highlight = RectangleHighlight(navBar.height.toFloat(), navBar.width.toFloat())
            title = "Navigation"
            description = "This is the navigation bar. You can use it to navigate through the app.\n" +
                    "Currently you are in the home tab. Here you can see an overview of your " +
                    "stats. This is also the place to stay fed and healthy."
        }.build()
        val workStep = TooltipBuilder(activity).apply {
            configureViewTarget(this, workTab!!)
            title = "Work"
            description = "This is the work tab. Here you can do jobs and access your bank account."
        }.build()
        val shopStep = TooltipBuilder(activity).apply {
            configureViewTarget(this, shopTab!!)
            title = "Shop"
            description = "This is the shop tab. Here you can buy various items to improve your " +
                    "living."
        }.build()
        val skillsStep = TooltipBuilder(activity).apply {
            configureViewTarget(this, skillsTab!!)
            title = "Skills"
            description = "This is the skills tab. Here you can learn new skills, train and get certificates."
        }.build()
        val settingsStep = TooltipBuilder(activity).apply {
            configureViewTarget(this, settingsTab!!)
            title = "Settings"
            description = "This is the settings tab. Here you can alter some preferences and " +
                    "watch ads for money."
        }.build()
        val tourPlayer = TourPlayer()
        // duration and interpolator are each assigned twice; the second values are the last
        // written before start.
        tourPlayer.apply {
            duration = 1000L
            interpolator = TourPlayer.DEFAULT_INTERPOLATOR
            // activityRef is set through the TourPlayer type, not this instance, and the weak
            // reference does not keep the activity alive.
            TourPlayer.activityRef = WeakReference(activity)
            // List order is the order the tour shows the steps: navigation, work, shop, skills,
            // settings.
            tooltips = ArrayList(listOf(navigationStep, workStep, shopStep, skillsStep, settingsStep))
            duration = 300
            interpolator = AccelerateInterpolator(2F)
            listener = TutorialListener(this@TutorialHelper)
            // Called last, after the steps, timing and listener are all assigned.
            start()
        }
    }
}
