/*
 * Runs a step-by-step home-search questionnaire. Pages 1 to 5 each ask one question in a
 * RecyclerView: need, budget, room count, area and district. Page 6 offers optional tag groups in
 * a flow layout, page 7 is a confirm screen, and page 8 opens the search results with the filled
 * Condition. switch moves mPageIndex by a signed step and checks the current page only when moving
 * forward; each page then draws its cached option list or asks a view model for it. The two
 * view-model observers store replies in per-page caches and draw them only if that reply's page is
 * still showing. The adapters and flow-label views write every selection straight into mCondition,
 * which is parcelled to the results screen.
 */
package com.gardavia.app.home.ui.activity.filter

import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.widget.RelativeLayout
import androidx.appcompat.widget.AppCompatCheckBox
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.GridLayoutManager
import com.alibaba.android.arouter.launcher.ARouter
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.example.library.FlowAdapter
import com.gardavia.app.home.R
import com.gardavia.app.home.databinding.ActivityDemandHouseBinding
import com.gardavia.common.model.bean.basedata.Config
import com.gardavia.common.model.bean.local.Condition
import com.gardavia.common.model.bean.local.Menu
import com.gardavia.common.tools.Const
import com.gardavia.common.tools.Tools
import com.gardavia.common.tools.preference.Preference
import com.gardavia.common.ui.base.BaseActivity
import com.gardavia.common.viewmodel.ProcessState
import com.gardavia.common.viewmodel.common.ConfigViewModel
import com.gardavia.common.viewmodel.common.LocationViewModel

class DemandHouseActivity : BaseActivity() {
    private lateinit var mBinding: ActivityDemandHouseBinding
    /**
     * Filter built up across all pages; the adapters and label views write into it, and page 8
     * passes it on as the "condition" parcelable.
     */
    private var mCondition = Condition()
    /**
     * Current step, starting at 0 so that the first switch(1) from initListener lands on page 1;
     * steps run from 1 to 8, and reaching 8 finishes the activity.
     */
    private var mPageIndex = 0
    /**
     * Id of the tag tab last chosen on page 6, kept so that coming back to that page re-checks the
     * same tab and so that replies for other tabs are not drawn over it.
     */
    private var mRadioButton = R.id.acrbRoom
    private lateinit var mLocationViewModel: LocationViewModel
    private lateinit var mConfigViewModel: ConfigViewModel
    /**
     * Per-page option caches; null or empty means not fetched yet, which makes switch request the
     * list instead of drawing it.
     */
    private var mDemandList: MutableList<Menu>? = null
    private var mBudgetList: MutableList<Menu>? = null
    private var mRoomCountList: MutableList<Menu>? = null
    private var mAreaList: MutableList<Menu>? = null
    private var mDistrictList: MutableList<Menu>? = null
    private var mRoomTypeList: MutableList<Menu>? = null
    private var mCommunityList: MutableList<Menu>? = null
    private var mFacilityList: MutableList<Menu>? = null
    /**
     * Read through Preference under the key "adCode", with the given fallback when nothing is
     * stored; page 5 passes it to getDistrictByCity.
     */
    private var mAdCode: String by Preference("adCode", "510100")


    override fun initContentView() {
        super.initContentView()
        mBinding = ActivityDemandHouseBinding.inflate(layoutInflater)
        setContentView(mBinding.root)
        statusBarSteepStyle()
        // The title's back button goes through goBack, the same path as the system back key, so it
        // steps back a page rather than always closing.
        mBinding.lttTitle.setCenter("我要找房")
                .setLeftBtnImg(R.mipmap.ic_title_back_gray)
                .setLeftClickListener {
                    goBack()
                }
    }

    /**
     * initListener reads both lateinit view models, so they must be set here before it runs or the
     * first access throws.
     */
    override fun initBaseData() {
        mLocationViewModel = createViewModel(LocationViewModel::class.java)
        mConfigViewModel = createViewModel(ConfigViewModel::class.java)
    }

