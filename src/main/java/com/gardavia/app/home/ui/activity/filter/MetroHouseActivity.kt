/*
 * Shows a paged list of estates found by metro line, price and room count, using three pull-down
 * filter menus on top of a pull-to-refresh list. Every request sends the current mCondition to
 * HouseViewModel.getHouseInfoListByCondition with TYPE_METRO. Pages come back through
 * mPageHouseListState and build up in mHouseList, which the inner adapter shows. Like and unlike
 * go through the same view model; the result is posted as a LikeEvent and patched into the adapter
 * rows by refreshLikeStatus. The view models from initBaseData must exist before initListener
 * observes them, and the EventBus registration made in initContentView is undone in release.
 */
package com.gardavia.app.home.ui.activity.filter

import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.recyclerview.widget.LinearLayoutManager
import com.alibaba.android.arouter.launcher.ARouter
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.gardavia.app.home.databinding.ActivityFilterBinding
import com.gardavia.common.model.bean.House
import com.gardavia.common.model.bean.local.Condition
import com.gardavia.common.model.bean.local.PageHouseDataList
import com.gardavia.common.tools.Tools
import com.gardavia.common.tools.Tools.dip2px
import com.gardavia.common.tools.event.LikeEvent
import com.gardavia.common.tools.log.Log
import com.gardavia.common.tools.preference.Preference
import com.gardavia.common.ui.base.BaseLoginActivity
import com.gardavia.common.view.LayoutPullMenuList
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
 * description: 地铁找房
 */
class MetroHouseActivity : BaseLoginActivity(), LayoutPullMenuList.StatusListener {

    private lateinit var mBinding: ActivityFilterBinding

    /**
     * Last page received; its nextPage drives load-more and its isFirstPage decides whether the
     * list is cleared.
     */
    private var mPageHouseDataList: PageHouseDataList? = null

    lateinit var mHouseViewModel:HouseViewModel

    private lateinit var mLocationViewModel: LocationViewModel

    private lateinit var mConfigViewModel:ConfigViewModel

    /**
     * Read through the Preference delegate under the key "adCode", with the given default when
     * nothing is stored; it is copied into mCondition.cityCode once, in initBaseData.
     */
    private var mAdCode by Preference("adCode", "510100")

    /**
     * All rows loaded so far; cleared on a first page and appended to on later pages, and the same
     * instance is handed to the adapter.
     */
    private val mHouseList = mutableListOf<House>()

    /**
     * Filter sent with every list request; replaced whenever a menu is dismissed, either through
     * onDismiss or by tapping the open menu's tab again.
     */
    private var mCondition = Condition()

    /**
     * Created lazily on the first successful page, then reused and only given new data.
     */
    private var mMetroHouseListAdapter: MetroHouseListAdapter? = null

    override fun initContentView() {
        super.initContentView()
        mBinding = ActivityFilterBinding.inflate(layoutInflater)
        setContentView(mBinding.root)

        statusBarSteepStyle()

        mBinding.lttTitle.setCenter("地铁找房")
            .setLeftBtnImg(com.gardavia.app.home.R.mipmap.ic_title_back_gray)
            .setLeftClickListener { goBack() }
            .setRight1BtnImg(com.gardavia.app.home.R.mipmap.ic_title_location_gray)
            .setRight1ClickListener {
                ARouter.getInstance().build("/home/map/MapRoomActivity").navigation()
            }.setRight2BtnImg(com.gardavia.app.home.R.mipmap.ic_title_search_gray)
            .setRight2ClickListener {
                ARouter.getInstance().build("/home/search/SearchActivity").navigation()
            }

        // Only three tabs are set up here, yet every menu handler also clears menu4, so all tab
        // states stay in step.
        mBinding.lpmMenu.initMenu("地铁", "价格", "户型")
            .setMenu1Click {
                showMetroMenu()
            }.setMenu2Click {
                showPriceMenu()
            }.setMenu3Click {
                showRoomCountMenu()
            }

        mBinding.sflRefresh.setRefreshHeader(mBezierRadarHeader)
        val ballPulseFooter = BallPulseFooter(this)
        ballPulseFooter.setAnimatingColor(resources.getColor(com.gardavia.app.home.R.color.popup_color))
        mBinding.sflRefresh.setRefreshFooter(ballPulseFooter)
        mBinding.sflRefresh.setOnRefreshListener {
            // Pull-to-refresh repeats the query with the current condition and no page argument.
            mHouseViewModel.getHouseInfoListByCondition(PageHouseDataList.TYPE_METRO, mCondition)
        }
        mBinding.sflRefresh.setOnLoadMoreListener {
            // Load-more asks for the stored nextPage; before any page has arrived it falls back to
            // page 1.
            mHouseViewModel.getHouseInfoListByCondition(PageHouseDataList.TYPE_METRO, mCondition, mPageHouseDataList?.nextPage ?: 1)
        }
        // Needed so onLikeEvent receives LikeEvent posts; the matching unregister is in release.
        EventBus.getDefault().register(this)
    }

