/*
 * Supplies the tab strip of an image viewer: one gray-to-white title per string in dataList, plus
 * a white line indicator sized to its title. Tapping a tab searches the activity's house data for
 * the album whose rebuilt "typeName(size)" text equals the tab text. It then moves the viewer
 * popup to that album's first image and marks the tab selected. If no album's rebuilt text
 * matches, the tap does nothing.
 */
package com.gardavia.app.home.ui.activity

import android.content.Context
import android.graphics.Color
import com.gardavia.common.view.CustomImageViewerPopup
import net.lucode.hackware.magicindicator.MagicIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView

class HouseDetailMagicIndicatorAdapter constructor(dataList: List<String>, activity: HouseDetailActivity, viewerPopup: CustomImageViewerPopup, magicIndicator: MagicIndicator, commonNavigator: CommonNavigator) : CommonNavigatorAdapter() {
    private var dataList: List<String>? = null

    private var activity: HouseDetailActivity? = null

    private var viewerPopup: CustomImageViewerPopup? = null

    private var magicIndicator: MagicIndicator? = null

    private var commonNavigator: CommonNavigator? = null

    init { this.dataList=dataList
        this.activity=activity
        this.viewerPopup=viewerPopup
        this.magicIndicator=magicIndicator
        this.commonNavigator=commonNavigator
    }

    override fun getCount(): Int {
        return this.dataList!!.size
    }

    override fun getTitleView(context: Context, index: Int): IPagerTitleView {
        val simplePagerTitleView = ColorTransitionPagerTitleView(context)
        simplePagerTitleView.normalColor = Color.GRAY
        simplePagerTitleView.selectedColor = Color.WHITE
        simplePagerTitleView.text = this.dataList!![index]
        simplePagerTitleView.setOnClickListener {
            // Jump the viewer to the first image of the album whose tab title ("name(count)") was tapped
            if (!this.activity!!.mHouseData?.imgList.isNullOrEmpty()) {
                // Running total of images in the albums up to and including the current one. After
                // the current album is added, count minus its size is the index of its first image
                // in the combined list; for example, albums of 3 and 4 images give index 3 for the
                // second.
                var count = 0
                for (element in this.activity!!.mHouseData!!.imgList!!) {
                    count += element.houseInfoImgs?.size ?: 0
                    // A null image list formats as "typeName()", so an album without images can
                    // still match its tab.
                    if ("${element.typeName}(${element.houseInfoImgs?.size ?: ""})" == this.dataList!![index]) {
                        // A null or empty album keeps the current page, but the tab below is still
                        // selected.
                        if ((element.houseInfoImgs?.size ?: 0) > 0) {
                            this.viewerPopup!!.setPageIndex(count - element.houseInfoImgs!!.size)
                            this.viewerPopup!!.setIndicatorText("1/" + element.houseInfoImgs!!.size)
                        }
                        // The tab is selected and the navigator redrawn whether or not the page
                        // moved, and the loop stops at the first matching album.
                        this.magicIndicator!!.onPageSelected(index)
                        this.commonNavigator!!.notifyDataSetChanged()
                        return@setOnClickListener
                    }
                }
            }
        }
        return simplePagerTitleView
    }

    override fun getIndicator(context: Context): IPagerIndicator {
        val indicator = LinePagerIndicator(context)
        indicator.mode = LinePagerIndicator.MODE_WRAP_CONTENT
        indicator.setColors(Color.WHITE)
        return indicator
    }
}
