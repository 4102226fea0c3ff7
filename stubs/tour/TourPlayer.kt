// Stand-in for the tour overlay library (not served here): shows the steps of a tour one by one over the activity.
package tour

import android.animation.TimeInterpolator
import android.app.Activity
import android.graphics.Color
import android.view.Gravity
import android.view.ViewGroup
import android.view.animation.AccelerateDecelerateInterpolator
import android.widget.FrameLayout
import android.widget.TextView
import java.lang.ref.WeakReference
import tooltip.Tooltip

/** Told once, when the last step of a tour is dismissed. */
fun interface TourListener {
    fun onTourFinished()
}

/**
 * [start] lays a full-screen overlay (one tour at a time) over the activity's window (the one in [activityRef], or
 * else the one the first tooltip was built for) showing the first step's title and description;
 * each tap on it moves to the next step, and the tap on the last one removes the overlay and
 * tells the [listener].
 */
class TourPlayer {
    var tooltips: List<Tooltip> = emptyList()
    /** Length of each step's fade-in, in milliseconds (a step's own duration is used if longer). */
    var duration: Long = 0
    var interpolator: TimeInterpolator = DEFAULT_INTERPOLATOR
    var listener: TourListener? = null

    private var steps: List<Tooltip> = emptyList()
    private var overlay: TextView? = null
    private var index = 0

    fun start() {
        if (overlay != null) return
        steps = tooltips.toList()
        if (steps.isEmpty()) {
            listener?.onTourFinished()
            return
        }
        val activity = activityRef?.get() ?: steps[0].activityRef.get() ?: return
        if (activity.isFinishing) return
        val decor = activity.window.decorView as ViewGroup
        // One tour at a time over an activity: a start while another one shows is ignored.
        if (decor.findViewWithTag<TextView>(OVERLAY_TAG) != null) return
        val view = TextView(activity).apply {
            setBackgroundColor(Color.argb(0xB0, 0, 0, 0))
            setTextColor(Color.WHITE)
            textSize = 18f
            gravity = Gravity.CENTER
            val pad = (24 * resources.displayMetrics.density).toInt()
            setPadding(pad, pad, pad, pad)
            isClickable = true
            tag = OVERLAY_TAG
            setOnClickListener { next() }
        }
        decor.addView(view, FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
        overlay = view
        index = 0
        show(steps[0])
    }

    private fun show(step: Tooltip) {
        val view = overlay ?: return
        view.text = step.text
        view.alpha = 0f
        view.animate().alpha(1f).setDuration(maxOf(duration, step.duration)).setInterpolator(interpolator).start()
    }

    private fun next() {
        val view = overlay ?: return
        index++
        if (index < steps.size) {
            show(steps[index])
            return
        }
        view.animate().cancel()
        (view.parent as? ViewGroup)?.removeView(view)
        overlay = null
        listener?.onTourFinished()
    }

    companion object {
        private const val OVERLAY_TAG = "tour overlay"

        @JvmField
        val DEFAULT_INTERPOLATOR: TimeInterpolator = AccelerateDecelerateInterpolator()

        /** The activity tours are shown over; held weakly. */
        @JvmStatic
        var activityRef: WeakReference<Activity>? = null
    }
}