    override fun initBaseData() {
        // These must exist before initListener observes them and before any menu, refresh or click
        // callback calls into them.
        mHouseViewModel = createViewModel(HouseViewModel::class.java)
        mLocationViewModel = createViewModel(LocationViewModel::class.java)
        mConfigViewModel = createViewModel(ConfigViewModel::class.java)
        // Seeds the filter with the stored area code before the first request in initListener.
        mCondition.cityCode = mAdCode
    }

    override fun initListener() {
        super.initListener()
        mHouseViewModel.mPageHouseListState.observe(this) { processState ->
            if (processState == null) {
                return@observe
            }
            // Both indicators are closed on every non-null state, success or not, so whichever
            // gesture started the request stops spinning.
            mBinding.sflRefresh.finishRefresh(true)
            mBinding.sflRefresh.finishLoadMore(true)
            when (processState.state) {
                State.SUCCESS -> {
                    // Null data returns early and leaves the previous page and list as they were.
                    mPageHouseDataList = processState.data as PageHouseDataList? ?: return@observe
                    // Example: a first page of 10 rows clears the list and shows a toast with the
                    // total, leaving 10 rows; the next page of 10 appends and gives 20.
                    if (mPageHouseDataList?.isFirstPage == true) {
                        mHouseList.clear()
                        toast("共找到${mPageHouseDataList?.total}个楼盘")
                    }
                    mHouseList.addAll(mPageHouseDataList!!.list!!)
                    // hasNextPage from this page turns load-more on or off inside showHouseList.
                    showHouseList(mHouseList, mPageHouseDataList!!.hasNextPage!!)
                }
                else -> {

                }
            }
        }

        mHouseViewModel.mAnyDataState.observe(this) { processState ->
            if (processState == null) {
                return@observe
            }
            // Closes the dialog opened by the like button's click handler before the result is
            // applied.
            dismissMessageDialog()
            when (processState.state) {
                State.SUCCESS -> {
                    // The data string is used as the estate id; isLike is true only for LIKE. This
                    // activity is itself subscribed, so onLikeEvent also receives the event.
                    EventBus.getDefault().post(
                        LikeEvent(
                            processState.data.toString(),
                            processState.actionType == ActionType.LIKE
                        )
                    )
                    // Updates this screen's rows at once; any other action type only posts the
                    // event.
                    if (processState.actionType == ActionType.LIKE) {

                        refreshLikeStatus(processState.data.toString(), true)
                    } else if (processState.actionType == ActionType.UNLIKE) {

                        refreshLikeStatus(processState.data.toString(), false)
                    }
                }

                else -> {
                }
            }
        }

        // First load, sent once the observers are attached so the reply is not missed.
        mHouseViewModel.getHouseInfoListByCondition(PageHouseDataList.TYPE_METRO, mCondition)
    }

    /**
     * Marks a row as liked by setting its id to 0, or unliked by setting it to null, because
     * convert treats any non-null id as liked. Every row whose estateId matches is updated and
     * redrawn. Example: rows A, B, A with estateId A and isLike false set both A rows' id to null
     * and redraw positions 0 and 2.
     */
    private fun refreshLikeStatus(estateId: String, isLike: Boolean) {
        if (!mMetroHouseListAdapter?.data.isNullOrEmpty()) {
            val count = mMetroHouseListAdapter!!.data.size
            if (count <= 0) {
                return
            }
            for (i in 0 until count) {
                if (mMetroHouseListAdapter!!.data[i].estateId == estateId) {
                    if (isLike) {
                        mMetroHouseListAdapter!!.data[i].id = 0
                    } else {
                        mMetroHouseListAdapter!!.data[i].id = null
                    }

                    mMetroHouseListAdapter!!.notifyItemChanged(i)
                }
            }
        }
    }

