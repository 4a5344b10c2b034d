/*
 * Shows a pull-to-refresh, paged list of houses of the superior type, filtered by a Condition that
 * the user edits through a four-tab pull-down menu, and lets the user like or unlike each house.
 * Setup runs in three steps: initContentView builds the UI and registers for EventBus,
 * initBaseData creates the view models and seeds the city code, and initListener attaches
 * observers and requests the first page. Each page response is appended to mHouseList, which is
 * cleared on the first page, and showHouseList creates the adapter once and reuses it afterward.
 * When a menu reports onDismiss, mCondition is replaced and the list reloads. Each like result is
 * posted as a LikeEvent that this activity also receives, which keeps the heart on matching rows
 * in sync.
 */
package com.gardavia.app.home.ui.activity.filter

import android.view.View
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
import com.gardavia.common.view.LayoutPullMenuList
import com.gardavia.common.viewmodel.ProcessState
import com.gardavia.common.viewmodel.common.ConfigViewModel
import com.gardavia.common.viewmodel.common.LocationViewModel
import com.gardavia.common.viewmodel.house.HouseViewModel
import com.scwang.smartrefresh.layout.footer.BallPulseFooter
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * Implements StatusListener so the shared pull-down menu can hand back its chosen Condition
 * through onDismiss.
 */
class SuperiorHouseActivity : BaseLoginActivity(), LayoutPullMenuList.StatusListener {

    private lateinit var mBinding: ActivityFilterBinding
    lateinit var mHouseViewModel: HouseViewModel

    private lateinit var mLocationViewModel: LocationViewModel
    private lateinit var mConfigViewModel: ConfigViewModel

    /**
     * Holds every page loaded so far. The adapter is first built over this same list, and the item
     * click handlers index into it by adapter position.
     */
    private val mHouseList = mutableListOf<House>()
    private lateinit var mHouseListAdapter: HouseListAdapter

    /**
     * The most recent page response, or null until the first success arrives. Its nextPage value
     * drives load-more.
     */
    private var mPageHouseDataList: PageHouseDataList? = null
    /**
     * The current filter, sent with every list request. A menu replaces it as a whole rather than
     * editing it field by field.
     */
    private var mCondition = Condition()

    /**
     * Backed by a stored preference. It is read once, in initBaseData, into the condition's
     * cityCode.
     */
    private var mAdCode: String by Preference("adCode", "510100")

    override fun initContentView() {
        super.initContentView()
        mBinding = ActivityFilterBinding.inflate(layoutInflater)
        setContentView(mBinding.root)
        statusBarSteepStyle()

        mBinding.apply {
            lttTitle.setCenter("优质房源")
                    .setLeftBtnImg(R.mipmap.ic_title_back_gray)
                    .setLeftClickListener { goBack() }
                    .setRight1BtnImg(R.mipmap.ic_title_location_gray)
                    .setRight1ClickListener { ARouter.getInstance().build("/home/map/MapRoomActivity").navigation() }
                    .setRight2BtnImg(R.mipmap.ic_title_search_gray)
                    .setRight2ClickListener { ARouter.getInstance().build("/home/search/SearchActivity").navigation() }

            lpmMenu.initMenu("区域", "价格", "户型", "更多")
                    .setMenu1Click { showRegionMenu() }
                    .setMenu2Click { showPriceMenu() }
                    .setMenu3Click { showRoomCountMenu() }
                    .setMenu4Click { showLabelMoreMenu() }

            //下拉刷新的样式
            sflRefresh.setRefreshHeader(mBezierRadarHeader)
            val ballPulseFooter = BallPulseFooter(this@SuperiorHouseActivity)
            ballPulseFooter.setAnimatingColor(resources.getColor(R.color.popup_color))
            sflRefresh.setRefreshFooter(ballPulseFooter)
            // A refresh makes the same call as the initial load and passes no page number.
            sflRefresh.setOnRefreshListener { mHouseViewModel.getHouseInfoListByCondition(PageHouseDataList.TYPE_SUPERIOR, mCondition) }
            sflRefresh.setOnLoadMoreListener {
                // Falls back to page 1 when no page has arrived yet or nextPage is null. For
                // example, after a response with nextPage 3, this requests page 3.
                var page = 1
                mPageHouseDataList?.nextPage?.let {
                    page = it
                }
                mHouseViewModel.getHouseInfoListByCondition(PageHouseDataList.TYPE_SUPERIOR, mCondition, page)
            }
        }
        // Paired with the unregister in release. Without it, onLikeEvent never receives like
        // changes made on this or any other screen.
        EventBus.getDefault().register(this)
    }

