/*
 * Builds a title bar from an inflated layout with a left button, a centre title and a right area
 * holding two image buttons and a text label, all hidden at first. Each setter fills or wires one
 * part and makes it, and usually its container, visible, then returns the same bar so calls can be
 * chained. Visibility of the shared right container is set by whichever right-side setter runs
 * last, so call order decides what ends up on screen.
 */
package com.gardavia.common.view

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.LinearLayoutCompat
import com.gardavia.common.R

/**
 * A Simple title bar layout widget
 *
 */
class LayoutTextTitle : LinearLayoutCompat {

    private var mContext: Context? = null
    private lateinit var rlLeft: LinearLayoutCompat
    private lateinit var acbLeft: AppCompatButton

    private lateinit var actvCenter: AppCompatTextView

    private lateinit var rlRight: LinearLayoutCompat
    private lateinit var acbRight1: AppCompatButton
    private lateinit var acbRight2: AppCompatButton
    private lateinit var actvRight: AppCompatTextView

    private lateinit var vDivider: View

    constructor(context: Context) : super(context) {
        initFromAttributes(context, null)
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        initFromAttributes(context, attrs)
    }

    /**
     * The layout is inflated and attached directly to this bar, so the lookups below find its
     * children. Every part starts GONE, so anything not set later stays hidden.
     */
    private fun initFromAttributes(context: Context, attrs: AttributeSet?) {
        this.mContext = context
        orientation = VERTICAL

        val inflater = LayoutInflater.from(context)
        inflater.inflate(R.layout.layout_text_title, this, true)

        rlLeft = findViewById(R.id.rlLeft)
        acbLeft = findViewById(R.id.acbLeft)
        actvCenter = findViewById(R.id.actvCenter)
        rlRight = findViewById(R.id.rlRight)
        acbRight1 = findViewById(R.id.acbRight1)
        acbRight2 = findViewById(R.id.acbRight2)
        actvRight = findViewById(R.id.actvRight)
        vDivider = findViewById(R.id.vDivider)

        rlLeft.visibility = View.GONE
        acbLeft.visibility = View.GONE
        actvCenter.visibility = View.GONE
        rlRight.visibility = View.GONE
        acbRight1.visibility = View.GONE
        acbRight2.visibility = View.GONE
        actvRight.visibility = View.GONE
        vDivider.visibility = View.GONE
    }

    /**
     * Only the left container is shown here. The icon inside stays hidden until setLeftBtnImg gets
     * a positive id, so an icon-only left button needs both calls.
     */
    fun setLeftClickListener(listener: OnClickListener): LayoutTextTitle {
        rlLeft.setOnClickListener(listener)
        rlLeft.visibility = View.VISIBLE
        return this
    }

    /**
     * An id of zero or less hides the button and keeps any background set before.
     */
    fun setLeftBtnImg(resourceId: Int): LayoutTextTitle {
        if (resourceId > 0) {
            acbLeft.setBackgroundResource(resourceId)
        }
        acbLeft.visibility = if (resourceId > 0) View.VISIBLE else View.GONE
        return this
    }

    fun setCenter(center: String): LayoutTextTitle {
        actvCenter.text = center
        actvCenter.visibility = View.VISIBLE
        return this
    }

    /**
     * This overwrites the right container's visibility. For example, setRight1BtnImg(id) followed
     * by setRight2BtnImg(0) hides the whole container, and button 1 with it.
     */
    fun setRight1BtnImg(resourceId: Int): LayoutTextTitle {
        if (resourceId > 0) {
            acbRight1.setBackgroundResource(resourceId)
        }
        acbRight1.visibility = if (resourceId > 0) View.VISIBLE else View.GONE
        rlRight.visibility = if (resourceId > 0) View.VISIBLE else View.GONE
        return this
    }

    fun setRight2BtnImg(resourceId: Int): LayoutTextTitle {
        if (resourceId > 0) {
            acbRight2.setBackgroundResource(resourceId)
        }
        acbRight2.visibility = if (resourceId > 0) View.VISIBLE else View.GONE
        rlRight.visibility = if (resourceId > 0) View.VISIBLE else View.GONE
        return this
    }

    /**
     * The button itself is not made visible here, only its container.
     */
    fun setRight1ClickListener(listener: OnClickListener): LayoutTextTitle {
        acbRight1.setOnClickListener(listener)
        rlRight.visibility = View.VISIBLE
        return this
    }

    fun setRight2ClickListener(listener: OnClickListener): LayoutTextTitle {
        acbRight2.setOnClickListener(listener)
        rlRight.visibility = View.VISIBLE
        return this
    }

    /**
     * An empty string hides the entire right container, including right buttons shown by earlier
     * calls.
     */
    fun setRightText(right: String): LayoutTextTitle {
        actvRight.text = right
        if (right.isEmpty()) {
            actvRight.visibility = View.GONE
            rlRight.visibility = View.GONE
        } else {
            actvRight.visibility = View.VISIBLE
            rlRight.visibility = View.VISIBLE
        }
        return this
    }

    /**
     * The listener goes on the text label, not the container, so taps on the right image buttons
     * are not routed here.
     */
    fun setRightClickListener(listener: OnClickListener): LayoutTextTitle {
        actvRight.setOnClickListener(listener)
        actvRight.visibility = View.VISIBLE
        rlRight.visibility = View.VISIBLE
        return this
    }

    fun setTransparency(): LayoutTextTitle {
        // The leading 00 is a zero alpha, so the bar's background becomes fully transparent.
        setBackgroundColor(Color.parseColor("#00000000"))
        return this
    }

    /**
     * Takes a View visibility constant directly and does not return the bar, so it ends a chain.
     */
    fun showDivider(visibility: Int) {
        vDivider.visibility = visibility
    }

}
