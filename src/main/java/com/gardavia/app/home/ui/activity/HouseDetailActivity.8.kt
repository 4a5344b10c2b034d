package com.gardavia.app.home.ui.activity

import android.content.Context
import android.graphics.Color
import android.os.Handler
import android.os.Looper
import android.view.View
import android.view.animation.AccelerateInterpolator
import android.view.animation.DecelerateInterpolator
import androidx.recyclerview.widget.LinearLayoutManager
import com.alibaba.android.arouter.launcher.ARouter
import com.gardavia.app.home.R
import com.gardavia.app.home.databinding.ActivityHouseDetailBinding
import com.gardavia.app.home.ui.adapter.RoomListAdapter1
import com.gardavia.common.adapter.DynamicListAdapter
import com.gardavia.common.adapter.HouseListAdapter
import com.gardavia.common.adapter.HouseQAListAdapter
import com.gardavia.common.model.bean.Consultant
import com.gardavia.common.model.bean.House
import com.gardavia.common.model.bean.HouseDynamic
import com.gardavia.common.model.bean.HouseQA
import com.gardavia.common.model.bean.Room
import com.gardavia.common.ui.base.BaseLoginActivity
import com.gardavia.common.view.CustomImageViewerPopup
import com.gardavia.common.viewmodel.house.HouseViewModel
import java.util.Timer
import java.util.TimerTask
import java.util.concurrent.TimeUnit
import net.lucode.hackware.magicindicator.buildins.UIUtil
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView

class HouseDetailActivity : BaseLoginActivity() {

    lateinit var estateId: String

    private lateinit var mBinding: ActivityHouseDetailBinding

    private lateinit var mHouseViewModel: HouseViewModel

    //轮播计时器
    private var mPageTimer: Timer? = null
    /**
     * Interval between consultant carousel pages: 3 seconds converted to 3000 milliseconds.
     */
    private val mDelayedTime = TimeUnit.SECONDS.toMillis(3L)

    private var mHouseQAListAdapter: HouseQAListAdapter? = null
    private var mDynamicListAdapter: DynamicListAdapter? = null

    private var mHouseListAdapter: HouseListAdapter? = null
    private var mRoomListAdapter1: RoomListAdapter1? = null
    private fun initMagicIndicator(viewerPopup: CustomImageViewerPopup, dataLise: MutableList<String>) {
        val magicIndicator = viewerPopup.magicIndicator
        val commonNavigator = CommonNavigator(this)
        commonNavigator.adapter = object : CommonNavigatorAdapter() {
            // One indicator entry per image URL; tapping an entry scrolls the viewer to that index
            // with animation.
            override fun getCount() = dataLise.size

            override fun getTitleView(context: Context, index: Int): IPagerTitleView {
                return ColorTransitionPagerTitleView(context).apply {
                    normalColor = Color.WHITE
                    // Normal and selected colours are both white, so titles do not change colour
                    // on selection; only the line indicator marks the current page.
                    selectedColor = Color.WHITE
                    setOnClickListener {
                        viewerPopup.setCurrentItem(index,true)
                    }
                }
            }

            override fun getIndicator(context: Context): IPagerIndicator {

                return LinePagerIndicator(context).apply {
                    // MODE_EXACTLY keeps the line at the fixed 6 dp width with 3 dp height and
                    // corner radius, no matter how wide the title is.
                    mode = LinePagerIndicator.MODE_EXACTLY
                    lineHeight = UIUtil.dip2px(context, 3.0).toFloat()
                    lineWidth = UIUtil.dip2px(context, 6.0).toFloat()
                    roundRadius = UIUtil.dip2px(context, 3.0).toFloat()
                    startInterpolator = AccelerateInterpolator()
                    endInterpolator = DecelerateInterpolator(2.0f)
                    setColors(Color.WHITE)
                }
            }
        }
        magicIndicator.navigator = commonNavigator

    }


    private fun showRoomList(roomList: List<Room>) {
        mRoomListAdapter1.let { adapter ->
            if (adapter == null) {
                // The second argument is true only when a token is present, i.e. the user is
                // logged in; setData passes the same flag on refresh.
                mRoomListAdapter1 = RoomListAdapter1(roomList,mToken.isEmpty().not()).apply {
                    // The click handler captures the roomList given on first creation; later
                    // setData calls do not rebind it.
                    setOnItemClickListener { _, _, position ->
                        ARouter.getInstance()
                            .build("/home/RoomDetailActivity")
                            .withString("roomId", roomList[position].roomId)
                            .navigation()
                    }
                    mBinding.rvRoomTypeList.layoutManager = LinearLayoutManager(this@HouseDetailActivity)
                    mBinding.rvRoomTypeList.adapter = this
                }
            } else {
                adapter.setData(roomList,mToken.isEmpty().not())
            }
        }
        // Runs after the adapter exists in both branches, so the non-null assertion holds; an
        // empty list shows the placeholder layout.
        if (roomList.isEmpty()) {
            mRoomListAdapter1!!.setEmptyView(R.layout.layout_list_empty)
        }
    }

