/*
 * Shows a paged, pull-to-refresh list of house dynamics, loaded either for all houses (from "1")
 * or for one estate (from "2"). initBaseData creates the view model that the listeners and
 * initListener rely on. initListener starts observing the page state and then issues the first
 * request. Refresh asks again for the first page, and load-more asks for the page after the last
 * one received. Each successful page either replaces or extends mHouseDynamic, which a single
 * adapter, created on the first result, displays.
 */
package com.gardavia.app.mine.ui.activity

import androidx.recyclerview.widget.LinearLayoutManager
import com.alibaba.android.arouter.launcher.ARouter
import com.gardavia.app.mine.R
import com.gardavia.app.mine.databinding.ActivityHouseDynamicBinding
import com.gardavia.common.adapter.DynamicListAdapter
import com.gardavia.common.model.bean.HouseDynamic
import com.gardavia.common.model.bean.local.PageHouseDynamicDataList
import com.gardavia.common.ui.base.BaseActivity
import com.gardavia.common.viewmodel.ProcessState
import com.gardavia.common.viewmodel.house.HouseViewModel
import com.scwang.smartrefresh.layout.footer.BallPulseFooter

class HouseDynamicActivity : BaseActivity() {
    private lateinit var mHouseViewModel: HouseViewModel
    private lateinit var mBinding: ActivityHouseDynamicBinding
    /**
     * Accumulates every loaded page; the adapter is handed this same list, and it is cleared only
     * when a first page arrives.
     */
    private val mHouseDynamic = mutableListOf<HouseDynamic>()
    /**
     * Last page received; its nextPage decides what load-more asks for.
     */
    private var houseDynamicList: PageHouseDynamicDataList? = null
    private var mDynamicListAdapter: DynamicListAdapter? = null

    // Filled in from the intent extras by the ARouter syringe
    @JvmField
    var from: String? = null

    @JvmField
    var estateId: String? = null

    override fun initContentView() {
        super.initContentView()
        mBinding = ActivityHouseDynamicBinding.inflate(layoutInflater)
        setContentView(mBinding.root)
        statusBarSteepStyle()

        mBinding.lttTitle
            .setCenter("楼盘动态")
            .setLeftBtnImg(R.mipmap.ic_title_back_gray)
            .setLeftClickListener { finish() }
        mBinding.sflRefresh.setRefreshHeader(mBezierRadarHeader)
        val footer = BallPulseFooter(this)
        footer.setAnimatingColor(resources.getColor(R.color.popup_color))
        mBinding.sflRefresh.setRefreshFooter(footer)
        mBinding.sflRefresh.setOnRefreshListener {
            // Any other value of from, including null, makes the refresh request nothing.
            when (from) {
                "1" -> {
                    mHouseViewModel.getHouseDynamic()
                }
                "2" -> {
                    mHouseViewModel.getHouseDynamicByEstateId(estateId!!)
                }
            }
        }

        mBinding.sflRefresh.setOnLoadMoreListener {
            when (from) {
                "1" -> {
                    val nextPage = houseDynamicList?.nextPage ?: 1
                    mHouseViewModel.getHouseDynamic(nextPage)
                }
                "2" -> {
                    // Shadows the field so the id is read once; this throws if the route supplied
                    // no estateId.
                    val estateId = estateId!!
                    val nextPage = houseDynamicList?.nextPage ?: 1
                    mHouseViewModel.getHouseDynamicByEstateId(estateId, nextPage)
                }
            }
        }
    }

    override fun initBaseData() {
        mHouseViewModel = createViewModel(HouseViewModel::class.java)
    }

    override fun initListener() {
        super.initListener()
        mHouseViewModel.mPageHouseDynamicListState.observe(this) { state ->
            state ?: return@observe
            // Both the header and footer animations are stopped on every emission, whatever its
            // state, so a failed request does not leave them running.
            mBinding.sflRefresh.finishRefresh(true)
            mBinding.sflRefresh.finishLoadMore(true)
            when (state.state) {
                ProcessState.State.SUCCESS -> {
                    (state.data as PageHouseDynamicDataList?)?.also {
                        houseDynamicList = it
                        // Example: a refresh returns page 1 with isFirstPage true, so the old
                        // items are dropped before adding; a later page 2 is appended after them.
                        if (it.isFirstPage == true) {
                            mHouseDynamic.clear()
                        }
                        mHouseDynamic.addAll(houseDynamicList!!.list!!)
                        showHouseDynamicList(mHouseDynamic, houseDynamicList!!.hasNextPage!!)
                    }
                }
                else -> {

                }
            }
        }

        // The first request is sent once the observer is attached; a from other than "1" or "2"
        // loads nothing.
        when (from) {
            "1" -> {
                mHouseViewModel.getHouseDynamic()
            }
            "2" -> {
                mHouseViewModel.getHouseDynamicByEstateId(estateId!!)
            }
        }
    }

    private fun showHouseDynamicList(houseDynamicList: MutableList<HouseDynamic>, hasNextPage: Boolean) {
        // Load-more is switched off as soon as a page reports no next page.
        mBinding.sflRefresh.setEnableLoadMore(hasNextPage)
        if (mDynamicListAdapter != null) {
            // Later pages reuse the existing adapter and simply pass it the list again.
            mDynamicListAdapter!!.setList(houseDynamicList)
        } else {
            mDynamicListAdapter = DynamicListAdapter(houseDynamicList, from)
            mBinding.rvList.layoutManager = LinearLayoutManager(this)
            mBinding.rvList.adapter = mDynamicListAdapter
            mDynamicListAdapter!!.headerWithEmptyEnable = true
            // Opens the detail route with the tapped item's id, read from the captured list
            // parameter.
            mDynamicListAdapter!!.setOnItemClickListener { adapter, view, position ->
                ARouter.getInstance().build("/mine/HouseDynamicDetailsActivity")
                    .withString("id", houseDynamicList[position].id)
                    .navigation()
            }
        }
        // The empty layout is set only when no items exist after this page.
        if (houseDynamicList.isEmpty()) {
            mDynamicListAdapter!!.setEmptyView(R.layout.layout_list_empty)
        }
    }
}