    override fun initListener() {
        super.initListener()
        // Continue always asks for the next page; the required-choice check happens inside switch,
        // which may refuse to move.
        mBinding.acbContinue.setOnClickListener {
            switch(1)
        }
        // Replies are sorted by actionType. Each list is kept for its page, but drawn only while
        // that page (or tag tab) is the one shown, so a late reply does not replace another page's.
        mConfigViewModel.mMenuListState.observe(this, Observer {
            // Null states and any non-success state are ignored, so a failed fetch leaves the
            // cache empty and the page is requested again on the next visit.
            it ?: return@Observer
            when (it.state) {
                ProcessState.State.SUCCESS -> {
                    // Replies whose data is null are dropped without touching the cache.
                    val data = it.data as MutableList<Menu>? ?: return@Observer
                    when (it.actionType) {
                        ProcessState.ActionType.MENU_DEMAND_NEED -> {
                            mDemandList = data
                            if (mPageIndex == 1) {
                                mBinding.rvList.layoutManager = GridLayoutManager(this, 1)
                                mBinding.rvList.adapter = LabelSingleLineListAdapter(mDemandList!!, Config.DEMAND_NEED)
                            }
                        }
                        ProcessState.ActionType.MENU_DEMAND_BUDGET -> {
                            mBudgetList = data
                            // Appends a "-1" option after each fetch. A reply of five budget codes
                            // becomes six entries, and picking the extra one stores "-1" like any
                            // other code, so page 2's required check passes. Fetches happen only
                            // while the cache is empty, so the entry is added once per fetch.
                            mBudgetList!!.add(Menu("-1", "不差钱"))
                            if (mPageIndex == 2) {
                                mBinding.rvList.layoutManager = GridLayoutManager(this, 3)
                                mBinding.rvList.adapter = LabelListAdapter(mBudgetList!!, Config.DEMAND_BUDGET)
                            }
                        }
                        ProcessState.ActionType.MENU_ROOM_COUNT -> {
                            mRoomCountList = data
                            // The "-1" code later goes through toInt, giving roomNum = -1, which
                            // is non-null and satisfies page 3's check.
                            mRoomCountList!!.add(Menu("-1", "无所谓"))
                            if (mPageIndex == 3) {
                                mBinding.rvList.layoutManager = GridLayoutManager(this, 1)
                                mBinding.rvList.adapter = LabelSingleLineListAdapter(mRoomCountList!!, Config.ROOM_COUNT)
                            }
                        }
                        ProcessState.ActionType.MENU_HOUSE_AREA -> {
                            mAreaList = data
                            mAreaList!!.add(Menu("-1", "没要求"))
                            if (mPageIndex == 4) {
                                mBinding.rvList.layoutManager = GridLayoutManager(this, 1)
                                mBinding.rvList.adapter = LabelSingleLineListAdapter(mAreaList!!, Config.HOUSE_AREA)
                            }
                        }
                        ProcessState.ActionType.MENU_DEMAND_ROOM_TYPE -> {
                            mRoomTypeList = data
                            // Tag replies for page 6 are drawn only if their own tab is the
                            // selected one; otherwise they just fill the cache for a later tab
                            // switch.
                            if (mPageIndex == 6 && mRadioButton == R.id.acrbRoom) showRoomTypeList()
                        }
                        ProcessState.ActionType.MENU_DEMAND_COMMUNITY -> {
                            mCommunityList = data
                            if (mPageIndex == 6 && mRadioButton == R.id.acrbCommunity) showCommunityList()
                        }
                        ProcessState.ActionType.MENU_DEMAND_FACILITY -> {
                            mFacilityList = data
                            if (mPageIndex == 6 && mRadioButton == R.id.acrbFacility) showFacilityList()
                        }
                        else -> {}
                    }
                }
                else -> {}
            }
        })
        // District options come from the location view model rather than the config one, so they
        // need their own observer.
        mLocationViewModel.mMenuListState.observe(this, Observer {
            it ?: return@Observer
            when (it.state) {
                ProcessState.State.SUCCESS -> {
                    val data = it.data as MutableList<Menu>? ?: return@Observer
                    when (it.actionType) {
                        ProcessState.ActionType.MENU_DISTRICT -> {
                            mDistrictList = data
                            // Same "-1" no-preference entry as above; selecting it adds "-1" to
                            // regionIds, which makes page 5's check pass.
                            mDistrictList!!.add(Menu("-1", "没要求"))
                            if (mPageIndex == 5) {
                                mBinding.rvList.layoutManager = GridLayoutManager(this, 3)
                                mBinding.rvList.adapter = LabelListAdapter(mDistrictList!!, Config.DEMAND_DISTRICT)
                            }
                        }
                        else -> {}
                    }
                }
                else -> {}
            }
        })
        // Moves from page 0 to page 1; no check runs because no branch in switch matches page 0.
        switch(1)
    }

