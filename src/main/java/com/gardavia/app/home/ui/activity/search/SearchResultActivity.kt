/*
 * Shows a paged house list for a keyword search, for a Condition, or for both when the intent
 * supplies both, each handled by its own view model request. initContentView builds the views and
 * the refresh layout, then registers for EventBus. initListener observes the view model and fires
 * the first page request, so the view model created in initBaseData must exist by then. Pages
 * accumulate in mHouseList and feed the adapter. Collect and uncollect results are posted as
 * LikeEvent and mirrored onto matching rows. release unregisters from EventBus.
 */
package com.gardavia.app.home.ui.activity.search

import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import com.alibaba.android.arouter.launcher.ARouter
import com.gardavia.app.home.R
import com.gardavia.app.home.databinding.ActivitySearchResultBinding
import com.gardavia.common.adapter.HouseListAdapter
import com.gardavia.common.model.bean.House
import com.gardavia.common.model.bean.local.Condition
import com.gardavia.common.model.bean.local.PageHouseDataList
import com.gardavia.common.tools.event.LikeEvent
import com.gardavia.common.tools.log.Log
import com.gardavia.common.tools.preference.Preference
import com.gardavia.common.ui.base.BaseLoginActivity
import com.gardavia.common.viewmodel.ProcessState
import com.gardavia.common.viewmodel.house.HouseViewModel
import com.scwang.smartrefresh.layout.footer.BallPulseFooter
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class SearchResultActivity : BaseLoginActivity() {

    private lateinit var mBinding: ActivitySearchResultBinding
    lateinit var mHouseViewModel : HouseViewModel

    @JvmField
    var keyword: String? = null

    @JvmField
    var condition: Condition? = null

    private lateinit var mHouseListAdapter: HouseListAdapter
    /**
     * Holds rows across pages: it is cleared when a first page arrives and appended to otherwise.
     */
    private val mHouseList: MutableList<House> = ArrayList()

    /**
     * Stored in preferences under "adCode" and sent with every keyword search, including refresh
     * and load-more.
     */
    private var mAdCode: String by Preference("adCode", "510100")

    /**
     * Holds the last page response; it stays null until the first one arrives, so load-more asks
     * for page 1 until then.
     */
    private var mPageHouseDataList: PageHouseDataList?=null

    override fun initContentView() {
        super.initContentView()
        mBinding = ActivitySearchResultBinding.inflate(layoutInflater)
        setContentView(mBinding.root)
        statusBarSteepStyle()

        // The centre text is a placeholder that the first successful page replaces with the total
        // count.
        mBinding.lttTitle
            .setLeftBtnImg(R.mipmap.ic_title_back_gray)
            .setCenter("为您匹配房源?套")
            .setLeftClickListener {
                finish()
            }

        mBinding.sflRefresh.setRefreshHeader(mBezierRadarHeader)
        val footer = BallPulseFooter(this)
        footer.setAnimatingColor(resources.getColor(R.color.popup_color))
        mBinding.sflRefresh.setRefreshFooter(footer)

        // Pull-to-refresh calls the request without a page number, and a first page replaces the
        // list when it arrives.
        mBinding.sflRefresh.setOnRefreshListener {
            if(keyword!=null){
                mHouseViewModel.searchHouseList(mAdCode,keyword!!)
            }
            if(condition!=null){
                mHouseViewModel.getMyDemandHouseInfoList(condition!!)
            }
        }
        mBinding.sflRefresh.setOnLoadMoreListener {
            if(keyword!=null){
                // If the last response had nextPage 3, this requests page 3.
                val intValue = mPageHouseDataList?.nextPage ?: 1
                mHouseViewModel.searchHouseList(mAdCode,keyword!!,intValue)
            }
            if(condition!=null){
                val page = mPageHouseDataList?.nextPage ?: 1
                mHouseViewModel.getMyDemandHouseInfoList(condition!!,page)
            }
        }

        // Must be balanced by the unregister call in release.
        EventBus.getDefault().register(this)
    }

    override fun initBaseData() {
        super.initBaseData()
        mHouseViewModel = createViewModel(HouseViewModel::class.java)
    }

    override fun initListener() {
        super.initListener()

        // Both the refresh and load-more spinners are stopped for any non-null state, so a failed
        // request also ends them.
        mHouseViewModel.mPageHouseListState.observe(this, Observer {
            if(it==null){
                return@Observer
            }
            mBinding.sflRefresh.finishRefresh(true)
            mBinding.sflRefresh.finishLoadMore(true)
            when(it.state){
                ProcessState.State.SUCCESS->{
                    if(it.data == null){
                        return@Observer
                    }
                    mPageHouseDataList = it.data as PageHouseDataList?
                    if (mPageHouseDataList?.isFirstPage==true){
                        mHouseList.clear()
                    }
                    mHouseList.addAll(mPageHouseDataList!!.list!!)

                    // The title shows the server total, which can exceed the rows loaded so far.
                    if(it.data?.total!! >0){
                        mBinding.lttTitle.setCenter("为您匹配房源${(it.data as PageHouseDataList).total}套")
                    }else{
                        mBinding.lttTitle.setCenter("无匹配房源")
                    }

                    // hasNextPage switches load-more on or off for the next scroll.
                    showHouseList(mHouseList,mPageHouseDataList!!.hasNextPage!!)
                }
                else -> {}
            }
        })
        // Handles collect and uncollect results, where data is the estate id and actionType tells
        // which action it was.
        mHouseViewModel.mAnyDataState.observe(this, Observer {
            if(it==null){
                return@Observer
            }

            // Closes the dialog opened by the like click, whatever the outcome.
            dismissMessageDialog()

            when(it.state){
                ProcessState.State.SUCCESS->{
                    // Other subscribers receive the event, and so does this activity, through
                    // onLikeEvent.
                    EventBus.getDefault().post(
                        LikeEvent(
                            it.data.toString(),
                            it.actionType == ProcessState.ActionType.LIKE
                        )
                    )
                    // 刷新
                    when(it.actionType){
                        ProcessState.ActionType.LIKE->{
                            refreshLikeStatus(it.data.toString(),true)
                        }
                        ProcessState.ActionType.UNLIKE->{
                            refreshLikeStatus(it.data.toString(),false)
                        }
                        else -> {}
                    }
                }
                else -> {}
            }
        })
        if(keyword!=null){
            mHouseViewModel.searchHouseList(mAdCode,keyword!!)
        }
        if(condition!=null){
            mHouseViewModel.getMyDemandHouseInfoList(condition!!)
        }
    }

    // 刷新列表中的喜欢状态
    private fun refreshLikeStatus(propId :String,like:Boolean){
        // Before the first result is shown there is no adapter and nothing to refresh.
        if (!::mHouseListAdapter.isInitialized || mHouseListAdapter.data.isNullOrEmpty()) {
            return
        }
        // Every row with a matching estateId is updated, not just the first.
        val mSize: Int = mHouseListAdapter.data.size
        if (mSize > 0) {
            for (i in 0 until mSize) {
                if (mHouseListAdapter.data[i].estateId == propId) {
                    // A non-null id marks a row as liked and null marks it as unliked, which is
                    // the test the like click uses to choose collect or uncollect.
                    if(like){
                        mHouseListAdapter.data[i].id  = 0
                    }else{
                        mHouseListAdapter.data[i].id  = null
                    }
                    mHouseListAdapter.notifyItemChanged(i)
                }
            }
        }
    }

    /**
     * The first call creates the adapter, layout manager and listeners, and later calls only hand
     * the list to setList.
     */
    private fun showHouseList(houseList: MutableList<House>,hasNextPage:Boolean){
        mBinding.sflRefresh.setEnableLoadMore(hasNextPage)

        if(::mHouseListAdapter.isInitialized){
            mHouseListAdapter.setList(houseList)
        }else{
            mHouseListAdapter = HouseListAdapter(houseList)
            // 设置布局管理器
            mBinding.rvRankingList.layoutManager = LinearLayoutManager(this)
            // 设置adapter
            mBinding.rvRankingList.adapter = mHouseListAdapter

            mHouseListAdapter.headerWithEmptyEnable = true
            // 点击事件
            mHouseListAdapter.setOnItemClickListener { _, _, position ->
                ARouter.getInstance().build("/home/HouseDetailActivity")
                    .withString("estateId",houseList[position].estateId)
                    .navigation()
            }
            // For a logged-out user, a tap on the like icon asks for login and then always
            // collects. A logged-in user toggles, based on the row's id.
            mHouseListAdapter.setOnItemChildClickListener{ _, view, position ->
                if(view.id == R.id.acivLike){
                    if (mToken.isNullOrEmpty()) {
                        login("登录买房管家，咨询楼盘详情","一键登录"){
                            showMessageDialog()
                            mHouseViewModel.addUserCollect(houseList[position].estateId!!)
                        }
                    } else {
                        showMessageDialog()
                        // A null id means the row is not liked yet, so the tap adds it; otherwise
                        // the tap removes it.
                        if(mHouseListAdapter.data[position].id==null){
                            mHouseViewModel.addUserCollect(houseList[position].estateId!!)
                        }else{
                            mHouseViewModel.delUserCollect(houseList[position].estateId!!)
                        }
                    }
                }

            }
        }
        // The empty layout is attached only when there are no rows, for example a first page with
        // an empty list.
        if(houseList.isEmpty()){
            mHouseListAdapter.setEmptyView(R.layout.layout_list_empty)
        }
    }

    /**
     * Runs on the main thread, so adapter updates from other screens' like changes are safe to
     * apply here.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onLikeEvent(event: LikeEvent) {
        if(event.estateId!=null){
            Log.d(tag, "刷新列表${event.estateId},isLike = ${event.isLike}")
            refreshLikeStatus(event.estateId!!,event.isLike)
        }
    }

    /**
     * Unregistering pairs with the register in initContentView so the bus no longer holds this
     * activity.
     */
    override fun release() {
        super.release()
        EventBus.getDefault().unregister(this)
    }
}
