/*
 * Takes a page position and indicator text, selects that tab in the viewer popup's indicator,
 * redraws its navigator, then shows the text.
 */
package com.gardavia.app.home.ui.activity

internal class HouseDetailPageSelectedAction constructor(private val activity: HouseDetailActivity) : Function2<Int, String, Unit> {
    override fun invoke(position: Int, indicatorText: String) {
        activity.mViewerPopup!!.getMagicIndicator().onPageSelected(position)
        activity.mViewerPopup!!.getMagicIndicator().navigator.notifyDataSetChanged()
        activity.mViewerPopup!!.setIndicatorText(indicatorText)
    }
}
