/*
 * Lists the estates the signed-in user has collected, page by page, and lets the user uncollect
 * one. HouseViewModel makes the requests: pull-to-refresh and the first call in initListener load
 * a page, and load-more asks for the stored next page. The page observer collects the rows in
 * mHouseList, and showHouseList hands them to one adapter. A successful uncollect broadcasts a
 * LikeEvent and drops the row; LikeEvents from other screens also arrive while the screen is
 * registered. mHouseViewModel is lateinit, so initBaseData must create it before any listener uses
 * it.
 */
package com.gardavia.app.mine.ui.activity

import androidx.recyclerview.widget.LinearLayoutManager
import com.alibaba.android.arouter.launcher.ARouter
import com.gardavia.app.mine.R
import com.gardavia.app.mine.databinding.ActivityCollectedEstateBinding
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

class CollectedEstateActivity : BaseLoginActivity() {

    private lateinit var mBinding: ActivityCollectedEstateBinding

    lateinit var mHouseViewModel: HouseViewModel

    /**
     * The last page result received: its nextPage drives load-more, and its hasNextPage turns the
     * footer on or off.
     */
    private var mPageHouseDataList: PageHouseDataList? = null
    /**
     * Rows from every page loaded so far; it is cleared when a first page arrives.
     */
    private val mHouseList: MutableList<House> = mutableListOf()
    /**
     * Stays null until the first successful page, so refreshLikeStatus has nothing to update
     * before then.
     */
    private var mHouseListAdapter: HouseListAdapter?=null


    override fun initContentView() {
        super.initContentView()
        mBinding = ActivityCollectedEstateBinding.inflate(layoutInflater)

        setContentView(mBinding.root)
        statusBarSteepStyle()
        mBinding.lttTitle.setCenter("收藏的楼盘")
            .setLeftBtnImg(R.mipmap.ic_title_back_gray)
            .setLeftClickListener {
                finish()
            }

        mBinding.sflRefresh.setRefreshHeader(mBezierRadarHeader)
        val ballPulseFooter = BallPulseFooter(this)
        ballPulseFooter.setAnimatingColor(resources.getColor(R.color.popup_color))
        mBinding.sflRefresh.setRefreshFooter(ballPulseFooter)

        mBinding.sflRefresh.setOnRefreshListener {
            mHouseViewModel.getCollectedEstate()
        }
        mBinding.sflRefresh.setOnLoadMoreListener {
            // Before any page has arrived, nextPage is unknown, so load-more falls back to page 1.
            mHouseViewModel.getCollectedEstate(mPageHouseDataList?.nextPage?: 1)
        }
        // Paired with the unregister in release, so this screen stops getting LikeEvent once it is
        // released.
        EventBus.getDefault().register(this)

    }

    override fun initBaseData() {
        mHouseViewModel = createViewModel(HouseViewModel::class.java)
    }

    override fun initListener() {
        super.initListener()

        mHouseViewModel.mPageHouseListState.observe(this) {
            it?.run {
                // Both spinners stop on every result, success or failure, so whichever gesture
                // started the request ends.
                mBinding.sflRefresh.finishRefresh(true)
                mBinding.sflRefresh.finishLoadMore(true)
                when (state) {
                    ProcessState.State.SUCCESS -> {
                        // A success with no data leaves the list and the paging state as they
                        // were.
                        val houseDataList = data ?: return@observe
                        mPageHouseDataList = houseDataList
                        // A null isFirstPage counts as a later page, so its rows are added to the
                        // list rather than replacing it.
                        if (houseDataList.isFirstPage == true) {
                            this@CollectedEstateActivity.mHouseList.clear()
                        }
                        this@CollectedEstateActivity.mHouseList.addAll(mPageHouseDataList!!.list!!)
                        showHouseList(this@CollectedEstateActivity.mHouseList,mPageHouseDataList!!.hasNextPage!!)
                    }
                    //网络请求错误
                    ProcessState.State.FAILURE -> {

                    }
                    ProcessState.State.INIT -> {

                    }
                }
            }
        }
        mHouseViewModel.mAnyDataState.observe(this) {
            it?.run {
                dismissMessageDialog()
                when (state) {
                    ProcessState.State.SUCCESS -> {
                        // The success payload's string form is used as the removed estate id.
                        // Posting also reaches this activity's own onLikeEvent, so
                        // refreshLikeStatus runs twice; the second pass finds no matching row and
                        // only notifies the adapter again.
                        EventBus.getDefault().post(LikeEvent(data.toString(),false))
                        refreshLikeStatus(data.toString(),false)
                    }
                    //网络请求错误
                    ProcessState.State.FAILURE -> {

                    }
                    ProcessState.State.INIT -> {

                    }
                }
            }
        }
        mHouseViewModel.getCollectedEstate()
    }