    override fun initBaseData() {
        mHouseViewModel = createViewModel(HouseViewModel::class.java)
        mLocationViewModel = createViewModel(LocationViewModel::class.java)
        mConfigViewModel = createViewModel(ConfigViewModel::class.java)

        // Seeds the filter with the stored city before initListener issues the first request.
        mCondition.cityCode = mAdCode
    }

    override fun initListener() {
        super.initListener()

        // One observer serves both refresh and load-more, so both spinners are stopped on every
        // non-null state, including states that are not SUCCESS.
        mHouseViewModel.mPageHouseListState.observe(this) {
            if (it == null) return@observe
            mBinding.sflRefresh.finishRefresh(true)
            mBinding.sflRefresh.finishLoadMore(true)

            when (it.state) {
                ProcessState.State.SUCCESS -> {
                    if (it.data != null) {
                        mPageHouseDataList = it.data as PageHouseDataList?
                        if (mPageHouseDataList?.isFirstPage == true) {
                            mHouseList.clear()

                            toast("共找到${mPageHouseDataList?.total}个楼盘")
                        }
                        // A successful response with data must carry both list and hasNextPage,
                        // because the !! assertions throw if either one is null.
                        mHouseList.addAll(mPageHouseDataList!!.list!!)
                        showHouseList(mHouseList, mPageHouseDataList!!.hasNextPage!!)
                    }
                }
                else -> {
                }
            }
        }

        // This state carries like and unlike results, with the estateId in data. The progress
        // dialog is closed whatever the outcome.
        mHouseViewModel.mAnyDataState.observe(this) {
            if (it == null) return@observe
            dismissMessageDialog()
            when (it.state) {
                ProcessState.State.SUCCESS -> {
                    // The event also reaches this activity's own onLikeEvent, which refreshes the
                    // same rows a second time. An action type other than LIKE is posted with
                    // isLike false.
                    EventBus.getDefault().post(LikeEvent(it.data.toString(), it.actionType == ProcessState.ActionType.LIKE))
                    if (it.actionType == ProcessState.ActionType.LIKE) {
                        refreshLikeStatus(it.data.toString(), true)
                    } else if (it.actionType == ProcessState.ActionType.UNLIKE) {
                        refreshLikeStatus(it.data.toString(), false)
                    }
                }
                else -> {
                }
            }
        }

        // First load, using the condition seeded with the stored city code.
        mHouseViewModel.getHouseInfoListByCondition(PageHouseDataList.TYPE_SUPERIOR, mCondition)
    }

    private fun refreshLikeStatus(estateId: String, checked: Boolean) {
        // A non-null id marks a row as liked; 270 reads this to choose between adding and deleting
        // the collect. The loop does not stop at the first match, so every row with this estateId
        // is updated.
        // Before the first page is shown there is no adapter and nothing to refresh.
        if (::mHouseListAdapter.isInitialized && !mHouseListAdapter.data.isNullOrEmpty()) {
            for (index in 0 until mHouseListAdapter.data.size) {
                if (mHouseListAdapter.data[index].estateId == estateId) {
                    if (checked) {
                        mHouseListAdapter.data[index].id = 0
                    } else {
                        mHouseListAdapter.data[index].id = null
                    }
                    mHouseListAdapter.notifyItemChanged(index)
                }
            }
        }
    }

