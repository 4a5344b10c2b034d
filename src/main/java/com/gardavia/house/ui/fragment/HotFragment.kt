/*
 * Shows a paged list of superior-type houses for the city held in the adCode preference, filtered
 * by a Condition that four pull-down menus edit. Requests go through HouseViewModel, and its
 * page-state observer adds each page to mHouseList, which it then hands to a HouseListAdapter that
 * is built on the first result and reused after that. The pull-down list returns an edited
 * Condition through dismiss() or the onDismiss callback, and onDismiss also reloads. Like and
 * unlike results update adapter items in place and are broadcast as LikeEvent over EventBus, which
 * this fragment itself receives between onCreateView and onDestroyView.
 */
package com.gardavia.house.ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.recyclerview.widget.LinearLayoutManager
import com.alibaba.android.arouter.launcher.ARouter
import com.gardavia.common.adapter.HouseListAdapter
import com.gardavia.common.model.bean.House
import com.gardavia.common.model.bean.local.Condition
import com.gardavia.common.model.bean.local.PageHouseDataList
import com.gardavia.common.tools.event.LikeEvent
import com.gardavia.common.tools.log.Log
import com.gardavia.common.tools.preference.Preference
import com.gardavia.common.ui.base.BaseLoginFragment
import com.gardavia.common.view.LayoutPullMenuList
import com.gardavia.common.viewmodel.ProcessState.ActionType
import com.gardavia.common.viewmodel.ProcessState.State.SUCCESS
import com.gardavia.common.viewmodel.common.ConfigViewModel
import com.gardavia.common.viewmodel.common.LocationViewModel
import com.gardavia.common.viewmodel.house.HouseViewModel
import com.gardavia.house.R
import com.gardavia.house.databinding.FragmentHotBinding
import com.scwang.smartrefresh.layout.footer.BallPulseFooter
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * Implements StatusListener so the shared pull-down list can report its own closing through
 * onDismiss.
 */
