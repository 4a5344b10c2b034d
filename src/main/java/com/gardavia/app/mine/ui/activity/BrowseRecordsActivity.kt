/*
 * Shows the user's browse records as a paged list of houses with pull-to-refresh and load-more,
 * and lets each house be liked or unliked. Refresh and load-more ask
 * HouseViewModel.getBrowseRecords for a page. The page observed on mPageHouseListState is merged
 * into mHouseList, which showHouseList hands to the adapter. Like clicks call addUserCollect or
 * delUserCollect. The result on mAnyDataState posts a LikeEvent and updates matching rows, and
 * LikeEvents received from EventBus update rows the same way. initBaseData must create
 * mHouseViewModel before initListener observes it, and the EventBus registration made in
 * initContentView is undone in release.
 */
package com.gardavia.app.mine.ui.activity

import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import com.alibaba.android.arouter.launcher.ARouter
import com.gardavia.app.mine.R
import com.gardavia.app.mine.databinding.ActivityBrowseRecordsBinding
import com.gardavia.common.adapter.HouseListAdapter
import com.gardavia.common.model.bean.House
import com.gardavia.common.model.bean.local.PageHouseDataList
import com.gardavia.common.tools.event.LikeEvent
import com.gardavia.common.tools.log.Log
import com.gardavia.common.ui.base.BaseLoginActivity
import com.gardavia.common.viewmodel.ProcessState
import com.gardavia.common.viewmodel.house.HouseViewModel
import com.scwang.smartrefresh.layout.footer.BallPulseFooter
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class BrowseRecordsActivity : BaseLoginActivity() {

    private lateinit var mBinding: ActivityBrowseRecordsBinding
    lateinit var mHouseViewModel: HouseViewModel
    private lateinit var mHouseListAdapter: HouseListAdapter
    /**
     * Holds every page loaded so far. Later pages are appended and a first page clears it, so it
     * always mirrors the list on screen.
     */
    private val mHouseList = mutableListOf<House>()

    /**
     * The most recent page result. It is null until the first page arrives.
     */
    private var mPageHouseDataList: PageHouseDataList? = null

    override fun initContentView() {
        super.initContentView()
        mBinding = ActivityBrowseRecordsBinding.inflate(layoutInflater)
        setContentView(mBinding.root)

        statusBarSteepStyle()
        mBinding.lttTitle.setCenter("浏览记录").setLeftBtnImg(R.mipmap.ic_title_back_gray).setLeftClickListener { finish() }

        mBinding.sflRefresh.setRefreshHeader(mBezierRadarHeader)
        val footer = BallPulseFooter(this)
        footer.setAnimatingColor(resources.getColor(R.color.popup_color))
        mBinding.sflRefresh.setRefreshFooter(footer)
        //配置初始化
        mBinding.sflRefresh.setOnRefreshListener { mHouseViewModel.getBrowseRecords() }
        mBinding.sflRefresh.setOnLoadMoreListener {
            // Before any page has arrived, load-more falls back to page 1.
            mHouseViewModel.getBrowseRecords(mPageHouseDataList?.nextPage ?: 1)
        }

        // Registers this activity for onLikeEvent. It stays registered until release unregisters
        // it.
        EventBus.getDefault().register(this)
    }

    override fun initBaseData() {
        mHouseViewModel = createViewModel(HouseViewModel::class.java)
    }

    override fun initListener() {
        super.initListener()
        mHouseViewModel.mPageHouseListState.observe(this, Observer {
            if (it == null) {
                return@Observer
            }
            // Both spinners are stopped for every non-null state, failures included, because the
            // observer cannot tell whether a refresh or a load-more produced it.
            mBinding.sflRefresh.finishRefresh(true)
            mBinding.sflRefresh.finishLoadMore(true)
            when (it.state) {
                ProcessState.State.SUCCESS -> {
                    // A successful state without a page leaves the list unchanged.
                    val data = it.data as PageHouseDataList? ?: return@Observer
                    mPageHouseDataList = data
                    // A refresh returns a first page and replaces the list, while later pages are
                    // appended. For example, page 1 with 10 houses and then page 2 with 10 gives
                    // 20 rows, and a following refresh brings the list back to 10.
                    if (data.isFirstPage == true) {
                        mHouseList.clear()
                    }
                    // A missing list here, or a missing hasNextPage below, throws instead of being
                    // skipped.
                    mHouseList.addAll(data.list!!)

                    showHouseList(mHouseList, data.hasNextPage!!)
                }
                else -> {}
            }
        })
        mHouseViewModel.mAnyDataState.observe(this) { state ->
            if (state == null) {
                return@observe
            }
            // The progress dialog opened by a like click is dismissed whatever the outcome.
            dismissMessageDialog()
            when (state.state) {
                ProcessState.State.SUCCESS -> {
                    //发送收藏/取消收藏事件通知，更新列表数据
                    EventBus.getDefault()
                        .post(LikeEvent("${state.data}", state.actionType == ProcessState.ActionType.LIKE))
                    // The state's data, turned into a string, is taken as the estateId of the
                    // house whose like status changed.
                    if (state.actionType == ProcessState.ActionType.LIKE) {
                        refreshLikeStatus("${state.data}", true)
                    } else if (state.actionType == ProcessState.ActionType.UNLIKE) {
                        refreshLikeStatus("${state.data}", false)
                    }
                }
                else -> {}
            }
        }
        //刷新列表
        mHouseViewModel.getBrowseRecords()
    }

    /**
     * Marks like status through the row's id. The click handler treats a null id as not liked and
     * any non-null id as liked, so 0 marks a row liked and null marks it unliked.
     */
    private fun refreshLikeStatus(estateId: String, like: Boolean) {
        // Before the first page is shown there is no adapter and nothing to refresh.
        if (!::mHouseListAdapter.isInitialized) return
        mHouseListAdapter.let { adapter ->
            val list = adapter.data
            if (list.isNullOrEmpty()) {
                return
            }
            val size = list.size
            // Every row with the matching estateId is updated, not only the first one, and each is
            // redrawn on its own.
            for (position in 0 until size) {
                if (adapter.data[position].estateId == estateId) {
                    if (like) {
                        adapter.data[position].id = 0
                    } else {
                        adapter.data[position].id = null
                    }
                    adapter.notifyItemChanged(position)
                }
            }
        }
    }

    private fun showHouseList(data: MutableList<House>, hasNextPage: Boolean) {
        // Load-more stays enabled only while the server reports another page.
        mBinding.sflRefresh.setEnableLoadMore(hasNextPage)

        if (::mHouseListAdapter.isInitialized) {
            mHouseListAdapter.setList(data)
        } else {
            // The adapter and its click handlers are set up once. The handlers capture the list
            // passed on this first call and read houses from it by position.
            mHouseListAdapter = HouseListAdapter(data)
            mBinding.rvList.layoutManager = LinearLayoutManager(this)
            mBinding.rvList.adapter = mHouseListAdapter
            mHouseListAdapter.apply {
                //开启头尾布局
                headerWithEmptyEnable = true
                setOnItemClickListener { _, _, position ->
                    ARouter.getInstance().build("/home/HouseDetailActivity")
                        .withString("estateId", data[position].estateId).navigation()
                }
                setOnItemChildClickListener { _, view, position ->
                    when (view.id) {
                        R.id.acivLike -> {
                            if (mToken.isNullOrEmpty()) {
                                // A user without a token must log in first. After login the house
                                // is always added as a like, without checking its current status.
                                login("登录买房管家，咨询楼盘详情", "一键咨询") {
                                    showMessageDialog()
                                    //收藏楼盘
                                    mHouseViewModel.addUserCollect(data[position].estateId!!)
                                }
                            } else {
                                showMessageDialog()
                                val id = data[position].estateId
                                // The current id decides the action. With a null id the house is
                                // added as a like, otherwise the like is removed.
                                if (mHouseListAdapter.data[position].id == null) {
                                    //收藏楼盘
                                    mHouseViewModel.addUserCollect(id!!)
                                } else {
                                    mHouseViewModel.delUserCollect(id!!)
                                }
                            }
                        }
                    }
                }
            }
        }

        if (data.isEmpty()) {
            // The empty layout is set only when no house has been loaded.
            mHouseListAdapter.setEmptyView(R.layout.layout_list_empty)
        }
    }

    /**
     * Receives like changes posted by any screen, including this one, and applies them on the main
     * thread. Events without an estateId are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onLikeEvent(event: LikeEvent) {
        event.estateId?.let {
            Log.d(tag, "刷新列表$it,isLike = ${event.isLike}")
            refreshLikeStatus(it, event.isLike)
        }
    }

    override fun release() {
        super.release()
        // Pairs with the registration in initContentView, so no events reach the activity after it
        // is released.
        EventBus.getDefault().unregister(this)
    }
}
