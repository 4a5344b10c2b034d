package com.gardavia.app.home.ui.activity

// Keeps the image viewer popup's indicator in step with the selected page.
class PicReviewIndicatorFunction(private val activity: HouseDetailActivity) : Function2<Int, String, Unit> {
    /**
     * Requires the viewer popup to be open: every step dereferences mViewerPopup with !! and
     * throws if it is null.
     */
    override fun invoke(position: Int, indicatorText: String) {
        activity.mViewerPopup!!.getMagicIndicator().onPageSelected(position)
        // Marks the navigator as changed after the selection so the indicator redraws rather than
        // keeping its old state.
        activity.mViewerPopup!!.getMagicIndicator().navigator.notifyDataSetChanged()
        activity.mViewerPopup!!.setIndicatorText(indicatorText)
        activity.mViewerPopup!!.invalidate()
    }
}
