/*
 * Image viewer popup built on ImageViewerPopupView, with its own layout and the save button turned
 * off when constructed. Callers can push the top container below the status bar, set the indicator
 * text, reach the indicator and view-all views, and drive the inherited pager.
 */
package com.gardavia.common.view

import android.annotation.SuppressLint
import android.content.Context
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.appcompat.widget.LinearLayoutCompat
import androidx.viewpager.widget.ViewPager.OnPageChangeListener

import com.lxj.xpopup.core.ImageViewerPopupView
import com.gardavia.common.R

import net.lucode.hackware.magicindicator.MagicIndicator

class CustomImageViewerPopup(context: Context) : ImageViewerPopupView(context) {
    /**
     * This layout must hold llcContainer, idMagicIndicator and actvViewAll, since the lookups
     * below assume those ids.
     */
    override fun getImplLayoutId(): Int = R.layout.layout_vp_item_image_custom

    init {
        isShowSaveButton(false)
    }

    @SuppressLint("DiscouragedApi", "InternalInsetResource")
    fun setMarginTop(): CustomImageViewerPopup {
        val llt = findViewById<LinearLayoutCompat>(R.id.llcContainer)
        // The cast requires the container's parent to be a RelativeLayout.
        val layoutParams = llt.layoutParams as RelativeLayout.LayoutParams
        // getIdentifier returns 0 when the platform dimension is not found, so the margin then
        // falls back to 0.
        val resourceId = resources.getIdentifier("status_bar_height", "dimen", "android")
        layoutParams.topMargin = if (resourceId > 0) resources.getDimensionPixelSize(resourceId) else 0
        llt.layoutParams = layoutParams
        return this
    }

    fun setIndicatorText(indicatorText: String) {
        // tv_pager_indicator and pager are fields inherited from ImageViewerPopupView.
        tv_pager_indicator.text = indicatorText
    }

    fun getMagicIndicator() : MagicIndicator = findViewById(R.id.idMagicIndicator)
    fun getViewAllBtn() : TextView = findViewById(R.id.actvViewAll)

    fun setPageIndex(index: Int) {
        pager.currentItem = index
    }

    fun addOnPageChangeListener(listener: OnPageChangeListener) {
        pager.addOnPageChangeListener(listener)
    }
}
