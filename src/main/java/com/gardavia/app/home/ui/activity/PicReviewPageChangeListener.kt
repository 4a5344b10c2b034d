/*
 * ViewPager listener that reacts only to page selection, passing the new position and a fresh
 * PicReviewIndicatorFunction to the activity's viewpagerChanged; scroll events do nothing.
 */
package com.gardavia.app.home.ui.activity

import androidx.viewpager.widget.ViewPager

class PicReviewPageChangeListener(private val activity: HouseDetailActivity) : ViewPager.OnPageChangeListener {
    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
    }

    override fun onPageSelected(position: Int) {
        activity.viewpagerChanged(position, PicReviewIndicatorFunction(activity))
    }

    override fun onPageScrollStateChanged(state: Int) {}
}