    /**
     * direction is +1 for Continue or skip, -1 for back and -6 from the confirm page. For example,
     * on page 2 with budgetStr empty, switch(1) shows the tip and returns with the page still 2.
     * switch(-1) from page 2 goes to page 1 without any check.
     */
    private fun switch(direction: Int) {
        if (direction > 0) {
            when {
                mPageIndex == 1 -> {
                    // Pages 1 to 5 each require a choice before moving forward; page 6 has no
                    // check because its tags are optional.
                    if (mCondition.buyerGroups.isNullOrEmpty()) {
                        showErrorTip("请选择您的需求！")
                        return
                    }
                }
                mPageIndex == 2 -> {
                    if (mCondition.budgetStr.isNullOrEmpty()) {
                        showErrorTip("请选择您的预算！")
                        return
                    }
                }
                mPageIndex == 3 -> {
                    // roomNum stays null until a room option is clicked, since it is written only
                    // by LabelSingleLineListAdapter.
                    if (mCondition.roomNum == null) {
                        showErrorTip("请选择户型！")
                        return
                    }
                }
                mPageIndex == 4 -> {
                    if (mCondition.areaStr.isNullOrEmpty()) {
                        showErrorTip("请选择面积！")
                        return
                    }
                }
                mPageIndex == 5 -> {
                    if (mCondition.regionIds.isNullOrEmpty()) {
                        showErrorTip("请选择地段！")
                        return
                    }
                }
            }
        }
        // The page number changes only after the check has passed, so a refused move leaves the
        // current page and its widgets as they were.
        mPageIndex += direction
        when (mPageIndex) {
            1 -> {
                showCondition()
                mBinding.rvList.visibility = View.VISIBLE
                mBinding.llcRadioGroup.visibility = View.GONE
                // A cached list is drawn at once; otherwise a request is sent and the observer
                // draws the reply, provided this page is still showing.
                if (mDemandList.isNullOrEmpty()) {
                    mConfigViewModel.getCfgDataByCmid(Config.DEMAND_NEED)
                } else {
                    mBinding.rvList.layoutManager = GridLayoutManager(this, 1)
                    mBinding.rvList.adapter = LabelSingleLineListAdapter(mDemandList!!, Config.DEMAND_NEED)
                }
                mBinding.actvWhatYouWant.text = "您的需求是？"
                mBinding.actvWhatYouWant.visibility = View.VISIBLE
                mBinding.actvHint.visibility = View.GONE
                mBinding.actvQeuMark.visibility = View.GONE
                mBinding.actvSingleOrMultiple.visibility = View.VISIBLE
                mBinding.actvSingleOrMultiple.text = "(可多选)"
                // Skip is hidden on required pages so that the only way forward is Continue with a
                // valid choice.
                mBinding.actvSkip.visibility = View.GONE
            }
            2 -> {
                showCondition()
                mBinding.rvList.visibility = View.VISIBLE
                mBinding.llcRadioGroup.visibility = View.GONE
                if (mBudgetList.isNullOrEmpty()) {
                    mConfigViewModel.getCfgDataByCmid(Config.DEMAND_BUDGET)
                } else {
                    mBinding.rvList.layoutManager = GridLayoutManager(this, 3)
                    mBinding.rvList.adapter = LabelListAdapter(mBudgetList!!, Config.DEMAND_BUDGET)
                }
                mBinding.actvWhatYouWant.text = "买房预算"
                mBinding.actvWhatYouWant.visibility = View.VISIBLE
                mBinding.actvHint.text = "(以内)"
                mBinding.actvHint.visibility = View.VISIBLE
                mBinding.actvQeuMark.text = "？"
                mBinding.actvQeuMark.visibility = View.VISIBLE
                mBinding.actvSingleOrMultiple.visibility = View.VISIBLE
                mBinding.actvSingleOrMultiple.text = "(单选)"
                mBinding.actvSkip.visibility = View.GONE
            }
            3 -> {
                showCondition()
                mBinding.rvList.visibility = View.VISIBLE
                mBinding.llcRadioGroup.visibility = View.GONE
                if (mRoomCountList.isNullOrEmpty()) {
                    mConfigViewModel.getCfgDataByCmid(Config.ROOM_COUNT)
                } else {
                    mBinding.rvList.layoutManager = GridLayoutManager(this, 1)
                    mBinding.rvList.adapter = LabelSingleLineListAdapter(mRoomCountList!!, Config.ROOM_COUNT)
                }
                mBinding.actvWhatYouWant.text = "倾向的户型是？"
                mBinding.actvWhatYouWant.visibility = View.VISIBLE
                mBinding.actvHint.visibility = View.GONE
                mBinding.actvQeuMark.visibility = View.GONE
                mBinding.actvSingleOrMultiple.visibility = View.VISIBLE
                mBinding.actvSingleOrMultiple.text = "(单选)"
                mBinding.actvSkip.visibility = View.GONE
            }
            4 -> {
                showCondition()
                mBinding.rvList.visibility = View.VISIBLE
                mBinding.llcRadioGroup.visibility = View.GONE
                if (mAreaList.isNullOrEmpty()) {
                    mConfigViewModel.getCfgDataByCmid(Config.HOUSE_AREA)
                } else {
                    mBinding.rvList.layoutManager = GridLayoutManager(this, 1)
                    mBinding.rvList.adapter = LabelSingleLineListAdapter(mAreaList!!, Config.HOUSE_AREA)
                }
                mBinding.actvWhatYouWant.text = "面积不小于？"
                mBinding.actvWhatYouWant.visibility = View.VISIBLE
                mBinding.actvHint.visibility = View.GONE
                mBinding.actvQeuMark.visibility = View.GONE
                mBinding.actvSingleOrMultiple.visibility = View.VISIBLE
                mBinding.actvSingleOrMultiple.text = "(单选)"
                mBinding.actvSkip.visibility = View.GONE
            }
            5 -> {
                showCondition()
                mBinding.rvList.visibility = View.VISIBLE
                mBinding.llcRadioGroup.visibility = View.GONE
                if (mDistrictList.isNullOrEmpty()) {
                    // Districts are fetched for the stored area code, so they match whatever
                    // mAdCode holds when the page first opens.
                    mLocationViewModel.getDistrictByCity(mAdCode)
                } else {
                    mBinding.rvList.layoutManager = GridLayoutManager(this, 3)
                    mBinding.rvList.adapter = LabelListAdapter(mDistrictList!!, Config.DEMAND_DISTRICT)
                }
                mBinding.actvWhatYouWant.text = "喜欢的地段是?"
                mBinding.actvWhatYouWant.visibility = View.VISIBLE
                mBinding.actvHint.visibility = View.GONE
                mBinding.actvQeuMark.visibility = View.GONE
                mBinding.actvSingleOrMultiple.visibility = View.VISIBLE
                mBinding.actvSingleOrMultiple.text = "(可多选)"
                mBinding.actvSkip.visibility = View.GONE
            }
            6 -> {
                showCondition()
                mBinding.actvWhatYouWant.text = "喜好的标签是?"
                mBinding.actvWhatYouWant.visibility = View.VISIBLE
                // Skip shows only here; the listener set in showCondition calls switch(1), which
                // moves on to page 7 just as Continue does.
                mBinding.actvSkip.visibility = View.VISIBLE
                mBinding.rvList.visibility = View.GONE
                mBinding.llcRadioGroup.visibility = View.VISIBLE
                // Picking a tab records it in mRadioButton, then draws its cached tags or requests
                // them; the observer draws the reply only if this tab is still selected.
                mBinding.rgLikeType.setOnCheckedChangeListener { _, checkedId ->
                    mRadioButton = checkedId
                    when (checkedId) {
                        R.id.acrbRoom -> {
                            if (mRoomTypeList.isNullOrEmpty()) {
                                mConfigViewModel.getCfgDataByCmid(Config.DEMAND_ROOM_TYPE)
                            } else showRoomTypeList()
                        }
                        R.id.acrbCommunity -> {
                            if (mCommunityList.isNullOrEmpty()) {
                                mConfigViewModel.getCfgDataByCmid(Config.DEMAND_COMMUNITY)
                            } else showCommunityList()
                        }
                        R.id.acrbFacility -> {
                            if (mFacilityList.isNullOrEmpty()) {
                                mConfigViewModel.getCfgDataByCmid(Config.DEMAND_FACILITY)
                            } else showFacilityList()
                        }
                    }
                }
                // Checking the remembered tab after the listener is set means a change of check
                // state runs the listener above, which fetches or draws that tab's tags.
                when (mRadioButton) {
                    R.id.acrbRoom -> mBinding.acrbRoom.isChecked = true
                    R.id.acrbCommunity -> mBinding.acrbCommunity.isChecked = true
                    R.id.acrbFacility -> mBinding.acrbFacility.isChecked = true
                }
            }
            7 -> {
                // Page 7 swaps the question area for the confirm layout; Continue from here goes
                // to page 8.
                shouCommit()
            }
            8 -> {
                // Page 8 hands mCondition to the results screen by route path and finishes, so
                // back from the results does not return to this questionnaire.
                ARouter.getInstance().build("/home/search/SearchResultActivity").withParcelable("condition", mCondition).navigation()
                finish()
            }
        }
    }

