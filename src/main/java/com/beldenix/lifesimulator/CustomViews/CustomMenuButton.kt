/*
 * Inflates a layout into a compound button and sets its title and image from styled XML
 * attributes. Clicks on the inner card reach onClick, which passes them to the listener that
 * setOnClickListener last stored. The override only keeps that listener and does not attach it to
 * this view. The size last reported by layout is kept in the public width and height fields.
 */
package com.beldenix.lifesimulator.CustomViews

import app.data.ResourceIds
import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import com.beldenix.lifesimulator.R

class CustomMenuButton(context: Context, attributesSet: AttributeSet) : ConstraintLayout(context, attributesSet), View.OnClickListener {
    private val thumbnail: ImageView
    private val title: TextView
    var viewWidth: Int = 0
    var viewHeight: Int = 0
    private var onClickListener: OnClickListener? = null

    init {
        inflate(getContext(), R.layout.custom_menu_button, this)

        title = findViewById(R.id.gradient_image_button_text)
        thumbnail = findViewById(R.id.gradient_image_button_image)
        val innerLayout = findViewById<CardView>(R.id.gradient_image_button_clickable_part)
        innerLayout.setOnClickListener(this)

        // Index 0 reads the image resource and index 1 the title, as positions within
        // ResourceIds.styleIds.
        val typedArray = context.obtainStyledAttributes(attributesSet, ResourceIds.styleIds)

        val titleString = typedArray.getString(1)
        title.text = titleString ?: "Unspecified"
        thumbnail.setImageResource(typedArray.getResourceId(0, R.drawable.hiking_hiker))

        // Recycled only after both reads, since the typed array must not be read afterward.
        typedArray.recycle()
    }

    override fun onClick(view: View?) {
        onClickListener?.onClick(view)
    }

    override fun onSizeChanged(width: Int, height: Int, oldWidth: Int, oldHeight: Int) {
        super.onSizeChanged(width, height, oldWidth, oldHeight)

        viewWidth = width
        viewHeight = height
    }

    override fun setOnClickListener(onClickListener: OnClickListener?) {
        this.onClickListener = onClickListener
    }

}
