/*
 * Shows a paged list of houses for the stored city, narrowed by a Condition that four pull-down
 * menus edit. The view models are created in initBaseData, which also scopes the filter to the
 * stored city code. initListener observes the page and like-action states and then asks for the
 * first page. Each page either replaces or extends mHouseList, which showHouseList binds to one
 * adapter created on the first result. Like and unlike results are broadcast over EventBus and
 * also applied here, so every screen that lists the house can update the same row flag.
 */
package com.gardavia.app.home.ui.activity.filter

import android.view.View
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import com.alibaba.android.arouter.launcher.ARouter
import com.gardavia.app.home.R
import com.gardavia.app.home.databinding.ActivityFilterBinding
import com.gardavia.common.adapter.HouseListAdapter
import com.gardavia.common.model.bean.House
import com.gardavia.common.model.bean.local.Condition
import com.gardavia.common.model.bean.local.PageHouseDataList
import com.gardavia.common.tools.event.LikeEvent
import com.gardavia.common.tools.log.Log
import com.gardavia.common.tools.preference.Preference
import com.gardavia.common.ui.base.BaseLoginActivity
import com.gardavia.common.view.LayoutPullMenuList.StatusListener
import com.gardavia.common.view.LayoutPullMenuList.Type
import com.gardavia.common.viewmodel.ProcessState.ActionType
import com.gardavia.common.viewmodel.ProcessState.State
import com.gardavia.common.viewmodel.common.ConfigViewModel
import com.gardavia.common.viewmodel.common.LocationViewModel
import com.gardavia.common.viewmodel.house.HouseViewModel
import com.scwang.smartrefresh.layout.footer.BallPulseFooter
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * Implements StatusListener so the shared pull-down menu can hand its edited Condition back
 * through onDismiss.
 */
class LocalHouseActivity : BaseLoginActivity(), StatusListener {

    private lateinit var mBinding: ActivityFilterBinding
    /**
     * Assigned in initBaseData; the refresh and load-more listeners read it only when the user
     * triggers them.
     */
    lateinit var mHouseViewModel: HouseViewModel

    /**
     * 定位页面控制器
     */
    private lateinit var mLocationViewModel: LocationViewModel

    /**
     * 配置页面控制器
     */
    private lateinit var mConfigViewModel: ConfigViewModel

    /**
     * Delegated to Preference under the key "adCode"; the value seeds mCondition.cityCode in
     * initBaseData.
     */
    private var mAdCode: String by Preference("adCode", "510100")
    /**
     * Delegated to Preference under the key "currentCity"; it is only used to build the title
     * text.
     */
    private var mCurrentCity: String by Preference("currentCity", "成都市")

    /**
     * 楼盘列表分页数据
     */
    private var mPageHouseDataList: PageHouseDataList? = null

    /**
     * 楼盘列表适配器
     */
    private var mHouseListAdapter: HouseListAdapter? = null

    /**
     * 楼盘列表数据
     */
    private val mHouseList: MutableList<House> = ArrayList()

    /**
     * 筛选条件
     */
    private var mCondition: Condition = Condition()

    override fun initContentView() {
        super.initContentView()
        mBinding = ActivityFilterBinding.inflate(layoutInflater)
        setContentView(mBinding.root)
        statusBarSteepStyle()

        // The left button and the back key share goBack, so either one closes an open filter menu
        // before leaving the screen.
        mBinding.lttTitle.setCenter("${mCurrentCity}好房")
            .setLeftBtnImg(R.mipmap.ic_title_back_gray)
            .setLeftClickListener {
                goBack()
            }
            .setRight1BtnImg(R.mipmap.ic_title_location_gray)
            .setRight1ClickListener {
                ARouter.getInstance().build("/home/map/MapRoomActivity").navigation()
            }
            .setRight2BtnImg(R.mipmap.ic_title_search_gray)
            .setRight2ClickListener {
                ARouter.getInstance().build("/home/search/SearchActivity").navigation()
            }

        mBinding.lpmMenu.initMenu("区域", "价格", "户型", "更多")
            .setMenu1Click { showRegionMenu() } // 显示区域菜单栏
            .setMenu2Click { showPriceMenu() } // 显示价格菜单栏
            .setMenu3Click { showRoomCountMenu() } // 显示户型菜单栏
            .setMenu4Click { showLabelMoreMenu() } // 显示更多菜单栏

        // 下拉刷新
        mBinding.sflRefresh.setRefreshHeader(mBezierRadarHeader)
        // The load-more footer is built in code so its dots can take the popup colour from
        // resources.
        val ballPulseFooter = BallPulseFooter(this)
        ballPulseFooter.setAnimatingColor(resources.getColor(R.color.popup_color))
        mBinding.sflRefresh.setRefreshFooter(ballPulseFooter)

        // Pull-to-refresh passes no page number, unlike load-more below, and reuses whatever
        // filter is currently stored.
        mBinding.sflRefresh.setOnRefreshListener {
                mHouseViewModel.getHouseInfoListByCondition(PageHouseDataList.TYPE_LOCAL, mCondition)
        }

        mBinding.sflRefresh.setOnLoadMoreListener {
                // Asks for the page after the last one received; before any page has arrived,
                // mPageHouseDataList is null and page 1 is requested.
                mHouseViewModel.getHouseInfoListByCondition(PageHouseDataList.TYPE_LOCAL, mCondition, mPageHouseDataList?.nextPage ?: 1)
        }

        // Paired with unregister in release. Because this activity posts LikeEvent too, it also
        // receives its own posts in onLikeEvent.
        EventBus.getDefault().register(this)
    }