    /**
     * 取消收藏成功后，刷新列表
     */
    private fun refreshLikeStatus(estateId: String,isLike:Boolean){
        // A collect (like) elsewhere keeps the row; only an uncollect drops it.
        if (isLike) return
        // Before the first page is shown there is no adapter and nothing to refresh.
        mHouseListAdapter ?: return
        // Removes every row whose estateId matches, so all duplicates of the same estate go.
        if(!mHouseListAdapter!!.data.isNullOrEmpty()){
            val iterator = mHouseListAdapter!!.data.iterator()
            while (iterator.hasNext()){
                if (iterator.next().estateId == estateId){
                    iterator.remove()
                }
            }
            mHouseListAdapter?.notifyDataSetChanged()
        }
        // Checked again after removal, so that deleting the last row shows the empty layout.
        if(mHouseListAdapter!!.data.isNullOrEmpty()){
            mHouseListAdapter!!.setEmptyView(R.layout.layout_list_empty)
        }
    }
    private fun showHouseList(houseList: MutableList<House>,isHasNextPage:Boolean) {
        // Load-more is offered only while the result reports another page.
        mBinding.sflRefresh.setEnableLoadMore(isHasNextPage)
        // The adapter is built once; later pages and refreshes only replace its list.
        if (mHouseListAdapter != null) {
            mHouseListAdapter!!.setList(houseList)
        } else {
            mHouseListAdapter = HouseListAdapter(houseList)
            mBinding.rvList.layoutManager = LinearLayoutManager(this)
            mBinding.rvList.adapter = mHouseListAdapter
            mHouseListAdapter!!.headerWithEmptyEnable = true
            // houseList is always mHouseList, so the click handlers index the live combined list
            // rather than a copy of the first page.
            mHouseListAdapter!!.setOnItemClickListener { adapter, view, position ->
                //楼盘详情页面
                ARouter.getInstance()
                    .build("/home/HouseDetailActivity")
                    .withString("estateId", houseList[position].estateId)
                    .navigation()
            }
            mHouseListAdapter!!.setOnItemChildClickListener { adapter, view, position ->
                when (view.id) {
                    R.id.acivLike -> {
                        // Without a token, the login prompt is shown and the uncollect request is
                        // passed to it as its callback.
                        if(mToken.isNullOrEmpty()){
                            login("登录买房管家，咨询返现详情","一键咨询") {
                                showMessageDialog()
                                mHouseViewModel.delUserCollect(houseList[position].estateId!!)
                            }
                        }else{
                            // The dialog stays open until mAnyDataState reports a result.
                            showMessageDialog()
                            mHouseViewModel.delUserCollect(houseList[position].estateId!!)
                        }
                    }
                }
            }
        }
        if(houseList.isNullOrEmpty()){
            mHouseListAdapter!!.setEmptyView(R.layout.layout_list_empty)
        }
    }

    /**
     * 收藏状态变化，刷新列表
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onLikeEvent(event: LikeEvent) {
        event.estateId?.let {
            Log.d(tag, "刷新列表" + event.estateId+",isLike = "+ event.isLike)
            refreshLikeStatus(it,event.isLike)
        }
    }

    override fun release() {
        super.release()
        EventBus.getDefault().unregister(this)
    }
}
