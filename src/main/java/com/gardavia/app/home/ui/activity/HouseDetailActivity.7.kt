package com.gardavia.app.home.ui.activity

import android.graphics.Color
import android.os.Handler
import android.os.Looper
import android.view.View
import androidx.viewpager.widget.ViewPager
import com.alibaba.android.arouter.launcher.ARouter
import com.lxj.xpopup.XPopup
import com.gardavia.app.home.R
import com.gardavia.app.home.databinding.ActivityHouseDetailBinding
import com.gardavia.common.adapter.MediaViewPagerAdapter
import com.gardavia.common.model.bean.Media
import com.gardavia.common.model.bean.local.HouseData
import com.gardavia.common.tools.SmartGlideImageLoader
import com.gardavia.common.ui.base.BaseLoginActivity
import com.gardavia.common.view.CustomImageViewerPopup

class HouseDetailActivity : BaseLoginActivity() {

    private lateinit var mBinding: ActivityHouseDetailBinding
    private val mDelayedTime = 3500L
    private lateinit var mHandler: ViewPagerHandler
    var mHouseData: HouseData? = null
    var mViewerPopup: CustomImageViewerPopup? = null
    private var mMediaList: MutableList<Media> = ArrayList()

    /**
     * 变价提醒/取消变价提醒
     */
    private fun showPriceChange() {
        //已关注（已设变价提醒）
        if (mHouseData?.houseInfoDetail?.changeFollowStatus == 1) {
            mBinding.llcPriceChangeRemind.background =
                getDrawable(R.drawable.shape_text_btn_bg_gray)
            mBinding.acivPriceChange.setImageResource(R.mipmap.ic_price_change_description_off)
            mBinding.actvPriceChange.setTextColor(Color.parseColor("#666666"))
            mBinding.actvPriceChange.text = "取消变价提醒"
        } else {
            mBinding.llcPriceChangeRemind.background =
                getDrawable(R.drawable.shape_text_btn_bg_pink)
            mBinding.acivPriceChange.setImageResource(R.mipmap.ic_price_change_description_on)
            mBinding.actvPriceChange.setTextColor(Color.parseColor("#EF524D"))
            mBinding.actvPriceChange.text = "变价提醒"
        }
    }

    /**
     * 开盘提醒/取消开盘提醒
     */
    private fun showStartSaleRemind() {
        //已关注（开盘提醒）
        if (mHouseData?.houseInfoDetail?.openFollowStatus == 1) {
            mBinding.llcStartSaleRemind.background =
                getDrawable(R.drawable.shape_text_btn_bg_gray)
            mBinding.acivStartSaleRemind.setImageResource(R.mipmap.ic_open_description_off)
            mBinding.actvStartSaleRemind.setTextColor(Color.parseColor("#666666"))
            mBinding.actvStartSaleRemind.text = "取消开盘提醒"
        } else {
            mBinding.llcStartSaleRemind.background =
                getDrawable(R.drawable.shape_text_btn_bg_pink)
            mBinding.acivStartSaleRemind.setImageResource(R.mipmap.ic_open_description_on)
            mBinding.actvStartSaleRemind.setTextColor(Color.parseColor("#EF524D"))
            mBinding.actvStartSaleRemind.text = "开盘提醒"
        }
    }

    /**
     * 楼盘视频和图片轮播
     */
    private fun showViewPagerPic() {
        val adapter = MediaViewPagerAdapter(this, mMediaList)
        mBinding.vpMedia.setAdapter(adapter)
        adapter.setOnItemClickListener { _, view, position ->
            picReviewClick(view, position)
        }
        // Starts the auto-scroll with what 1 and a delay of mDelayedTime (3.5 s); mHandler must be
        // initialised before this runs or the lateinit access throws.
        mHandler.sendEmptyMessageDelayed(1, mDelayedTime)
    }