    /**
     * Three cases: if another menu type is showing, switch tabs and rebuild the panel for the
     * metro menu with two levels, seeded from mCondition. If the metro menu is hidden, show it
     * again with null. If it is open, close it and keep the returned condition.
     */
    private fun showMetroMenu() {
        if (mBinding.lpmlMenu.getType() != LayoutPullMenuList.Type.METRO) {
            mBinding.lpmMenu.menu1Toggle(true)
            mBinding.lpmMenu.menu2Toggle(false)
            mBinding.lpmMenu.menu3Toggle(false)
            mBinding.lpmMenu.menu4Toggle(false)
            mBinding.lpmlMenu
                .setLayoutPullMenu(mBinding.lpmMenu)
                .setStatusListener(this)
                .setLadderCount(2)
                .setType(LayoutPullMenuList.Type.METRO)
                .setViewModel(mLocationViewModel, mConfigViewModel, this)
                .show(mCondition)
        } else if (mBinding.lpmlMenu.visibility == View.GONE) {
            // Reopens the metro panel by passing null rather than mCondition.
            mBinding.lpmlMenu.show(null)
            mBinding.lpmMenu.menu1Toggle(true)
        } else {
            // This branch stores the returned condition but sends no new request, unlike
            // onDismiss.
            mCondition = mBinding.lpmlMenu.dismiss()
            mBinding.lpmMenu.menu1Toggle(false)
        }
    }

    /**
     * Same three-case toggle as showMetroMenu, for the price menu with two levels.
     */
    private fun showPriceMenu() {
        if (mBinding.lpmlMenu.getType() != LayoutPullMenuList.Type.PRICE) {
            mBinding.lpmMenu.menu1Toggle(false)
            mBinding.lpmMenu.menu2Toggle(true)
            mBinding.lpmMenu.menu3Toggle(false)
            mBinding.lpmMenu.menu4Toggle(false)
            mBinding.lpmlMenu
                .setLayoutPullMenu(mBinding.lpmMenu)
                .setStatusListener(this)
                .setLadderCount(2)
                .setType(LayoutPullMenuList.Type.PRICE)
                .setViewModel(mLocationViewModel, mConfigViewModel, this)
                .show(mCondition)
        } else if (mBinding.lpmlMenu.visibility == View.GONE) {
            mBinding.lpmlMenu.show(null)
            mBinding.lpmMenu.menu2Toggle(true)
        } else {
            mCondition = mBinding.lpmlMenu.dismiss()
            mBinding.lpmMenu.menu2Toggle(false)
        }
    }

    /**
     * Same three-case toggle, for the room-count menu with a single level.
     */
    private fun showRoomCountMenu() {
        if (mBinding.lpmlMenu.getType() != LayoutPullMenuList.Type.ROOM_COUNT) {
            mBinding.lpmMenu.menu1Toggle(false)
            mBinding.lpmMenu.menu2Toggle(false)
            mBinding.lpmMenu.menu3Toggle(true)
            mBinding.lpmMenu.menu4Toggle(false)
            mBinding.lpmlMenu
                .setLayoutPullMenu(mBinding.lpmMenu)
                .setStatusListener(this)
                .setLadderCount(1)
                .setType(LayoutPullMenuList.Type.ROOM_COUNT)
                .setViewModel(mLocationViewModel, mConfigViewModel, this)
                .show(mCondition)
        } else if (mBinding.lpmlMenu.visibility == View.GONE) {
            mBinding.lpmlMenu.show(null)
            mBinding.lpmMenu.menu3Toggle(true)
        } else {
            mCondition = mBinding.lpmlMenu.dismiss()
            mBinding.lpmMenu.menu3Toggle(false)
        }
    }

