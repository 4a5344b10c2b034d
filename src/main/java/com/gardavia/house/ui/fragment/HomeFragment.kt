/*
 * Shows the home screen as a house list whose header holds a search title bar, a menu of entry
 * buttons, a "guess you like" strip with a change button, and an auto-scrolling banner pager.
 * onCreateView creates the two view models and the handler, builds the header, registers with
 * EventBus and requests the banners and the first house page. LiveData observers then fill the
 * banner pager and the list adapter. reLayoutUi sizes the header from three heights that arrive in
 * any order. BannerHandler advances the banner after each idle period, and like or unlike results
 * are broadcast as LikeEvent and applied to the adapter's items.
 */
package com.gardavia.house.ui.fragment

import android.graphics.Color
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.RelativeLayout

import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.viewpager2.widget.ViewPager2

import com.alibaba.android.arouter.launcher.ARouter
import com.gardavia.common.adapter.BannerViewPagerAdapter
import com.gardavia.common.adapter.HouseListAdapter
import com.gardavia.common.model.bean.Banner
import com.gardavia.common.model.bean.House
import com.gardavia.common.tools.Const
import com.gardavia.common.tools.Tools
import com.gardavia.common.tools.event.LikeEvent
import com.gardavia.common.tools.log.Log
import com.gardavia.common.tools.preference.Preference
import com.gardavia.common.ui.base.BaseLoginFragment
import com.gardavia.common.view.LayoutSearchTitle
import com.gardavia.common.view.ScaleCircleNavigator
import com.gardavia.common.viewmodel.ProcessState
import com.gardavia.common.viewmodel.common.CommonViewModel
import com.gardavia.common.viewmodel.house.HouseViewModel
import com.gardavia.house.R
import com.gardavia.house.databinding.FragmentHomeBinding
import com.zyp.cardview.YcCardView

import java.lang.ref.WeakReference