    /**
     * Restores the shared widgets that shouCommit changes, including the skip text, color and
     * listener. Because of this, coming back from page 7 shows the question layout again.
     */
    private fun showCondition() {
        mBinding.actvTip1.visibility = View.VISIBLE
        mBinding.llcTip1.visibility = View.VISIBLE
        mBinding.actvSingleOrMultiple.visibility = View.VISIBLE
        mBinding.actvTip2.visibility = View.GONE
        mBinding.nsvContent.visibility = View.VISIBLE
        mBinding.acbContinue.text = "继续"
        mBinding.actvSkip.setTextColor(resources.getColor(R.color.search_input_hint_text))
        mBinding.actvSkip.text = "跳过这步"
        mBinding.actvSkip.setOnClickListener {
            switch(1)
        }
    }

    /**
     * Confirm screen: the skip link becomes a "choose again" link that calls switch(-6), going
     * from 7 to 1. mCondition and the caches are kept, so earlier choices show as already
     * selected.
     */
    private fun shouCommit() {
        mBinding.actvTip1.visibility = View.GONE
        mBinding.llcTip1.visibility = View.GONE
        mBinding.actvSingleOrMultiple.visibility = View.GONE
        mBinding.actvTip2.visibility = View.VISIBLE
        mBinding.nsvContent.visibility = View.GONE
        mBinding.acbContinue.text = "提交找房需求"
        mBinding.actvSkip.visibility = View.VISIBLE
        mBinding.actvSkip.setTextColor(resources.getColor(R.color.search_input_text))
        mBinding.actvSkip.text = "没有想好，再选一次"
        mBinding.actvSkip.setOnClickListener {
            switch(-6)
        }
    }