    /**
     * Pushes the collected rows into the adapter and turns load-more on or off. On the first call
     * it also builds the adapter and its click handlers.
     */
    private fun showHouseList(houseList: MutableList<House>, hasNextPage:Boolean) {
        mBinding.sflRefresh.setEnableLoadMore(hasNextPage)
        if(mMetroHouseListAdapter!=null){
            mMetroHouseListAdapter!!.setList(houseList)
        } else {
            // The click handlers below capture houseList, which is mHouseList on every call, so
            // adapter positions index the current rows.
            mMetroHouseListAdapter = MetroHouseListAdapter(houseList)

            mBinding.rvList.layoutManager = LinearLayoutManager(this)
            mBinding.rvList.adapter = mMetroHouseListAdapter!!
            // Keeps the header visible together with the empty view when there are no rows.
            mMetroHouseListAdapter!!.headerWithEmptyEnable = true
            // Opens the detail screen for the tapped estate by its estateId.
            mMetroHouseListAdapter!!.setOnItemClickListener { _, _, position ->
                ARouter.getInstance().build("/home/HouseDetailActivity")
                    .withString("estateId", houseList[position].estateId)
                    .navigation()
            }
            mMetroHouseListAdapter!!.setOnItemChildClickListener { _, view, position ->
                if (view.id == com.gardavia.app.home.R.id.acivLike) {
                    // Without a token the user is asked to log in first, and after login the
                    // estate is always added to favourites rather than toggled.
                    if (mToken.isNullOrEmpty()) {
                        login("登录买房管家，咨询楼盘详情", "一键登录") {
                            showMessageDialog()
                            mHouseViewModel.addUserCollect(houseList[position].estateId!!)
                        }
                    } else {
                        showMessageDialog()
                        // A null id means the row is not liked yet, so the tap adds it; otherwise
                        // the tap removes it.
                        if (mMetroHouseListAdapter!!.data[position].id == null) {
                            mHouseViewModel.addUserCollect(houseList[position].estateId!!)
                        } else {
                            mHouseViewModel.delUserCollect(houseList[position].estateId!!)
                        }
                    }
                }
            }
        }
        // The empty layout is set only when no rows came back.
        if(houseList.isEmpty()){
            mMetroHouseListAdapter!!.setEmptyView(com.gardavia.app.home.R.layout.layout_list_empty)
        }
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onLikeEvent(event: LikeEvent) {
        // Events without an estate id are ignored.
        if (event.estateId != null) {
            Log.d(tag, "刷新列表${event.estateId},isLike = ${event.isLike}")
            refreshLikeStatus(event.estateId!!, event.isLike)
        }
    }

    /**
     * 菜单返回
     */
    override fun onDismiss(condition: Condition) {
        // Called by the menu panel when it closes; stores the chosen filter, clears all tab
        // highlights and reloads from the first query.
        mCondition = condition
        mBinding.lpmMenu.menu1Toggle(false)
        mBinding.lpmMenu.menu2Toggle(false)
        mBinding.lpmMenu.menu3Toggle(false)
        mBinding.lpmMenu.menu4Toggle(false)
        mHouseViewModel.getHouseInfoListByCondition(PageHouseDataList.TYPE_METRO, mCondition)
    }

    private fun goBack() {
        // Back first closes an open menu panel by hiding it; the panel's condition is not read
        // back in this case. With no panel open, the activity finishes.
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
        // System back goes through the same menu-first logic as the title bar's back button.
        goBack()
    }

    override fun release() {
        super.release()
        // Pairs with the register in initContentView.
        EventBus.getDefault().unregister(this)
    }


    /**
     * Binds one House to the list item layout: image, return label, sale state, like icon, price,
     * location, area and address label.
     */
    private inner class MetroHouseListAdapter(houseList:MutableList<House>) :
        BaseQuickAdapter<House,BaseViewHolder>(com.gardavia.app.home.R.layout.layout_home_house_list_item, houseList) {

        init {
            // Without this, taps on the like icon would not reach setOnItemChildClickListener.
            addChildClickViewIds(com.gardavia.app.home.R.id.acivLike)
        }

        override fun convert(helper: BaseViewHolder, item: House) {
            helper.setText(com.gardavia.app.home.R.id.actvHouseName, item.name)

            val acivIcon = helper.getView<AppCompatImageView>(com.gardavia.app.home.R.id.acivIcon)
            // Center-crops the image and rounds its corners by 6dp converted to pixels; the logo
            // shows while loading.
            val options = RequestOptions()
                .transforms(
                    CenterCrop(),
                    RoundedCorners(6f.dip2px(context))
                )
                .placeholder(com.gardavia.app.home.R.mipmap.ic_logo)
            Glide.with(context).load(item.imgUrl).apply(options).into(acivIcon)

            //设置标签
            val llcSlogan = helper.getView<LinearLayoutCompat>(com.gardavia.app.home.R.id.llcSlogan)

            // The return-amount label appears only when houseType is 2; null or any other value
            // hides it.
            if (item.houseType == null || item.houseType != 2) {
                llcSlogan.visibility = View.GONE
            } else {
                llcSlogan.visibility = View.VISIBLE
                val actvSloganText =
                    helper.getView<AppCompatTextView>(com.gardavia.app.home.R.id.actvSloganText)
                actvSloganText.text = "返现${item.retAmtMax}"
            }

            // 设置销售状态
            val actvSaleStatus =
                helper.getView<AppCompatTextView>(com.gardavia.app.home.R.id.actvSaleStatus)
            // saleStatus 0, 1 and 2 pick their own backgrounds; any other value, null included,
            // uses the same background as 0. The label text comes from saleStatus_2.
            when (item.saleStatus) {
                0 -> {
                    actvSaleStatus.background =
                        context.getDrawable(com.gardavia.app.home.R.drawable.shape_bg_sale_wating)
                }
                1 -> {
                    actvSaleStatus.background =
                        context.getDrawable(com.gardavia.app.home.R.drawable.shape_bg_saling)
                }
                2 -> {
                    actvSaleStatus.background =
                        context.getDrawable(com.gardavia.app.home.R.drawable.shape_bg_saled)
                }
                else -> {
                    actvSaleStatus.background =
                        context.getDrawable(com.gardavia.app.home.R.drawable.shape_bg_sale_wating)
                }
            }
            val like = helper.getView<AppCompatImageView>(com.gardavia.app.home.R.id.acivLike)
            if (item.id != null) { //收藏 id不为空就是被收藏了
                like.setBackgroundResource(com.gardavia.app.home.R.mipmap.ic_like_checked)
            } else { //未收藏
                like.setBackgroundResource(com.gardavia.app.home.R.mipmap.ic_like_unchecked)
            }
            helper.setText(com.gardavia.app.home.R.id.actvSaleStatus, item.saleStatus_2)

            val actvPrice = helper.getView<AppCompatTextView>(com.gardavia.app.home.R.id.actvPrice)
            val actvPriceUnit =
                helper.getView<AppCompatTextView>(com.gardavia.app.home.R.id.actvPriceUnit)
            // A null or non-positive meterPrice counts as 0.0, so the price is hidden and the unit
            // text shows pending. INVISIBLE keeps the price's space in the layout.
            if ((item.meterPrice ?: 0.0) > 0.0) {
                actvPrice.visibility = View.VISIBLE
                actvPrice.text = Tools.formatDouble(item.meterPrice)
                actvPriceUnit.text = "元/㎡起"
            } else {
                actvPrice.visibility = View.INVISIBLE
                actvPrice.text = ""
                actvPriceUnit.text = "待定"
            }

            helper.setText(com.gardavia.app.home.R.id.actvLocation, "区位：${item.shortRegionName}")

            // A range is shown only when both bounds are positive; for example, area 80 with
            // areaMax 0 shows pending.
            if ((item.area ?: 0.0) > 0.0 && (item.areaMax ?: 0.0) > 0.0) {
                helper.setText(
                    com.gardavia.app.home.R.id.actvArea,
                    "建面：${item.area}-${item.areaMax}㎡"
                )
            } else {
                helper.setText(com.gardavia.app.home.R.id.actvArea, "建面：待定")
            }

            // The address label appears only when an address is present, and it includes the
            // distance in metres.
            if (item.address.isNullOrEmpty()) {
                helper.setVisible(com.gardavia.app.home.R.id.actvLabel1, false)
            } else {
                helper.setVisible(com.gardavia.app.home.R.id.actvLabel1, true)
                helper.setText(com.gardavia.app.home.R.id.actvLabel1, "跑离${item.address}${item.distance}米")
            }

            // Label slots 2 and 3 are always hidden in this list.
            helper.setVisible(com.gardavia.app.home.R.id.actvLabel2, false)
            helper.setVisible(com.gardavia.app.home.R.id.actvLabel3, false)
        }
    }
}