    override fun initBaseData() {
        mHouseViewModel = this.createViewModel(HouseViewModel::class.java)
        mLocationViewModel = this.createViewModel(LocationViewModel::class.java)
        mConfigViewModel = this.createViewModel(ConfigViewModel::class.java)

        // Every request starts scoped to the stored city; the menus edit other fields of the same
        // Condition.
        mCondition.cityCode = mAdCode
    }

    override fun initListener() {
        super.initListener()
        mHouseViewModel.mPageHouseListState.observe(this, Observer { processState ->
            if (processState == null) {
                return@Observer
            }
            // Both indicators are stopped on every state, failures included, so neither spinner is
            // left running. Only one of them is active at a time.
            mBinding.sflRefresh.finishRefresh(true)
            mBinding.sflRefresh.finishLoadMore(true)
            when (processState.state) {
                State.SUCCESS -> {
                    //成功
                    mPageHouseDataList = processState.data as PageHouseDataList? ?: return@Observer
                    // A first page replaces the accumulated rows and reports the total; a later
                    // page appends. For example, two pages of 10 leave 20 rows, and a refresh
                    // returning 10 resets the list to 10.
                    if (mPageHouseDataList?.isFirstPage == true) {
                        mHouseList.clear()
                        toast("共找到${mPageHouseDataList?.total}个楼盘")
                    }
                    // Both the page list and hasNextPage are force-unwrapped, so a success without
                    // them throws here.
                    mHouseList.addAll(mPageHouseDataList!!.list!!)
                    showHouseList(mHouseList, mPageHouseDataList!!.hasNextPage!!)
                }
                else -> {
                }
            }
        })
        mHouseViewModel.mAnyDataState.observe(this, Observer { processState ->
            if (processState == null) {
                return@Observer
            }
            // Closes the progress dialog that the like button shows before calling addUserCollect
            // or delUserCollect.
            dismissMessageDialog()
            when (processState.state) {
                State.SUCCESS -> {
                    // isLike is true only for LIKE, so any other successful action type is
                    // broadcast as an unlike. Other registered screens update their own rows from
                    // this event.
                    EventBus.getDefault().post(LikeEvent(processState.data.toString(), processState.actionType == ActionType.LIKE))
                    if (processState.actionType == ActionType.LIKE) {
                        refreshLikeStatus(processState.data.toString(), true)
                    }
                    if (processState.actionType == ActionType.UNLIKE) {
                        refreshLikeStatus(processState.data.toString(), false)
                    }
                }
                else -> {
                }
            }
        })
        // Initial load with the city-only condition.
        mHouseViewModel.getHouseInfoListByCondition(PageHouseDataList.TYPE_LOCAL, mCondition)
    }

    /**
     * 刷新收藏状态
     */
    private fun refreshLikeStatus(estateId: String, isLike: Boolean) {
        // The id field doubles as the like flag in this list: 0 marks a liked house, null marks
        // one not liked. The click handler below reads the same convention to choose add or
        // delete.
        // Before the first page is shown there is no adapter and nothing to refresh.
        if (mHouseListAdapter?.data?.isNotEmpty() == true) {
            // Scans every row instead of stopping at the first match, so duplicate estateIds are
            // all updated.
            for (i in mHouseListAdapter!!.data.indices) {
                if (mHouseListAdapter!!.data[i].estateId == estateId) {
                    if (isLike) {
                        // The id field doubles as the like flag in this list: 0 marks a liked
                        // house and null one that is not liked. The click handler reads the same
                        // convention to choose add or delete.
                        mHouseListAdapter!!.data[i].id = 0
                    } else {
                        mHouseListAdapter!!.data[i].id = null
                    }
                    mHouseListAdapter!!.notifyItemChanged(i)
                }
            }
        }
    }