    private fun showRoomTypeList() {
        // Clearing first drops the labels of the previously shown tab before the new adapter fills
        // the same flow layout.
        mBinding.aflLabelList.clearViews()
        mBinding.aflLabelList.setAdapter(object : FlowAdapter<Any>(mRoomTypeList!!.toList()) {
            override fun getView(position: Int): View {
                val view = LayoutInflater.from(this@DemandHouseActivity).inflate(R.layout.layout_item_label1, null)
                val checkBox = view.findViewById<AppCompatCheckBox>(R.id.accbLabel)
                // The code is kept on the check box tag so that the touch handler can add or
                // remove it without looking up the list again.
                checkBox.tag = mRoomTypeList!![position].code
                checkBox.text = mRoomTypeList!![position].name
                // Checked state is rebuilt from mCondition.roomTags each time, so labels drawn
                // again after a tab switch show earlier picks.
                checkBox.isChecked = if (mCondition.roomTags == null) false else Tools.containItem(mCondition.roomTags!!, mRoomTypeList!![position].code)
                checkBox.setOnTouchListener(object : View.OnTouchListener {
                    override fun onTouch(v: View, event: MotionEvent): Boolean {
                        // The listener returns false, so the check box handles the click only
                        // after this code runs. At ACTION_UP, isChecked therefore still holds the
                        // old state, and "not checked" means the tag is being added.
                        when (event.action) {
                            MotionEvent.ACTION_UP -> {
                                // Starts from an empty string so that Tools.add always gets a
                                // non-null tag string to extend.
                                if (mCondition.roomTags == null) mCondition.roomTags = ""
                                mCondition.roomTags = if (!checkBox.isChecked) Tools.add(mCondition.roomTags!!, v.tag.toString()) else Tools.remove(mCondition.roomTags!!, v.tag.toString())
                            }
                        }
                        return false
                    }
                })
                return view
            }
        })
        mBinding.aflLabelList.setLineCenter(false)
    }

