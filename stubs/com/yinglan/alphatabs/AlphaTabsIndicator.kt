/*
 * Stand-in for AlphaTabs' AlphaTabsIndicator (com.yinglan.alphatabs, not served): the bottom tab
 * bar, a horizontal LinearLayout whose children are the tabs. Tapping child i marks it selected
 * (View.isSelected, so state-list drawables and colours follow) and calls the listener with i.
 */
package com.yinglan.alphatabs

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout

class AlphaTabsIndicator @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : LinearLayout(context, attrs) {
    private var listener: OnTabChangedListner? = null

    init {
        orientation = HORIZONTAL
    }

    fun setOnTabChangedListner(listener: OnTabChangedListner?) {
        this.listener = listener
    }

    override fun onViewAdded(child: View) {
        super.onViewAdded(child)
        child.setOnClickListener {
            val index = indexOfChild(it)
            select(index)
            listener?.onTabSelected(index)
        }
        if (childCount == 1) child.isSelected = true
    }

    private fun select(index: Int) {
        for (i in 0 until childCount) getChildAt(i).isSelected = i == index
    }
}