    /**
     * 显示区域菜单栏
     * */
    private fun showRegionMenu() {
        // All four menus share one pull-down layout. Its type records which category is loaded
        // into it, so the first tap on another category rebuilds it with the current Condition.
        val lplMenu = mBinding.lpmlMenu
        if (lplMenu.getType() != Type.REGION) { //仅限同一个分类做展开收缩处理
            mBinding.lpmMenu.menu1Toggle(true)
            mBinding.lpmMenu.menu2Toggle(false)
            mBinding.lpmMenu.menu3Toggle(false)
            mBinding.lpmMenu.menu4Toggle(false)
            lplMenu.setLayoutPullMenu(mBinding.lpmMenu)
                .setStatusListener(this)
                .setLadderCount(3)
                .setType(Type.REGION)
                .setViewModel(mLocationViewModel, mConfigViewModel, this)
                .show(mCondition)
        } else {
            if (lplMenu.visibility == View.GONE) {
                // Reopening the same category passes null instead of mCondition, so the layout
                // keeps the selections it already holds.
                lplMenu.show(null)
                mBinding.lpmMenu.menu1Toggle(true)
            } else {
                // Closing by tapping the same tab stores the returned Condition but starts no
                // request. Only onDismiss reloads the list.
                mCondition = lplMenu.dismiss()
                mBinding.lpmMenu.menu1Toggle(false)
            }
        }
    }

    /**
     * 显示价格筛选栏
     * */
    private fun showPriceMenu() {
        val lplMenu = mBinding.lpmlMenu
        if (lplMenu.getType() != Type.PRICE) { //仅限同一个分类做展开收缩处理
            mBinding.lpmMenu.menu1Toggle(false)
            mBinding.lpmMenu.menu2Toggle(true)
            mBinding.lpmMenu.menu3Toggle(false)
            mBinding.lpmMenu.menu4Toggle(false)
            lplMenu.setLayoutPullMenu(mBinding.lpmMenu)
                .setStatusListener(this)
                .setLadderCount(2)
                .setType(Type.PRICE)
                .setViewModel(mLocationViewModel, mConfigViewModel, this)
                .show(mCondition)
        } else {
            if (lplMenu.visibility == View.GONE) {
                lplMenu.show(null)
                mBinding.lpmMenu.menu2Toggle(true)
            } else {
                mCondition = lplMenu.dismiss()
                mBinding.lpmMenu.menu2Toggle(false)
            }

        }
    }

    /**
     * 显示户型筛选
     * */
    private fun showRoomCountMenu() {
        val lplMenu = mBinding.lpmlMenu
        // The same pattern as showRegionMenu; each menu passes its own ladder count and type.
        if (lplMenu.getType() != Type.ROOM_COUNT) { //仅限同一个分类做展开收缩处理
            mBinding.lpmMenu.menu1Toggle(false)
            mBinding.lpmMenu.menu2Toggle(false)
            mBinding.lpmMenu.menu3Toggle(true)
            mBinding.lpmMenu.menu4Toggle(false)
            lplMenu.setLayoutPullMenu(mBinding.lpmMenu)
                .setStatusListener(this)
                .setLadderCount(1)
                .setType(Type.ROOM_COUNT)
                .setViewModel(mLocationViewModel, mConfigViewModel, this)
                .show(mCondition)
        } else {
            if (lplMenu.visibility == View.GONE) {
                lplMenu.show(null)
                mBinding.lpmMenu.menu3Toggle(true)
            } else {
                mCondition = lplMenu.dismiss()
                mBinding.lpmMenu.menu3Toggle(false)
            }
        }

    }

    /**
     * 显示更多筛选
     * */
    private fun showLabelMoreMenu() {
        val lplMenu = mBinding.lpmlMenu
        // The same pattern as the other menus, with a ladder count of -1.
        if (lplMenu.getType() != Type.MORE) { //仅限同一个分类做展开收缩处理
            mBinding.lpmMenu.menu1Toggle(false)
            mBinding.lpmMenu.menu2Toggle(false)
            mBinding.lpmMenu.menu3Toggle(false)
            mBinding.lpmMenu.menu4Toggle(true)
            lplMenu.setLayoutPullMenu(mBinding.lpmMenu)
                .setStatusListener(this)
                .setLadderCount(-1)
                .setType(Type.MORE)
                .setViewModel(mLocationViewModel, mConfigViewModel, this)
                .show(mCondition)
        } else {
            if (lplMenu.visibility == View.GONE) {
                lplMenu.show(null)
                mBinding.lpmMenu.menu4Toggle(true)
            } else {
                mCondition = lplMenu.dismiss()
                mBinding.lpmMenu.menu4Toggle(false)
            }
        }
    }