    /**
     *@describe 点击图片或者视频播放视频和展示查看全部图片
     */
    private fun picReviewClick(parentView: View, position: Int) {
        val mImageList = mutableListOf<String>()
        var positionTemp = -1
        // 无视频时全部为图片；有视频时第一项为视频
        if (mHouseData?.videos.isNullOrEmpty()) {
            if (mMediaList.isNotEmpty()) {
                for (i in mMediaList.indices) {
                    // Items with a null url are left out, so positionTemp is taken from the list
                    // size rather than from i to stay aligned with the viewer list; if the clicked
                    // item has no url it stays -1.
                    mMediaList[i].url?.let {
                        mImageList.add(it)
                        if (position == i) {
                            positionTemp = mImageList.size - 1
                        }
                    }
                }
            }
        } else {
            // When videos exist, item 0 is the video and opens the player with the first video's
            // url; only positions from 1 on are images.
            if (position <= 0) {
                //点击进入视频播放界面
                ARouter.getInstance().build("/common/PlayerVideoActivity")
                    .withString("url", mHouseData!!.videos!![0].url!!).navigation(this)
            } else {
                if (mMediaList.isNotEmpty()) {
                    // Starts at 1 to skip the video item, so the viewer list holds images only and
                    // positionTemp is shifted down by one.
                    for (i in 1 until mMediaList.size) {
                        mMediaList[i].url?.let {
                            mImageList.add(it)
                            if (position == i) {
                                positionTemp = mImageList.size - 1
                            }
                        }
                    }
                }
            }
        }

        //点击图片
        if (mImageList.isNotEmpty()) {
            // A new popup is created on every click and replaces the previous reference.
            mViewerPopup = CustomImageViewerPopup(this)
            mViewerPopup!!.setMarginTop().setXPopupImageLoader(SmartGlideImageLoader())
                .setSrcView(parentView.findViewById(R.id.ivPicture), positionTemp)
                .setImageUrls(mImageList).setBackgroundColor(Color.parseColor("#20242E"))

            //查看全部图片
            mViewerPopup!!.getViewAllBtn().setOnClickListener {
                if (!mHouseData?.imgList.isNullOrEmpty()) {
                    ARouter.getInstance()
                        .build("/common/ImgListActivity")
                        .withParcelableArrayList("imgList", mHouseData!!.imgList)
                        .navigation(this, 1)
                }
            }

            XPopup.Builder(this).asCustom(mViewerPopup).show()

            //延迟注册图片查看器监听器，修改指示器的位置
            Handler(Looper.getMainLooper()).postDelayed({
                mViewerPopup!!.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
                    override fun onPageScrolled(
                        position: Int,
                        positionOffset: Float,
                        positionOffsetPixels: Int
                    ) {
                    }

                    override fun onPageSelected(position: Int) {
                        // The callback ignores its results here; the call is made for its category
                        // lookup only.
                        viewpagerChanged(position) { _, _ -> }
                    }

                    override fun onPageScrollStateChanged(state: Int) {
                    }
                })
                viewpagerChanged(positionTemp) { _, _ -> }
            }, 600)

            //指示器标题：分类名(图片数)
            val dataLise = mutableListOf<String>()
            if (!mHouseData?.imgList.isNullOrEmpty()) {
                mHouseData!!.imgList!!.forEach { houseImgType ->
                    dataLise.add("${houseImgType.typeName!!}(${houseImgType.houseInfoImgs?.size ?: ""})")
                }
            }
            initMagicIndicator(mViewerPopup!!, dataLise)
        }
    }

    /**
     *@describe 计算图片所属分类及在分类中的位置，通过 block 回调分类下标和“位置/总数”
     *@param index 图片在查看器中的下标
     */
    fun viewpagerChanged(index: Int, block: (Int, String) -> Unit) {
        if (!mHouseData?.imgList.isNullOrEmpty()) {
            // 已遍历分类在viewpager中占用的最后一个位置
            var lastPosition = -1
            mHouseData!!.imgList!!.forEachIndexed { i, houseImgType ->
                if (houseImgType.houseInfoImgs.isNullOrEmpty()) {
                    // Empty categories take no viewer pages, so they leave lastPosition unchanged
                    // and the next category starts where the previous one ended.
                    return@forEachIndexed
                }
                //当前分类在viewpager中的位置个数
                val rangeSize = houseImgType.houseInfoImgs!!.size

                //上一个位置+当前分类的位置个数
                val currentRange = lastPosition + rangeSize

                //当前下标不超过当前分类的最后位置，即属于当前分类
                if (index <= currentRange) {
                    // Gives the 1-based position inside the category. With two empty-skipped
                    // categories of 3 and 4 images, index 5 gives lastPosition 2 and currentRange
                    // 6, so newPosition is 4 - (6 - 5) = 3, reported as "3/4".
                    val newPosition: Int = (rangeSize - (currentRange - index))
                    block(
                        i,
                        "${newPosition}/${houseImgType.houseInfoImgs!!.size}"
                    )
                    // Returns from the whole function, not just the lambda, so only the first
                    // matching category is reported; an index past every range invokes nothing.
                    return
                }
                lastPosition = currentRange
            }
        }
    }

}