class HotFragment : BaseLoginFragment(), LayoutPullMenuList.StatusListener {
    private var mBinding: FragmentHotBinding? = null
    private val mHouseList: MutableList<House> = mutableListOf()
    /**
     * Read and written through the Preference delegate under key adCode, with 510100 passed as the
     * delegate's default; it is copied into mCondition.cityCode before every load.
     */
    private var mAdCode: String by Preference("adCode", "510100")
    /**
     * Last successful page; its nextPage drives load-more, and while this is still null load-more
     * asks for page 1.
     */
    private var mPageHouseDataList: PageHouseDataList? = null
    /**
     * Current filter; it is replaced wholesale by the Condition the pull list returns, which is
     * why loadData re-sets its cityCode.
     */
    private var mCondition: Condition = Condition()
    /**
     * Created in showHouseList on the first successful page, so every other use first checks
     * isInitialized.
     */
    private lateinit var mHouseListAdapter: HouseListAdapter
    internal lateinit var mHouseViewModel: HouseViewModel
    private lateinit var mLocationViewModel: LocationViewModel
    private lateinit var mConfigViewModel: ConfigViewModel
    /**
     * Inflated once in initView and attached as the adapter header when the adapter is created;
     * its clicks start the consultation flow.
     */
    private lateinit var mHeader: AppCompatImageView

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        mBinding = FragmentHotBinding.inflate(inflater, container, false)
        // View models must exist before initListener, which observes them and ends by calling
        // loadData.
        mHouseViewModel = createViewModel(HouseViewModel::class.java)
        mLocationViewModel = createViewModel(LocationViewModel::class.java)
        mConfigViewModel = createViewModel(ConfigViewModel::class.java)
        mCondition.cityCode = mAdCode
        // Registered here and unregistered in onDestroyView, so onLikeEvent only runs while a view
        // exists.
        EventBus.getDefault().register(this)
        initListener()
        initView()
        return mBinding!!.root
    }

    private fun initView() {
        mBinding?.run {
            // Inflated with no parent, so the list supplies its layout params; this one instance
            // is reused as the header.
            mHeader = LayoutInflater.from(context)
                .inflate(R.layout.layout_good_house_header, null) as AppCompatImageView
            lttTitle
                .setCenter("优质房源")
                .setRight1BtnImg(R.mipmap.ic_title_location_gray)
                .setRight1ClickListener { ARouter.getInstance().build("/home/map/MapRoomActivity").navigation() }
                .setRight2BtnImg(R.mipmap.ic_title_search_gray)
                .setRight2ClickListener { ARouter.getInstance().build("/home/search/SearchActivity").navigation() }

            // Each item opens its own pull-down type; tapping the same item again toggles it, as
            // traced in showRegionMenu.
            lpmMenu.initMenu("区域", "价格", "户型", "更多")
                .setMenu1Click { showRegionMenu() }
                .setMenu2Click { showPriceMenu() }
                .setMenu3Click { showRoomCountMenu() }
                .setMenu4Click { showLabelMoreMenu() }

            sflRefresh.setRefreshHeader(mBezierRadarHeader)
            val footer = BallPulseFooter(context)
            footer.setAnimatingColor(resources.getColor(R.color.popup_color))
            sflRefresh.setRefreshFooter(footer)
            sflRefresh.setOnRefreshListener { loadData() }
            sflRefresh.setOnLoadMoreListener {
                // Asks for the page after the last one received; earlier pages stay in mHouseList
                // and the observer appends to it.
                mHouseViewModel.getHouseInfoListByCondition(
                    PageHouseDataList.TYPE_SUPERIOR,
                    mCondition,
                    mPageHouseDataList?.nextPage ?: 1
                )
            }
        }
    }

    /**
     * Re-reads mAdCode on every call, so a changed preference value reaches the next request.
     */
    fun loadData() {
        mCondition.cityCode = mAdCode
        mHouseViewModel.getHouseInfoListByCondition(PageHouseDataList.TYPE_SUPERIOR, mCondition)
    }

    /**
     * Three-way toggle shared by all four show*Menu methods: if the pull list holds another type,
     * highlight only menu 1 and reconfigure it as REGION with ladder count 3 showing mCondition;
     * if REGION is set but hidden, re-show it with show(null) instead of the condition; if it is
     * visible, adopt the Condition returned by dismiss() and clear the highlight.
     */
    private fun showRegionMenu() {
        mBinding?.lpmlMenu?.run {
            when {
                getType() != LayoutPullMenuList.Type.REGION -> {
                    mBinding?.lpmMenu?.menu1Toggle(true)
                    mBinding?.lpmMenu?.menu2Toggle(false)
                    mBinding?.lpmMenu?.menu3Toggle(false)
                    mBinding?.lpmMenu?.menu4Toggle(false)
                    // Menu bar, listener, view models and lifecycle owner are passed again on each
                    // type switch because one pull list view serves all four menus.
                    setLayoutPullMenu(mBinding!!.lpmMenu)
                        .setStatusListener(this@HotFragment)
                        .setLadderCount(3)
                        .setType(LayoutPullMenuList.Type.REGION)
                        .setViewModel(
                            mLocationViewModel,
                            mConfigViewModel,
                            viewLifecycleOwner
                        )
                        .show(mCondition)
                }
                visibility == View.GONE -> {
                    show(null)
                    mBinding?.lpmMenu?.menu1Toggle(true)
                }
                else -> {
                    // Only the condition is taken here; this branch does not call loadData itself.
                    mCondition = dismiss()
                    mBinding?.lpmMenu?.menu1Toggle(false)
                }
            }
        }
    }

    /**
     * Same toggle as showRegionMenu for PRICE on menu 2, with ladder count 2.
     */
    private fun showPriceMenu() {
        mBinding?.lpmlMenu?.run {
            when {
                getType() != LayoutPullMenuList.Type.PRICE -> {
                    mBinding?.lpmMenu?.menu1Toggle(false)
                    mBinding?.lpmMenu?.menu2Toggle(true)
                    mBinding?.lpmMenu?.menu3Toggle(false)
                    mBinding?.lpmMenu?.menu4Toggle(false)
                    setLayoutPullMenu(mBinding!!.lpmMenu)
                        .setStatusListener(this@HotFragment)
                        .setLadderCount(2)
                        .setType(LayoutPullMenuList.Type.PRICE)
                        .setViewModel(
                            mLocationViewModel,
                            mConfigViewModel,
                            viewLifecycleOwner
                        )
                        .show(mCondition)
                }
                visibility == View.GONE -> {
                    show(null)
                    mBinding?.lpmMenu?.menu2Toggle(true)
                }
                else -> {
                    mCondition = dismiss()
                    mBinding?.lpmMenu?.menu2Toggle(false)
                }
            }
        }
    }

    /**
     * Same toggle for ROOM_COUNT on menu 3, with ladder count 1.
     */
    private fun showRoomCountMenu() {
        mBinding?.lpmlMenu?.run {
            when {
                getType() != LayoutPullMenuList.Type.ROOM_COUNT -> {
                    mBinding?.lpmMenu?.menu1Toggle(false)
                    mBinding?.lpmMenu?.menu2Toggle(false)
                    mBinding?.lpmMenu?.menu3Toggle(true)
                    mBinding?.lpmMenu?.menu4Toggle(false)
                    setLayoutPullMenu(mBinding!!.lpmMenu)
                        .setStatusListener(this@HotFragment)
                        .setLadderCount(1)
                        .setType(LayoutPullMenuList.Type.ROOM_COUNT)
                        .setViewModel(
                            mLocationViewModel,
                            mConfigViewModel,
                            viewLifecycleOwner
                        )
                        .show(mCondition)
                }
                visibility == View.GONE -> {
                    show(null)
                    mBinding?.lpmMenu?.menu3Toggle(true)
                }
                else -> {
                    mCondition = dismiss()
                    mBinding?.lpmMenu?.menu3Toggle(false)
                }
            }
        }
    }

    /**
     * Same toggle for MORE on menu 4; ladder count -1 is passed as is.
     */
    private fun showLabelMoreMenu() {
        mBinding?.lpmlMenu?.run {
            when {
                getType() != LayoutPullMenuList.Type.MORE -> {
                    mBinding?.lpmMenu?.menu1Toggle(false)
                    mBinding?.lpmMenu?.menu2Toggle(false)
                    mBinding?.lpmMenu?.menu3Toggle(false)
                    mBinding?.lpmMenu?.menu4Toggle(true)
                    setLayoutPullMenu(mBinding!!.lpmMenu)
                        .setStatusListener(this@HotFragment)
                        .setLadderCount(-1)
                        .setType(LayoutPullMenuList.Type.MORE)
                        .setViewModel(
                            mLocationViewModel,
                            mConfigViewModel,
                            viewLifecycleOwner
                        )
                        .show(mCondition)
                }
                visibility == View.GONE -> {
                    show(null)
                    mBinding?.lpmMenu?.menu4Toggle(true)
                }
                else -> {
                    mCondition = dismiss()
                    mBinding?.lpmMenu?.menu4Toggle(false)
                }
            }
        }
    }

    private fun initListener() {
        // Spinners stop for every non-null state, so a failed request also ends the refresh or
        // load-more animation; only SUCCESS touches the list.
        mHouseViewModel.mPageHouseListState.observe(
            viewLifecycleOwner
        ) {
            if (it == null) return@observe
            mBinding!!.sflRefresh.finishRefresh(true)
            mBinding!!.sflRefresh.finishLoadMore(true)
            when (it.state) {
                SUCCESS -> {
                    // A SUCCESS with null data returns early and keeps the previous page, so
                    // nextPage stays unchanged.
                    mPageHouseDataList = it.data ?: return@observe
                    // A first page starts the accumulated list over, for example after refresh or
                    // a filter change, and is the only time the total is toasted; later pages are
                    // appended.
                    if (mPageHouseDataList?.isFirstPage == true) mHouseList.clear()
                    if (mPageHouseDataList?.isFirstPage == true) {
                        toast("共找到" + mPageHouseDataList?.total + "个楼盘")
                    }
                    // mHouseList holds every page so far, so showHouseList always receives the
                    // full list rather than one page.
                    mHouseList.addAll(mPageHouseDataList!!.list!!)
                    showHouseList(mHouseList, mPageHouseDataList!!.hasNextPage!!)
                }
                else -> {
                }
            }
        }
        mHouseViewModel.mAnyDataState.observe(
            viewLifecycleOwner
        ) {
            if (it == null) return@observe
            // Closes the progress dialog opened before like and consultation requests; this
            // happens for every non-null state, failures included.
            dismissMessageDialog()
            when (it.state) {
                SUCCESS -> {
                    // it.data serves as the estate id, and isLike is true only for a LIKE action;
                    // onLikeEvent here receives the event too.
                    EventBus.getDefault().post(
                        LikeEvent(
                            it.data.toString(),
                            it.actionType == ActionType.LIKE
                        )
                    )
                    // This local update and the one in onLikeEvent write the same id value for the
                    // same estate.
                    when (it.actionType) {
                        ActionType.LIKE -> refreshLikeStatus(it.data.toString(), true)
                        ActionType.UNLIKE -> refreshLikeStatus(it.data.toString(), false)
                        // A successful consultation request shows the confirmation dialog instead
                        // of touching the list.
                        ActionType.ASK_CASH_BACK -> showDialogSubSuccess(
                            R.mipmap.ic_collected,
                            "提交成功",
                            "您已成功预约，稍后楼盘管家将联系您了解需求，为您定制专属置业报告。"
                        )
                        else -> {
                        }
                    }
                }
                else -> {
                }
            }
        }
        // The first load is requested only after both observers are attached, so its result is not
        // missed.
        loadData()
    }

    // A non-null id marks the house as collected by the user
    private fun refreshLikeStatus(estateId: String, isLike: Boolean) {
        // The adapter only exists after the first successful page; before then there is nothing to
        // refresh.
        if (::mHouseListAdapter.isInitialized && mHouseListAdapter.data.isNotEmpty()) {
            // Every item whose estateId matches is updated, duplicates included; with no match the
            // list is still redrawn.
            for (index in mHouseListAdapter.data.indices) {
                if (mHouseListAdapter.data[index].estateId == estateId) {
                    if (isLike) {
                        // The like click handler checks only null versus non-null, so 0 serves as
                        // the collected marker.
                        mHouseListAdapter.data[index].id = 0
                    } else {
                        mHouseListAdapter.data[index].id = null
                    }
                }
            }
            // Redraws the whole list, header included, because changed positions are not tracked.
            mHouseListAdapter.notifyDataSetChanged()
        }
    }

    private fun showHouseList(houseList: MutableList<House>, hasNextPage: Boolean) {
        mBinding!!.run {
            // Load-more is switched off once a page reports hasNextPage false.
            sflRefresh.setEnableLoadMore(hasNextPage)
            // The adapter, header and click listeners are set up once per view; later pages only
            // replace the data.
            if (::mHouseListAdapter.isInitialized && this.rvList.adapter != null) {
                mHouseListAdapter.setList(houseList)
            } else {
                // Built on houseList, which is mHouseList, so the position lookups in the
                // listeners below read that same list.
                mHouseListAdapter = HouseListAdapter(houseList)
                mHouseListAdapter.setHeaderView(mHeader)
                // Without a token the user logs in first; with one, showDialogSubPrepare gets two
                // callbacks that both end in showMessageDialog and addVisitRecord("", "", 8), the
                // first after going through messageLogin.
                mHeader.setOnClickListener {
                    if (mToken.isEmpty()) {
                        login("登录买房管家，咨询返现活动", "一键咨询") {
                            showMessageDialog()
                            mHouseViewModel.addVisitRecord("", "", 8)
                        }
                    } else {
                        showDialogSubPrepare(
                            R.mipmap.ic_building_normal,
                            "咨询返现活动",
                            "楼盘管家，深度解答！", "确认", {
                                messageLogin("登录买房管家，咨询返现活动", "一键咨询") {
                                    showMessageDialog()
                                    mHouseViewModel.addVisitRecord("", "", 8)
                                }
                            }, {
                                showMessageDialog()
                                mHouseViewModel.addVisitRecord("", "", 8)
                            })
                    }
                }
                this.rvList.layoutManager = LinearLayoutManager(requireContext())
                this.rvList.adapter = mHouseListAdapter
                // Keeps the header visible when the empty view is shown.
                mHouseListAdapter.headerWithEmptyEnable = true
                // Opens the detail page for the estateId at the clicked position of houseList.
                mHouseListAdapter.setOnItemClickListener { _, _, position ->
                    ARouter.getInstance().build("/home/HouseDetailActivity")
                        .withString("estateId", houseList[position].estateId)
                        .navigation()
                }
                mHouseListAdapter.setOnItemChildClickListener { _, view, position ->
                    when (view.id) {
                        // Without a token the login callback always adds a collection, whatever
                        // the item's state; with a token, the item's id chooses between add and
                        // delete.
                        R.id.acivLike -> if (mToken.isEmpty()) {
                            login("登录买房管家，咨询楼盘详情", "一键登录") {
                                mHouseViewModel.addUserCollect(houseList[position].estateId!!)
                            }
                        } else {
                            showMessageDialog()
                            val item = mHouseListAdapter.data[position]
                            if (item.id == null) {
                                mHouseViewModel.addUserCollect(houseList[position].estateId!!)
                            } else {
                                mHouseViewModel.delUserCollect(houseList[position].estateId!!)
                            }
                        }
                    }
                }
            }
            // The empty view is set only for an empty list; when a later list has items, setList
            // shows them.
            if (houseList.isEmpty()) {
                mHouseListAdapter.setEmptyView(R.layout.layout_list_empty)
            }
        }
    }

    /**
     * Runs on the main thread because it changes adapter data; events without an estateId are
     * dropped.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onLikeEvent(event: LikeEvent) {
        if (event.estateId == null) return
        Log.d(tag, "刷新列表${event.estateId},isLike = ${event.isLike}")
        refreshLikeStatus(event.estateId!!, event.isLike)
    }

    /**
     * Called when the pull list closes itself: adopt its condition, clear all four highlights and
     * reload.
     */
    override fun onDismiss(condition: Condition) {
        mCondition = condition
        mBinding?.lpmMenu?.menu1Toggle(false)
        mBinding?.lpmMenu?.menu2Toggle(false)
        mBinding?.lpmMenu?.menu3Toggle(false)
        mBinding?.lpmMenu?.menu4Toggle(false)
        loadData()
    }

    /**
     * Back hides an open pull list directly rather than through dismiss(), so mCondition is kept
     * and nothing reloads; the press is consumed, otherwise the base class decides.
     */
    override fun onBackPressed(): Boolean {
        mBinding?.lpmlMenu?.run {
            if (visibility == View.VISIBLE) {
                visibility = View.GONE
                mBinding?.lpmMenu?.menu1Toggle(false)
                mBinding?.lpmMenu?.menu2Toggle(false)
                mBinding?.lpmMenu?.menu3Toggle(false)
                mBinding?.lpmMenu?.menu4Toggle(false)
                return true
            }
        }
        return super.onBackPressed()
    }

    override fun onDestroyView() {
        // Pairs with the register call in onCreateView, so the next onCreateView can register
        // again without EventBus refusing a duplicate.
        EventBus.getDefault().unregister(this)
        super.onDestroyView()
    }
}