import net.lucode.hackware.magicindicator.MagicIndicator

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class HomeFragment : BaseLoginFragment() {
    /**
     * onResume shows this in the title when it is not empty and falls back to mCurrentCity
     * otherwise.
     */
    private var mOpenCity: String by Preference("openCity", "")
    private var mCurrentCity: String by Preference("currentCity", "成都市")
    /**
     * Sent with every house list request, from onCreateView, refresh, the change button and
     * loadHouseList.
     */
    private var mAdCode: String by Preference("adCode", "510100")

    private lateinit var mBinding: FragmentHomeBinding
    private lateinit var mCommonViewModel: CommonViewModel
    internal lateinit var mHouseViewModel: HouseViewModel
    /**
     * Holds the fragment only through a WeakReference, so a pending delayed message cannot keep a
     * destroyed fragment alive.
     */
    private lateinit var mHandler: BannerHandler
    /**
     * Given to the list adapter as its header view in showHouseList; reLayoutUi later rewrites its
     * height.
     */
    private lateinit var mHeader: RelativeLayout

    /**
     * Backs the banner pager; cleared and refilled on each successful banner load, and read when
     * advancing pages and handling banner clicks.
     */
    private val mBannerList: MutableList<Banner> = mutableListOf()
    /**
     * Null until the first house list load; a non-null value is reused for later loads unless the
     * list view has no adapter.
     */
    private var mHouseListAdapter: HouseListAdapter? = null

    //TITLE
    private lateinit var lttTitle: LayoutSearchTitle

    //MENU
    private lateinit var ycvMenu: YcCardView
    private lateinit var actvLocationSearch: AppCompatTextView//地图找房
    private lateinit var actvLocalSearch: AppCompatTextView//本地拼房
    private lateinit var actvMetroSearch: AppCompatTextView//地铁拼房
    private lateinit var actvSuperiorSearch: AppCompatTextView//你问我答
    private lateinit var actvIneedSearch: AppCompatTextView//我要拼租

    //猜你喜欢控件
    private lateinit var rlcGuessYouLike: RelativeLayout
    private lateinit var actvChange: AppCompatTextView
    private lateinit var vpBanner: ViewPager2
    private lateinit var miIndicator: MagicIndicator

    /**
     * These three heights stay zero until measured. reLayoutUi ignores calls until all three are
     * positive.
     */
    private var ycvMenuHeight = 0
    private var rlcGuessYouLikeHeight = 0
    private var vpBannerHeight = 0
    /**
     * Milliseconds between automatic banner advances.
     */
    private val mDelayedTime = 5000L
    /**
     * Page requested by refresh and the change button; starts at 1 and is updated from each
     * non-empty page result.
     */
    private var mNextPage = 1

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        super.onCreateView(inflater, container, savedInstanceState)
        mBinding = FragmentHomeBinding.inflate(inflater, container, false)
        mCommonViewModel = createViewModel(CommonViewModel::class.java)
        mHouseViewModel = createViewModel(HouseViewModel::class.java)
        // Must be created before initView and initListener, whose refresh and pager listeners send
        // messages to it.
        mHandler = BannerHandler(this)

        // Paired with the unregister call in onDestroyView; onLikeEvent only receives events while
        // registered.
        EventBus.getDefault().register(this)

        initView()
        initListener()

        // Both requests run before any data is shown; their results reach the observers registered
        // in initListener.
        mCommonViewModel.getBannerList(Banner.BANNER_TYPE_HOME)
        mHouseViewModel.getHomeHouseList(mAdCode)

        return mBinding.root
    }

    override fun onResume() {
        super.onResume()
        // The fixed left text set in initView is overwritten here on each resume.
        if (mOpenCity.isNotEmpty()) {
            lttTitle.setLeftText(mOpenCity)
        } else {
            lttTitle.setLeftText(mCurrentCity)
        }
    }

    private fun initView() {
        // Inflated without a parent, so its layoutParams stay null until the adapter attaches it
        // as the list header; reLayoutUi relies on that null check.
        mHeader = LayoutInflater.from(context).inflate(R.layout.layout_home_header, null)
                as RelativeLayout

        lttTitle = mHeader.findViewById(R.id.lttTitle)

        ycvMenu = mHeader.findViewById(R.id.ycvMenu)
        actvLocationSearch = mHeader.findViewById(R.id.actvLocationSearch)
        actvLocalSearch = mHeader.findViewById(R.id.actvLocalSearch)
        actvMetroSearch = mHeader.findViewById(R.id.actvMetroSearch)
        actvSuperiorSearch = mHeader.findViewById(R.id.actvSuperiorSearch)
        actvIneedSearch = mHeader.findViewById(R.id.actvIneedSearch)

        rlcGuessYouLike = mHeader.findViewById(R.id.rlcGuessYouLike)
        actvChange = mHeader.findViewById(R.id.actvChange)
        vpBanner = mHeader.findViewById(R.id.vpBanner)
        miIndicator = mHeader.findViewById(R.id.miIndicator)

        //TITLE
        lttTitle
            .setLeftBtnImg(R.mipmap.ic_title_location_white)
            .setLeftText("成都")
            .setSearchText("恒大华府")
            .setLeftClickListener {
                ARouter.getInstance().build("/home/CitySelectActivity").navigation()
            }
            .setRightBtnImg(R.mipmap.ic_title_search_white)
            .setSearchClickListener {
                ARouter.getInstance().build("/home/search/SearchActivity").navigation()
            }

        //菜单图标尺寸
        Tools.setDrawableIconSize(
            actvLocationSearch, requireContext(), "TOP", R.mipmap.ic_menu_location,
            R.dimen.home_menu_icon_wh, R.dimen.home_menu_icon_wh
        )
        Tools.setDrawableIconSize(
            actvLocalSearch, requireContext(), "TOP", R.mipmap.ic_menu_local,
            R.dimen.home_menu_icon_wh, R.dimen.home_menu_icon_wh
        )
        Tools.setDrawableIconSize(
            actvMetroSearch, requireContext(), "TOP", R.mipmap.ic_menu_metro,
            R.dimen.home_menu_icon_wh, R.dimen.home_menu_icon_wh
        )
        Tools.setDrawableIconSize(
            actvSuperiorSearch, requireContext(), "TOP", R.mipmap.ic_menu_qa,
            R.dimen.home_menu_icon_wh, R.dimen.home_menu_icon_wh
        )
        Tools.setDrawableIconSize(
            actvIneedSearch, requireContext(), "TOP", R.mipmap.ic_menu_ineed,
            R.dimen.home_menu_icon_wh, R.dimen.home_menu_icon_wh
        )
        Tools.setDrawableIconSize(
            actvChange, requireContext(), "LEFT", R.mipmap.ic_change,
            R.dimen.check_box_drawable_wh, R.dimen.check_box_drawable_wh
        )

        // Height is zero before the first layout pass, so the listener waits for layout, removes
        // itself so it runs once, and records the measured height.
        ycvMenu.viewTreeObserver.addOnGlobalLayoutListener(object :
            ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                ycvMenu.viewTreeObserver.removeOnGlobalLayoutListener(this)
                ycvMenuHeight = ycvMenu.height
                reLayoutUi()
            }
        })

        rlcGuessYouLike.viewTreeObserver.addOnGlobalLayoutListener(object :
            ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                rlcGuessYouLike.viewTreeObserver.removeOnGlobalLayoutListener(this)
                // Margins count toward the reserved space, e.g. a height of 100 with 10 top and 10
                // bottom gives 120. Missing margin params count as 0.
                rlcGuessYouLikeHeight = rlcGuessYouLike.height +
                        // 加上高度和margin值
                        ((rlcGuessYouLike.layoutParams as? ViewGroup.MarginLayoutParams)?.topMargin ?: 0) +
                        ((rlcGuessYouLike.layoutParams as? ViewGroup.MarginLayoutParams)?.bottomMargin ?: 0)

                reLayoutUi()
            }
        })

        mBinding.sflRefresh.setRefreshHeader(mBezierRadarHeader)
        mBinding.sflRefresh.setOnRefreshListener {
            // Drops any pending auto-advance before reloading; the banner observer schedules a new
            // one when data returns.
            mHandler.sendEmptyMessage(BannerHandler.MESSAGE_PAUSE)
            mCommonViewModel.getBannerList(Banner.BANNER_TYPE_HOME)
            mHouseViewModel.getHomeHouseList(mAdCode, mNextPage)
        }
    }

    private fun initListener() {
        // Together with the banner observer this forms the auto-advance loop. Each settle to idle,
        // including after the handler's own smooth scroll, schedules the next advance, and
        // dragging cancels the pending one.
        vpBanner.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageScrollStateChanged(state: Int) {
                super.onPageScrollStateChanged(state)
                when (state) {
                    ViewPager2.SCROLL_STATE_IDLE ->
                        mHandler.sendEmptyMessageDelayed(BannerHandler.MESSAGE_UPDATE_IMG, mDelayedTime)
                    ViewPager2.SCROLL_STATE_DRAGGING ->
                        mHandler.sendEmptyMessage(BannerHandler.MESSAGE_PAUSE)
                    else -> {}
                }
            }
        })

        // Opens an in-app web page with a fixed title and address, independent of the banner data.
        mBinding.acivFloater.setOnClickListener {
            //跳到h5的链接
            ARouter.getInstance().build("/common/AgreementActivity")
                .withString("type", "为什么选择买房管家？")
                .withString("url",
                    "https://admin.house.example/bannerH5/cash_back.html")
                .navigation()
        }

        //地图找房
        actvLocationSearch.setOnClickListener {
            ARouter.getInstance().build("/home/map/MapRoomActivity").navigation()
        }
        //本地拼房
        actvLocalSearch.setOnClickListener {
            ARouter.getInstance().build("/home/filter/LocalHouseActivity").navigation()

        }
        //地铁拼房
        actvMetroSearch.setOnClickListener {
            ARouter.getInstance().build("/home/filter/MetroHouseActivity").navigation()
        }
        //你问我答
        actvSuperiorSearch.setOnClickListener {
            // Opens the Q&A screen with an empty estateId and from set to "2", which is not tied
            // to any particular estate.
            ARouter.getInstance()
                .build("/mine/HouseQAActivity")
                .withString("estateId", "")
                .withString("from", "2")
                .withString("houseName", "你问我答")
                .navigation()
        }
        //我要拼租
        actvIneedSearch.setOnClickListener {
            ARouter.getInstance().build("/home/filter/DemandHouseActivity").navigation()
        }

        //换一换
        actvChange.setOnClickListener {
            // Loads the next page, as pull-to-refresh does; after the last page mNextPage is 1.
            showMessageDialog("正在加载...")
            // Disabled until the house list observer runs for this response, which blocks repeated
            // requests; it is enabled again whatever the result state.
            actvChange.isEnabled = false
            mHouseViewModel.getHomeHouseList(mAdCode, mNextPage)
        }

        // Only SUCCESS with non-null data is handled. An empty banner list clears mBannerList but
        // leaves the previous adapter, indicator and vpBannerHeight in place.
        mCommonViewModel.mBannerListState.observe(viewLifecycleOwner) { processState ->
            processState ?: return@observe
            when (processState.state) {
                ProcessState.State.SUCCESS -> {
                    val bannerList = processState.data ?: return@observe
                    mBannerList.clear()
                    if (bannerList.isNotEmpty()) {
                        mBannerList.addAll(bannerList)
                        // The first banner sets the pager's height for all pages.
                        val firstBanner = mBannerList[0]
                        ScaleCircleNavigator(context).let {
                            it.circleCount = mBannerList.size
                            // Resources.getColor(int) without a theme is deprecated on newer APIs
                            // but still returns the color.
                            it.normalCircleColor = resources.getColor(R.color.indicator_normal)
                            it.selectedCircleColor = Color.WHITE

                            miIndicator.navigator = it
                        }

                        vpBanner.layoutParams.let {
                            // Scales the first banner to the screen width, multiplying before the
                            // integer division, e.g. 300 * 1080 / 750 = 432 for a 750×300 banner
                            // on a 1080-wide screen.
                            it.height = firstBanner.height * Const.Phone.SCREEN_WIDTH / firstBanner.width
                            vpBannerHeight = it.height
                            vpBanner.layoutParams = it
                        }
                        BannerViewPagerAdapter(requireContext(), mBannerList).let {
                            // A clicked page's forward_target tag selects the action. "1" opens
                            // the current banner's href titled with its title. "2" with
                            // forward_href "OderCarActivity" opens that screen, or asks to log in
                            // when there is no token. Any other value does nothing.
                            it.mViewClick = { v ->
                                when (v.getTag(R.string.forward_target)) {
                                    "1" -> {
                                        // Uses the pager's current item, not the clicked view, to
                                        // pick the banner.
                                        val banner = mBannerList[vpBanner.currentItem]
                                        ARouter.getInstance()
                                            .build("/common/AgreementActivity")
                                            .withString("type", banner.title)
                                            .withString("url", banner.href)
                                            .navigation()
                                    }
                                    "2" -> {
                                        when (v.getTag(R.string.forward_href)) {
                                            "OderCarActivity" -> {
                                                if (mToken.isNullOrEmpty()) {
                                                    login("快速注册/登录", "授权一键注册/登录", null)
                                                } else {
                                                    ARouter.getInstance()
                                                        .build("/mine/OderCarActivity")
                                                        .navigation()
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                            vpBanner.adapter = it
                        }
                        // The indicator is bound after its navigator and the pager adapter are in
                        // place.
                        Tools.viewPager2Bind(miIndicator, vpBanner)
                        mHandler.sendEmptyMessageDelayed(BannerHandler.MESSAGE_UPDATE_IMG, mDelayedTime)
                        // Supplies the last missing height if the two layout listeners have
                        // already run.
                        reLayoutUi()
                    }
                }
                else -> {}
            }
        }
        mHouseViewModel.mHomeDataList.observe(viewLifecycleOwner) { processState ->
            processState ?: return@observe
            // These three run before the state check, so a failed request also ends the refresh
            // animation and unlocks the change button.
            actvChange.isEnabled = true
            mBinding.sflRefresh.finishRefresh(true)
            dismissMessageDialog()
            when (processState.state) {
                ProcessState.State.SUCCESS -> {
                    val data = processState.data ?: return@observe
                    val houseList = mutableListOf<House>()

                    // Ad entries come first, followed by the page's regular entries.
                    data.adsenseList?.let {
                        if (it.isNotEmpty()) houseList.addAll(it)
                    }

                    data.homePageList?.let {
                        if (it.list.isNullOrEmpty().not()) {
                            houseList.addAll(it.list!!)
                            // A page with more results sets the next page number for
                            // pull-to-refresh and 换一换. The last page wraps back to 1. This is
                            // skipped when the page list is empty, so mNextPage then keeps its old
                            // value.
                            mNextPage = if (it.hasNextPage!!) it.pageNum!! + 1 else 1
                        }
                    }

                    showHouseList(houseList)
                    // Shows the total count from the page data; without page data the toast
                    // interpolates null.
                    toast("共找到${data.homePageList?.total}个楼盘")
                }
                else -> {}
            }
        }
        // Handles the result of addUserCollect or delUserCollect; the result data, as a string, is
        // used as the estate id.
        mHouseViewModel.mAnyDataState.observe(viewLifecycleOwner) { processState ->
            processState ?: return@observe
            dismissMessageDialog()
            when (processState.state) {
                ProcessState.State.SUCCESS -> {
                    // Broadcasts the change so registered subscribers can update their lists; this
                    // fragment is registered too, so onLikeEvent receives it as well.
                    EventBus.getDefault().post(LikeEvent(processState.data.toString(),
                        processState.actionType == ProcessState.ActionType.LIKE))

                    if (processState.actionType == ProcessState.ActionType.LIKE) {
                        refreshLikeStatus(processState.data.toString(), true)
                    } else if (processState.actionType == ProcessState.ActionType.UNLIKE) {
                        refreshLikeStatus(processState.data.toString(), false)
                    }
                }
                else -> {}
            }
        }
    }

    fun loadHouseList() {
        // Requests without a page number, unlike refresh and the change button, which pass
        // mNextPage.
        mHouseViewModel.getHomeHouseList(mAdCode)
    }

    /**
     * Encodes the like state in each matching item's id: 0 marks liked and null marks not liked,
     * which is what the like click checks. Every item with that estateId is updated, then the
     * whole list is redrawn.
     */
    private fun refreshLikeStatus(estateId: String, isLike: Boolean) {
        // Nothing happens before the adapter exists or while its data is empty.
        if (mHouseListAdapter?.data.isNullOrEmpty().not()) {
            val houseList = mHouseListAdapter!!.data
            for (i in 0 until houseList.size) {
                if (houseList[i].estateId == estateId) {
                    if (isLike) {
                        houseList[i].id = 0
                    } else {
                        houseList[i].id = null
                    }
                }
            }
            mHouseListAdapter?.notifyDataSetChanged()
        }
    }

    private fun reLayoutUi() {
        // Runs only once all three heights are known. The two layout listeners and the banner
        // observer each call this in any order, and any height still at zero makes it return
        // without resizing the header; so does a recreated view's header not yet in the list.
        if (ycvMenuHeight <= 0
            || rlcGuessYouLikeHeight <= 0
            || vpBannerHeight <= 0
        ) return

        mHeader.layoutParams?.let {
            // Subtracts a third of the menu height using integer division, e.g. 432 + 240 + 120 −
            // 80 = 712.
            it.height = vpBannerHeight + ycvMenuHeight + rlcGuessYouLikeHeight - ycvMenuHeight / 3
            mHeader.layoutParams = it
        }
    }

    /**
     * update banner
     */
    private fun updateBannerIndex() {
        // With no banners the handler message is ignored and no new message is posted from here.
        if (mBannerList.size > 0) {
            var newIndex = vpBanner.currentItem + 1
            // Wraps past the last page to the first, e.g. with 3 banners, item 2 goes to 0.
            if (newIndex > mBannerList.size - 1) newIndex = 0
            vpBanner.setCurrentItem(newIndex, true)
        }
    }

    private fun showHouseList(houseList: MutableList<House>) {
        // The adapter, header and layout manager are set up on the first load and again for a
        // recreated view, whose list has no adapter yet. Later loads just replace the list.
        if (mHouseListAdapter == null || mBinding.rvList.adapter == null) {
            mHouseListAdapter = HouseListAdapter(houseList)
            mHouseListAdapter?.let {
                it.setOnItemClickListener { _, _, position ->
                    ARouter.getInstance()
                        .build("/home/HouseDetailActivity")
                        .withString("estateId", houseList[position].estateId)
                        .navigation()
                }

                it.setOnItemChildClickListener { _, view, position ->
                    when (view.id) {
                        R.id.acivLike -> {
                            if (mToken.isNullOrEmpty()) {
                                // Without a token, the login callback adds the estate to
                                // favourites. With a token, the id field decides between adding
                                // and removing.
                                login("登录买房管家，咨询楼盘详情", "一键登录") {
                                    mHouseViewModel.addUserCollect(houseList[position].estateId!!)
                                }
                            } else {
                                showMessageDialog()
                                //添加或取消楼盘关注
                                if (mHouseListAdapter!!.data[position].id == null) {
                                    mHouseViewModel.addUserCollect(houseList[position].estateId!!)
                                } else {
                                    mHouseViewModel.delUserCollect(houseList[position].estateId!!)
                                }
                            }
                        }
                    }
                }

                // The header must be attached before reLayoutUi can resize it, because its
                // layoutParams are null until then.
                it.setHeaderView(mHeader)
                mBinding.rvList.layoutManager = LinearLayoutManager(requireContext())
                mBinding.rvList.adapter = it

                // Keeps the header shown when the empty view is displayed.
                mHouseListAdapter!!.headerWithEmptyEnable = true
            }
        } else {
            mHouseListAdapter?.setList(houseList)
        }
        // An empty result shows the empty-list layout below the header.
        if (houseList.isEmpty()) {
            mHouseListAdapter!!.setEmptyView(R.layout.layout_list_empty)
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

    override fun onDestroyView() {
        // Clears every pending banner message so nothing scrolls a pager whose view is gone.
        mHandler.removeCallbacksAndMessages(null)
        EventBus.getDefault().unregister(this)
        super.onDestroyView()
    }

    /**
     * Runs on the main looper, so updateBannerIndex touches the pager on the UI thread.
     */
    private class BannerHandler(homeFragment: HomeFragment) : Handler(Looper.getMainLooper()) {
        private val mHomeFragment: WeakReference<HomeFragment> = WeakReference(homeFragment)

        companion object {
            const val MESSAGE_UPDATE_IMG = 1
            const val MESSAGE_PAUSE = 2
        }

        override fun handleMessage(msg: Message) {
            when (msg.what) {
                // Does nothing if the fragment has already been collected.
                MESSAGE_UPDATE_IMG -> mHomeFragment.get()?.updateBannerIndex()
                // Only cancels the queued advance; the next idle scroll state or banner load
                // schedules a new one.
                MESSAGE_PAUSE -> removeMessages(MESSAGE_UPDATE_IMG)
            }
        }
    }
}