    /**
     * Reopens the shared menu in three ways. Coming from another tab, it sets the tab highlights
     * and reconfigures the menu as REGION, showing it with mCondition. If the menu is already
     * REGION and hidden, it reopens it with show(null). If it is already REGION and visible, it
     * closes it and keeps the Condition that dismiss() returns. The four menu methods differ only
     * in tab index, type and ladder count.
     */
    private fun showRegionMenu() {
        mBinding.lpmlMenu.apply {
            if (getType() != LayoutPullMenuList.Type.REGION) {
                mBinding.lpmMenu.menu1Toggle(true)
                mBinding.lpmMenu.menu2Toggle(false)
                mBinding.lpmMenu.menu3Toggle(false)
                mBinding.lpmMenu.menu4Toggle(false)

                setLayoutPullMenu(mBinding.lpmMenu)
                        .setStatusListener(this@SuperiorHouseActivity)
                        .setLadderCount(3).setType(LayoutPullMenuList.Type.REGION)
                        .setViewModel(mLocationViewModel, mConfigViewModel, this@SuperiorHouseActivity).show(mCondition)
            } else {
                if (visibility == View.GONE) {
                    show(null)
                    mBinding.lpmMenu.menu1Toggle(true)
                } else {
                    mCondition = dismiss()
                    mBinding.lpmMenu.menu1Toggle(false)
                }
            }
        }
    }

    /**
     * Same pattern as showRegionMenu, for the second tab, with type PRICE and ladder count 2.
     */
    private fun showPriceMenu() {
        mBinding.lpmlMenu.apply {
            if (getType() != LayoutPullMenuList.Type.PRICE) {
                mBinding.lpmMenu.menu1Toggle(false)
                mBinding.lpmMenu.menu2Toggle(true)
                mBinding.lpmMenu.menu3Toggle(false)
                mBinding.lpmMenu.menu4Toggle(false)

                setLayoutPullMenu(mBinding.lpmMenu)
                        .setStatusListener(this@SuperiorHouseActivity)
                        .setLadderCount(2).setType(LayoutPullMenuList.Type.PRICE)
                        .setViewModel(mLocationViewModel, mConfigViewModel, this@SuperiorHouseActivity).show(mCondition)
            } else {
                if (visibility == View.GONE) {
                    show(null)
                    mBinding.lpmMenu.menu2Toggle(true)
                } else {
                    mCondition = dismiss()
                    mBinding.lpmMenu.menu2Toggle(false)
                }
            }
        }
    }

    /**
     * Same pattern as showRegionMenu, for the third tab, with type ROOM_COUNT and ladder count 1.
     */
    private fun showRoomCountMenu() {
        mBinding.lpmlMenu.apply {
            if (getType() != LayoutPullMenuList.Type.ROOM_COUNT) {
                mBinding.lpmMenu.menu1Toggle(false)
                mBinding.lpmMenu.menu2Toggle(false)
                mBinding.lpmMenu.menu3Toggle(true)
                mBinding.lpmMenu.menu4Toggle(false)

                setLayoutPullMenu(mBinding.lpmMenu)
                        .setStatusListener(this@SuperiorHouseActivity)
                        .setLadderCount(1).setType(LayoutPullMenuList.Type.ROOM_COUNT)
                        .setViewModel(mLocationViewModel, mConfigViewModel, this@SuperiorHouseActivity).show(mCondition)
            } else {
                if (visibility == View.GONE) {
                    show(null)
                    mBinding.lpmMenu.menu3Toggle(true)
                } else {
                    mCondition = dismiss()
                    mBinding.lpmMenu.menu3Toggle(false)
                }
            }
        }
    }

