package com.gardavia.common.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import com.gardavia.common.tools.Const

/**
 * A spacer as tall as the status bar, for screens laid out under a transparent status bar.
 */
class StatusBarHeightView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : View(context, attrs) {

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // The height ignores the parent's spec and is always Const.Phone.STATUS_BAR_HEIGHT. Only
        // the width follows default sizing.
        setMeasuredDimension(getDefaultSize(suggestedMinimumWidth, widthMeasureSpec), Const.Phone.STATUS_BAR_HEIGHT)
    }
}