    /**
     * Same label flow as showRoomTypeList, but reading and writing mCondition.innerMatchs for the
     * community tab.
     */
    private fun showCommunityList() {
        mBinding.aflLabelList.clearViews()
        mBinding.aflLabelList.setAdapter(object : FlowAdapter<Any>(mCommunityList!!.toList()) {
            override fun getView(position: Int): View {
                val view = LayoutInflater.from(this@DemandHouseActivity).inflate(R.layout.layout_item_label1, null)
                val checkBox = view.findViewById<AppCompatCheckBox>(R.id.accbLabel)
                checkBox.tag = mCommunityList!![position].code
                checkBox.text = mCommunityList!![position].name
                checkBox.isChecked = if (mCondition.innerMatchs == null) false else Tools.containItem(mCondition.innerMatchs!!, mCommunityList!![position].code)
                checkBox.setOnTouchListener(object : View.OnTouchListener {
                    override fun onTouch(v: View, event: MotionEvent): Boolean {
                        when (event.action) {
                            MotionEvent.ACTION_UP -> {
                                if (mCondition.innerMatchs == null) mCondition.innerMatchs = ""
                                mCondition.innerMatchs = if (!checkBox.isChecked) Tools.add(mCondition.innerMatchs!!, v.tag.toString()) else Tools.remove(mCondition.innerMatchs!!, v.tag.toString())
                            }
                        }
                        return false
                    }
                })
                return view
            }
        })
        mBinding.aflLabelList.setLineCenter(false)
    }

    /**
     * Same label flow as showRoomTypeList, but reading and writing mCondition.aroundLabs for the
     * facility tab.
     */
    private fun showFacilityList() {
        mBinding.aflLabelList.clearViews()
        mBinding.aflLabelList.setAdapter(object : FlowAdapter<Any>(mFacilityList!!.toList()) {
            override fun getView(position: Int): View {
                val view = LayoutInflater.from(this@DemandHouseActivity).inflate(R.layout.layout_item_label1, null)
                val checkBox = view.findViewById<AppCompatCheckBox>(R.id.accbLabel)
                checkBox.tag = mFacilityList!![position].code
                checkBox.text = mFacilityList!![position].name
                checkBox.isChecked = if (mCondition.aroundLabs == null) false else Tools.containItem(mCondition.aroundLabs!!, mFacilityList!![position].code)
                checkBox.setOnTouchListener(object : View.OnTouchListener {
                    override fun onTouch(v: View, event: MotionEvent): Boolean {
                        when (event.action) {
                            MotionEvent.ACTION_UP -> {
                                if (mCondition.aroundLabs == null) mCondition.aroundLabs = ""
                                mCondition.aroundLabs = if (!checkBox.isChecked) Tools.add(mCondition.aroundLabs!!, v.tag.toString()) else Tools.remove(mCondition.aroundLabs!!, v.tag.toString())
                            }
                        }
                        return false
                    }
                })
                return view
            }
        })
        mBinding.aflLabelList.setLineCenter(false)
    }

