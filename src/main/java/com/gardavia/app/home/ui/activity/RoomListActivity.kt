/*
 * Shows the rooms of one estate in a paged, pull-to-refresh list that can be filtered by room
 * count. ARouter fills estateId and houseName before initContentView builds the title and refresh
 * controls; initBaseData creates the view model, and initListener then wires the filter, observes
 * mPageRoomListState and starts the first load. Every request goes through
 * getHouseRoomListByHouseId, and all results come back through that one observer, which merges
 * pages into mRoomList and hands them to showRoomList.
 */
package com.gardavia.app.home.ui.activity

import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.launcher.ARouter
import com.gardavia.app.home.R
import com.gardavia.app.home.databinding.ActivityRoomListBinding
import com.gardavia.app.home.ui.adapter.RoomListAdapter1
import com.gardavia.common.model.bean.Room
import com.gardavia.common.model.bean.local.PageRoomDataList
import com.gardavia.common.ui.base.BaseActivity
import com.gardavia.common.viewmodel.ProcessState
import com.gardavia.common.viewmodel.house.HouseViewModel
import com.scwang.smartrefresh.layout.footer.BallPulseFooter

class RoomListActivity : BaseActivity() {
    private lateinit var mBinding: ActivityRoomListBinding
    private lateinit var mHouseViewModel: HouseViewModel
    /**
     * Room-count filter sent with every list request; it stays null until a room type is picked,
     * so the first load is unfiltered.
     */
    private var mRoomNum: Int? = null
    private val mRoomList: MutableList<Room> = mutableListOf()
    private var mRoomListAdapter1: RoomListAdapter1? = null
    /**
     * Last page received: its nextPage drives load-more and its isFirstPage decides whether the
     * list is replaced or extended.
     */
    private var mPageRoomDataList: PageRoomDataList? = null

    @JvmField
    @Autowired
    var houseName: String? = null

    @JvmField
    @Autowired
    var estateId: String? = null

    override fun initContentView() {
        super.initContentView()

        mBinding = ActivityRoomListBinding.inflate(layoutInflater)
        setContentView(mBinding.root)

        statusBarSteepStyle()

        mBinding.lttTitle
                .setCenter(if (houseName != null) houseName!! else "")
                .setLeftBtnImg(R.mipmap.ic_title_back_gray)
                .setLeftClickListener { finish() }

        mBinding.sflRefresh.setRefreshHeader(mBezierRadarHeader)

        val mRefreshFooter = BallPulseFooter(this)
        mRefreshFooter.setAnimatingColor(resources.getColor(R.color.popup_color))
        mBinding.sflRefresh.setRefreshFooter(mRefreshFooter)
        mBinding.sflRefresh.setOnRefreshListener {
            // Refresh sends no page index and re-fetches with the current filter.
            mHouseViewModel.getHouseRoomListByHouseId(estateId!!, mRoomNum)
        }
        mBinding.sflRefresh.setOnLoadMoreListener {
            // Before any page has arrived, load-more asks for page 1.
            val index = mPageRoomDataList?.nextPage ?: 1
            mHouseViewModel.getHouseRoomListByHouseId(estateId!!, mRoomNum, index)
        }
    }

    override fun initBaseData() {
        mHouseViewModel = createViewModel(HouseViewModel::class.java)
    }

    override fun initListener() {
        super.initListener()
        // Picking a room type stores the count so refresh and load-more keep the same filter and
        // page size.
        mBinding.rgRoomType.setOnCheckedChangeListener { _, checkedId ->
            if (checkedId == R.id.acrbOneRoom) {
                mRoomNum = 1
                mHouseViewModel.getHouseRoomListByHouseId(estateId!!, 1)
            } else if (checkedId == R.id.acrbDoubleRoom) {
                mRoomNum = 2
                mHouseViewModel.getHouseRoomListByHouseId(estateId!!, 2)
            } else if (checkedId == R.id.acrbTheBleRoom) {
                mRoomNum = 3
                mHouseViewModel.getHouseRoomListByHouseId(estateId!!, 3)
            } else if (checkedId == R.id.acrbQuadraRoom) {
                mRoomNum = 4
                mHouseViewModel.getHouseRoomListByHouseId(estateId!!, 4)
            } else if (checkedId == R.id.acrbPentaRoom) {
                mRoomNum = 5
                mHouseViewModel.getHouseRoomListByHouseId(estateId!!, 5)
            }
        }
        // Both refresh and load-more indicators are closed on each emission, so they stop even
        // when the state is null or not SUCCESS.
        mHouseViewModel.mPageRoomListState.observe(this, Observer<ProcessState<PageRoomDataList>?> {
            mBinding.sflRefresh.finishRefresh(true)
            mBinding.sflRefresh.finishLoadMore(true)
            if (it == null) return@Observer
            when (it!!.state) {
                ProcessState.State.SUCCESS -> {
                    val oldroomlist = mRoomList
                    mPageRoomDataList = it.data
                    // A first page replaces the accumulated rooms, as after a filter change; later
                    // pages append, so page 1 with 10 rooms then page 2 with 10 leaves 20.
                    if (mPageRoomDataList?.isFirstPage == true) {
                        oldroomlist.clear()
                    }
                    oldroomlist.addAll(mPageRoomDataList!!.list!!)
                    showRoomList(oldroomlist, mPageRoomDataList!!.hasNextPage!!)
                }
                else -> {}
            }
        })
        // The first load runs only after the observer is registered, with mRoomNum still null;
        // estateId must have been injected or the !! throws.
        mHouseViewModel.getHouseRoomListByHouseId(estateId!!, mRoomNum)
    }

    private fun showRoomList(roomList: List<Room>?, hasNextPage: Boolean) {
        // Load-more is switched off once a page reports no next page.
        mBinding.sflRefresh.setEnableLoadMore(hasNextPage)
        roomList?.let {
            if (mRoomListAdapter1 == null) {
                // The adapter is created once, on the first result, with a copy of the list and a
                // flag that is true only when mToken is non-empty; later results go through
                // setData instead.
                mRoomListAdapter1 = RoomListAdapter1(it.toMutableList(), !(mToken == null || mToken!!.isEmpty()))
                // The click handler reads roomId from roomList, which is the shared mRoomList, so
                // positions still match after later pages are added.
                mRoomListAdapter1!!.setOnItemClickListener { _, _, position ->
                    ARouter.getInstance().build("/home/RoomDetailActivity")
                            .withString("roomId", roomList[position].roomId)
                            .navigation()
                }
                mBinding.rvRoomTypeList.layoutManager = LinearLayoutManager(this)
                mBinding.rvRoomTypeList.adapter = mRoomListAdapter1
            } else {
                mRoomListAdapter1!!.setData(roomList.toMutableList(), !(mToken == null || mToken!!.isEmpty()))
            }

        }
        // An empty result shows the layout_list_empty view in the adapter.
        if (roomList == null || roomList.isEmpty()){
            mRoomListAdapter1!!.setEmptyView(R.layout.layout_list_empty)
        }
    }


}