    private fun showHouseQAList(houseQAList: List<HouseQA>?) {
        houseQAList?.let {
            mHouseQAListAdapter.let { adapter ->
                if (adapter == null) {
                    // Created once on first non-null data; later calls only swap the list. A null
                    // list leaves the current contents untouched.
                    mHouseQAListAdapter = HouseQAListAdapter(houseQAList).apply {
                        setOnItemClickListener { _, _, position ->
                            ARouter.getInstance().build("/mine/QADetailActivity").withInt("id", houseQAList[position].id ?: 0).navigation()
                        }
                        mBinding.rvQAList.layoutManager = LinearLayoutManager(this@HouseDetailActivity)
                        mBinding.rvQAList.adapter = this
                    }
                } else {
                    adapter.setList(houseQAList)
                }
            }
        }

    }

    private fun showHouseDynamicList(houseDynamicList: List<HouseDynamic>?) {
        houseDynamicList?.let {
            mDynamicListAdapter.let { adapter ->
                if (adapter == null) {
                    // The adapter is built with the fixed type argument "3"; a null list leaves
                    // the section unchanged.
                    mDynamicListAdapter = DynamicListAdapter(houseDynamicList,"3").apply {
                        setOnItemClickListener { listAdapter, itemView, position ->
                            showHouseDynamicListItemClick(listAdapter, itemView, position)
                        }
                        mBinding.rvHouseDynamicList.layoutManager = LinearLayoutManager(this@HouseDetailActivity)
                        mBinding.rvHouseDynamicList.adapter = this
                    }
                } else {
                    adapter.setList(houseDynamicList)
                }
            }
        }


    }

    private fun showAroundHouseList(houseList: List<House>?) {
        houseList?.let {
            mHouseListAdapter.let { adapter ->
                if (adapter == null) {
                    // Each tap opens another HouseDetailActivity for the nearby estate, so detail
                    // pages can stack.
                    mHouseListAdapter = HouseListAdapter(houseList).apply {
                        setOnItemClickListener { _, _, position ->
                            ARouter.getInstance()
                                .build("/home/HouseDetailActivity")
                                .withString("estateId", houseList[position].estateId)
                                .navigation()
                        }
                        mBinding.rvAroundHouseList.layoutManager = LinearLayoutManager(this@HouseDetailActivity)
                        mBinding.rvAroundHouseList.adapter = this
                    }

                } else {
                    adapter.setList(houseList)
                }
            }
            // The child-click listener is reattached on every call so it captures the newest
            // houseList; positions index into that list.
            mHouseListAdapter?.setOnItemChildClickListener { _, view, position ->
                if (view.id == R.id.acivLike) {
                    if (mToken.isEmpty()) {
                        // Without a token the tap prompts a login instead of toggling; after login
                        // it reopens the detail page of the tapped house rather than retrying the
                        // collect.
                        login("登录买房管家，咨询楼盘详情", "一键登录") {
                            ARouter.getInstance()
                                .build("/home/HouseDetailActivity")
                                .withString("estateId", houseList[position].estateId)
                                .navigation()
                        }
                    } else {
                        // A dialog is shown before the collect request; nothing here dismisses it,
                        // so the response handler must.
                        showMessageDialog()
                        // A null id on the list item is taken to mean the house is not yet
                        // collected, so a tap adds it; a non-null id removes it.
                        if (mHouseListAdapter!!.data[position].id == null) {
                            mHouseViewModel.addUserCollect(houseList[position].estateId!!)
                        } else {
                            mHouseViewModel.delUserCollect(houseList[position].estateId!!)
                        }
                    }

                }
            }
        }
    }


    private var mConsultantList: List<Consultant>? = null
    private fun showConsultant() {
        mConsultantList?.let {
            // A non-empty list shows the section and starts rotation; an empty or null list hides
            // it and leaves any running timer alone.
            if (mConsultantList!!.isNotEmpty()) {
                mBinding.llcConsultant.visibility = View.VISIBLE
                mPageTimer?.cancel()
                // Any earlier timer is cancelled first, so calling this again replaces the
                // rotation instead of stacking a second one that would advance the page twice per
                // tick.
                mPageTimer = Timer("专属顾问计时器").apply {
                    scheduleAtFixedRate(object : TimerTask() {
                        override fun run() {
                            // TimerTask runs on the timer's own background thread, so this branch
                            // is normally the post below; nextPage touches views and must run on
                            // the main thread.
                            if (Looper.getMainLooper() == Looper.myLooper()) {
                                nextPage()
                            } else {
                                Handler(Looper.getMainLooper()).post {
                                    nextPage()
                                }
                            }
                        }

                    }, 0, mDelayedTime)
                }
            } else {
                mBinding.llcConsultant.visibility = View.GONE
            }
        } ?: run {
            mBinding.llcConsultant.visibility = View.GONE
        }

    }

}