    /**
     * Three-column grid used for budget (single choice) and district (multiple choice). A click
     * updates mCondition, and notifyDataSetChanged then re-runs convert for every row, so each
     * check mark is recomputed from mCondition.
     */
    private inner class LabelListAdapter(configList: MutableList<Menu>, private val mType: Int) :
            BaseQuickAdapter<Menu, BaseViewHolder>(R.layout.layout_item_feature2, configList) {

        override fun convert(holder: BaseViewHolder, item: Menu) {
            val rlLabel = holder.getView<RelativeLayout>(R.id.rlLabel)
            val accbLabel = holder.getView<AppCompatCheckBox>(R.id.accbLabel)
            rlLabel.tag = item.code
            accbLabel.text = item.name
            rlLabel.setOnClickListener {
                // Rows with an empty code do nothing when clicked.
                if ((rlLabel.tag as String).isNotEmpty()) {
                    when (mType) {
                        Config.DEMAND_DISTRICT -> {
                            if (mCondition.regionIds == null) mCondition.regionIds = ""
                            mCondition.regionIds = if (!accbLabel.isChecked) Tools.add(mCondition.regionIds!!, rlLabel.tag as String) else Tools.remove(mCondition.regionIds!!, rlLabel.tag as String)
                        }
                        Config.DEMAND_BUDGET -> {
                            // Clicking the already-checked budget does nothing, so one budget
                            // stays chosen. If "B" is chosen and "C" is clicked, budgetStr becomes
                            // "C" and the rebind unchecks "B".
                            if (!accbLabel.isChecked) mCondition.budgetStr = rlLabel.tag as String
                        }
                    }
                    notifyDataSetChanged()
                }
            }
            // Check state always comes from mCondition and not from the recycled view, so
            // scrolling cannot carry a mark to the wrong row.
            when (mType) {
                Config.DEMAND_DISTRICT -> accbLabel.isChecked = Tools.containItem(mCondition.regionIds, item.code)
                Config.DEMAND_BUDGET -> accbLabel.isChecked = mCondition.budgetStr == item.code
            }
        }
    }

    /**
     * One-column list for need (multiple choice), area and room count (single choice); clicks and
     * rebinding work as in LabelListAdapter.
     */
    private inner class LabelSingleLineListAdapter(configList: MutableList<Menu>, private val mType: Int) :
            BaseQuickAdapter<Menu, BaseViewHolder>(R.layout.layout_item_feature2, configList) {

        override fun convert(holder: BaseViewHolder, item: Menu) {
            val rlLabel = holder.getView<RelativeLayout>(R.id.rlLabel)
            val accbLabel = holder.getView<AppCompatCheckBox>(R.id.accbLabel)
            rlLabel.tag = item.code
            accbLabel.text = item.name
            val layoutParams = accbLabel.layoutParams as RelativeLayout.LayoutParams
            // Each label is sized to half the screen width, e.g. 540 px on a screen 1080 px wide.
            layoutParams.width = Const.Phone.SCREEN_WIDTH / 2
            accbLabel.layoutParams = layoutParams
            rlLabel.setOnClickListener {
                if ((rlLabel.tag as String).isNotEmpty()) {
                    when (mType) {
                        Config.DEMAND_NEED -> {
                            if (mCondition.buyerGroups == null) mCondition.buyerGroups = ""
                            mCondition.buyerGroups = if (!accbLabel.isChecked) Tools.add(mCondition.buyerGroups!!, rlLabel.tag as String) else Tools.remove(mCondition.buyerGroups!!, rlLabel.tag as String)
                        }
                        Config.HOUSE_AREA -> {
                            if (!accbLabel.isChecked) mCondition.areaStr = rlLabel.tag as String
                        }
                        Config.ROOM_COUNT -> {
                            // The tag code is parsed to an Int, so the appended "-1" option gives
                            // roomNum = -1.
                            if (!accbLabel.isChecked) mCondition.roomNum = (rlLabel.tag as String).toInt()
                        }
                    }
                    notifyDataSetChanged()
                }
            }
            when (mType) {
                // A null areaStr compares as an empty string, so nothing is checked before the
                // first pick.
                Config.HOUSE_AREA -> accbLabel.isChecked = (mCondition.areaStr ?: "") == item.code
                Config.DEMAND_NEED -> accbLabel.isChecked = Tools.containItem(mCondition.buyerGroups, item.code)
                // roomNum is compared as text; a value of 3 checks the row whose code is "3".
                Config.ROOM_COUNT -> accbLabel.isChecked = (mCondition.roomNum?.toString() ?: "") == item.code
            }
        }
    }

    private fun goBack() {
        // Page 1 closes the activity; any later page steps back one page without the forward
        // check, so earlier answers stay as they were.
        if (mPageIndex == 1) finish() else switch(-1)
    }

    /**
     * The system back key follows the same page-by-page path as the title's back button.
     */
    override fun onBackPressed() {
        goBack()
    }
}