    /**
     * 显示楼盘列表
     * @param houseList 楼盘列表
     * @param hasNextPage 是否有下一页
     */
    private fun showHouseList(houseList: MutableList<House>, hasNextPage: Boolean) {
        // Load-more is enabled only while the server reports another page, so the last page turns
        // it off.
        mBinding.sflRefresh.setEnableLoadMore(hasNextPage)
        // 初始化列表
        if (mHouseListAdapter != null) {
            // After the first page the adapter already exists, and only its data is replaced.
            mHouseListAdapter!!.setList(houseList)
        } else {
            // The adapter is created once. The click lambdas below capture houseList, which is
            // always the same mHouseList instance, so positions stay valid after later pages are
            // appended.
            mHouseListAdapter = HouseListAdapter(houseList)
            mBinding.rvList.layoutManager = LinearLayoutManager(this)
            mBinding.rvList.adapter = mHouseListAdapter
            mHouseListAdapter!!.headerWithEmptyEnable = true
            // 楼盘条目点击事件
            mHouseListAdapter!!.setOnItemClickListener { _, _, position ->
                ARouter.getInstance().build("/home/HouseDetailActivity").withString("estateId", houseList[position].estateId).navigation()
            }
            // 收藏点击事件
            mHouseListAdapter!!.setOnItemChildClickListener { _, view, position ->
                if (view.id == R.id.acivLike) {
                    // Without a token the user logs in first, and the callback always adds the
                    // like without checking the row's current flag.
                    if (mToken.isNullOrEmpty()) {
                        login("登录买房管家，咨询楼盘详情", "一键登录") {
                            showMessageDialog()
                            mHouseViewModel.addUserCollect(houseList[position].estateId!!)
                        }
                    } else {
                        showMessageDialog()
                        // A null id means not liked, so the tap adds the like; any other value
                        // removes it.
                        if (mHouseListAdapter!!.data[position].id == null) { //收藏楼盘
                            mHouseViewModel.addUserCollect(houseList[position].estateId!!)
                        } else { //取消收藏楼盘
                            mHouseViewModel.delUserCollect(houseList[position].estateId!!)
                        }
                    }
                }
            }
        }
        // The empty view is installed only when no rows are left, for example when a filter
        // matches nothing.
        if (houseList.isEmpty()) {
            mHouseListAdapter!!.setEmptyView(R.layout.layout_list_empty)
        }
    }

    /**
     * 收藏事件
     * @param event 事件
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onLikeEvent(event: LikeEvent) {
        // Events without an estateId are ignored. Otherwise the matching rows take the posted
        // state, whether it came from this screen or another one.
        if (event.estateId != null) {
            Log.d(tag, "${"刷新列表"}${event.estateId},isLike = ${event.isLike}")
            refreshLikeStatus(event.estateId!!, event.isLike)
        }
    }

    /**
     * Called by the pull-down menu when it closes itself. It adopts the edited Condition, clears
     * all four tab highlights, and reloads from the first page.
     */
    override fun onDismiss(condition: Condition) {
        mCondition = condition
        mBinding.lpmMenu.menu1Toggle(false)
        mBinding.lpmMenu.menu2Toggle(false)
        mBinding.lpmMenu.menu3Toggle(false)
        mBinding.lpmMenu.menu4Toggle(false)
        mHouseViewModel.getHouseInfoListByCondition(PageHouseDataList.TYPE_LOCAL, mCondition)
    }

    private fun goBack() {
        // Hiding the open menu this way discards its pending selections, because dismiss is not
        // called. A second back press then finishes the activity.
        if (mBinding.lpmlMenu.visibility == View.VISIBLE) {
            mBinding.lpmlMenu.visibility = View.GONE
            mBinding.lpmMenu.menu1Toggle(false)
            mBinding.lpmMenu.menu2Toggle(false)
            mBinding.lpmMenu.menu3Toggle(false)
            mBinding.lpmMenu.menu4Toggle(false)
        } else {
            finish()
        }
    }

    override fun onBackPressed() {
        goBack()
    }

    /**
     * Stops EventBus delivery to this activity once the base class releases it.
     */
    override fun release() {
        super.release()
        EventBus.getDefault().unregister(this)
    }
}
