/*
 * Hosts one ImageView that fills this RelativeLayout and keeps its aspect ratio; every constructor
 * builds it through initView, mainImage hands it to callers, and destroy clears and detaches it.
 */
package app.ads.render

import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import androidx.recyclerview.widget.w_2

class AdImageView : RelativeLayout {

    private lateinit var imageView: ImageView

    internal val mainImage: ImageView
        get() = imageView

    constructor(context: Context) : super(context) {
        initView(context)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs){
        initView(context)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(context, attrs, defStyle){
        initView(context)
    }

    private fun initView(context: Context) {
        imageView = ImageView(context)
        imageView.layoutParams = w_2.e(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT, CENTER_IN_PARENT)
        imageView.adjustViewBounds = true
        addView(imageView)
        requestLayout()
    }

    /**
     * The field still points at the detached ImageView afterwards, and initView is not rerun, so
     * mainImage returns a view with no parent.
     */
    fun destroy() {
        imageView.setImageDrawable(null)
        if (imageView.getParent() != null){
            (imageView.getParent() as ViewGroup).removeView(imageView)
        }
    }
}