    /**
     * Same pattern as showRegionMenu, for the fourth tab, with type MORE and ladder count -1.
     */
    private fun showLabelMoreMenu() {
        mBinding.lpmlMenu.apply {
            if (getType() != LayoutPullMenuList.Type.MORE) {
                mBinding.lpmMenu.menu1Toggle(false)
                mBinding.lpmMenu.menu2Toggle(false)
                mBinding.lpmMenu.menu3Toggle(false)
                mBinding.lpmMenu.menu4Toggle(true)

                setLayoutPullMenu(mBinding.lpmMenu)
                        .setStatusListener(this@SuperiorHouseActivity)
                        .setLadderCount(-1).setType(LayoutPullMenuList.Type.MORE)
                        .setViewModel(mLocationViewModel, mConfigViewModel, this@SuperiorHouseActivity).show(mCondition)
            } else {
                if (visibility == View.GONE) {
                    show(null)
                    mBinding.lpmMenu.menu4Toggle(true)
                } else {
                    mCondition = dismiss()
                    mBinding.lpmMenu.menu4Toggle(false)
                }
            }
        }
    }

    /**
     * Load-more is enabled only while the server reports another page. The adapter and its click
     * handlers are created on the first call only, and later calls just pass the list to setList.
     */
    private fun showHouseList(houseList: MutableList<House>, hasNextPage: Boolean) {
        mBinding.sflRefresh.setEnableLoadMore(hasNextPage)
        if (this::mHouseListAdapter.isInitialized) {
            mHouseListAdapter.setList(houseList)
        } else {
            mHouseListAdapter = HouseListAdapter(houseList)
            mBinding.rvList.layoutManager = LinearLayoutManager(this)
            mBinding.rvList.adapter = mHouseListAdapter
            mHouseListAdapter.headerWithEmptyEnable = true

            // The lambda captures the list from the first call. Every call passes mHouseList, so a
            // position here matches the accumulated rows.
            mHouseListAdapter.setOnItemClickListener { _, _, position ->
                ARouter.getInstance().build("/home/HouseDetailActivity")
                        .withString("estateId", houseList[position].estateId)
                        .navigation()
            }
            mHouseListAdapter.setOnItemChildClickListener { _, view, position ->
                if (view.id == R.id.acivLike) {
                    // When there is no token, the callback passed to login always adds a collect,
                    // whatever the row's current state.
                    if (mToken.isNullOrEmpty()) {
                        login("登录买房管家，咨询楼盘详情", "一键登录") {
                            showMessageDialog()
                            mHouseViewModel.addUserCollect(houseList[position].estateId!!)
                        }
                    } else {
                        showMessageDialog()
                        // A null id means the row is not liked yet, so this tap adds it; otherwise
                        // the tap removes it.
                        if (mHouseListAdapter.data[position].id == null) {
                            mHouseViewModel.addUserCollect(houseList[position].estateId!!)
                        } else {
                            mHouseViewModel.delUserCollect(houseList[position].estateId!!)
                        }
                    }
                }
            }
        }

        // Shows the empty layout only when no rows exist, for example when the first page returns
        // zero houses.
        if (houseList.isNullOrEmpty()) {
            mHouseListAdapter.setEmptyView(R.layout.layout_list_empty)
        }
    }

    /**
     * Runs on the main thread because it mutates adapter items and notifies the RecyclerView. An
     * event with a null estateId is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onLikeEvent(event: LikeEvent) {
        if (event.estateId != null) {
            Log.d(tag, "刷新列表" + event.estateId + ",isLike = " + event.isLike)
            refreshLikeStatus(event.estateId!!, event.isLike)
        }
    }

    /**
     * The menu has finished with a final Condition. All four tabs are un-highlighted and the list
     * reloads with the request used for a fresh load.
     */
    override fun onDismiss(condition: Condition) {
        this.mCondition = condition
        mBinding.lpmMenu.menu1Toggle(false)
        mBinding.lpmMenu.menu2Toggle(false)
        mBinding.lpmMenu.menu3Toggle(false)
        mBinding.lpmMenu.menu4Toggle(false)
        mHouseViewModel.getHouseInfoListByCondition(PageHouseDataList.TYPE_SUPERIOR, mCondition)
    }

    /**
     * When the menu is open, the first back press only hides it and clears the tab highlights,
     * leaving mCondition as it was with no reload. The next back press finishes the activity.
     */
    private fun goBack() {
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
     * Unregisters from EventBus so events stop reaching this activity once it is released.
     */
    override fun release() {
        super.release()
        EventBus.getDefault().unregister(this)
    }
}
