// Stand-in for the tour overlay library (not served here): builds one step of a tour.
package tooltip

import android.app.Activity
import android.graphics.PointF
import java.lang.ref.WeakReference

/** Collects one step's text and placement; [build] fixes them into a [Tooltip]. */
class TooltipBuilder(activity: Activity) {
    private val activityRef = WeakReference(activity)

    var title: String = ""
    var description: String = ""
    /** Centre of the highlighted target, in window coordinates. */
    var position: PointF? = null
    var highlight: Highlight? = null
    /** Where the pointer to the target starts, in window coordinates. */
    var arrowPosition: PointF? = null
    /** Length of the step's fade-in, in milliseconds. */
    var duration: Long = 0

    fun build(): Tooltip = Tooltip(
        activityRef,
        title,
        description,
        position?.let { PointF(it.x, it.y) },
        highlight,
        arrowPosition?.let { PointF(it.x, it.y) },
        duration,
    )
}

/** One built step of a tour, shown by a tour.TourPlayer. */
class Tooltip internal constructor(
    internal val activityRef: WeakReference<Activity>,
    val title: String,
    val description: String,
    val position: PointF?,
    val highlight: Highlight?,
    val arrowPosition: PointF?,
    val duration: Long,
) {
    /** The text the overlay shows for this step. */
    internal val text: String
        get() = listOf(title, description).filter { it.isNotEmpty() }.joinToString("\n\n")
}
