/*
 * Shows one estate's questions and answers as a paged list that can be searched and filtered by
 * label, and offers buttons to ask a question or request a consultation. Every list fetch goes
 * through mHouseViewModel.getHouseQAByEstateId. The result comes back through
 * mPageHouseQAListState, whose observer merges each page into mHouseQA and passes it to
 * showHouseQAList. qaName and labs hold the current search text and label, so refresh, load-more
 * and onRestart repeat the same filter. Label texts in mList start with a fixed entry and then
 * receive the menu names loaded by mConfigViewModel.
 */
package com.gardavia.app.mine.ui.activity

import android.annotation.SuppressLint
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import androidx.appcompat.widget.AppCompatCheckBox
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.launcher.ARouter
import com.example.library.FlowAdapter
import com.gardavia.app.mine.R
import com.gardavia.app.mine.databinding.ActivityHouseQaBinding
import com.gardavia.common.adapter.QAListAdapter
import com.gardavia.common.model.bean.HouseQA
import com.gardavia.common.model.bean.basedata.Config
import com.gardavia.common.model.bean.local.Menu
import com.gardavia.common.model.bean.local.PageHouseQADataList
import com.gardavia.common.ui.base.BaseLoginActivity
import com.gardavia.common.viewmodel.ProcessState
import com.gardavia.common.viewmodel.common.ConfigViewModel
import com.gardavia.common.viewmodel.house.HouseViewModel
import com.scwang.smartrefresh.layout.footer.BallPulseFooter

class HouseQAActivity : BaseLoginActivity() {
    private lateinit var mBinding: ActivityHouseQaBinding
    private lateinit var mConfigViewModel: ConfigViewModel
    /**
     * Last page received; null until the first successful fetch.
     */
    private var houseQAList: PageHouseQADataList? = null
    /**
     * Items from every page loaded so far. This instance is handed to the adapter and captured by
     * its click listener, so positions index into it.
     */
    private val mHouseQA = mutableListOf<HouseQA>()
    private var mQAListAdapter: QAListAdapter? = null
    /**
     * Label texts for the flow layout, where a label view's position is its index here.
     */
    internal var mList = arrayListOf("全部")
    internal var qaName = ""
    internal var labs = ""
    @JvmField
    @Autowired(name = "estateId")
    var estateId = ""

    @JvmField
    @Autowired(name = "houseName")
    var houseName = "你问我答"

    @JvmField
    @Autowired(name = "from")
    var from = "2"

    internal lateinit var mHouseViewModel: HouseViewModel

    override fun initContentView() {
        super.initContentView()
        mBinding = ActivityHouseQaBinding.inflate(layoutInflater)
        setContentView(mBinding.root)

        statusBarSteepStyle()
        // The title shows houseName, so that field must already hold its injected value here.
        mBinding.lttTitle.setCenter(houseName).setLeftBtnImg(R.mipmap.ic_title_back_gray).setLeftClickListener {
            finish()
        }
        mBinding.sflRefresh.setRefreshHeader(mBezierRadarHeader)
        val footer = BallPulseFooter(this)
        footer.setAnimatingColor(resources.getColor(R.color.popup_color))
        mBinding.sflRefresh.setRefreshFooter(footer)
        mBinding.sflRefresh.setOnRefreshListener {
            // Pull-to-refresh repeats the current search text and label.
            mHouseViewModel.getHouseQAByEstateId(estateId = estateId, qaName = qaName, labs = labs)
        }
        mBinding.sflRefresh.setOnLoadMoreListener {
            // Requests the last result's nextPage, or page 1 when nothing has loaded yet or
            // nextPage is null; for example, a last result with nextPage 3 asks for page 3.
            mHouseViewModel.getHouseQAByEstateId(if(houseQAList!=null) houseQAList!!.nextPage?:1 else 1, estateId = estateId, qaName = qaName, labs = labs)
        }
    }

    override fun initBaseData() {
        // Added before any menu names arrive, so this label sits right after the fixed first
        // entry.
        if("2"==from){
            mList.add("楼盘咨询")
        }
        // Created here because initListener and the refresh callbacks call into these view models.
        mHouseViewModel = createViewModel(HouseViewModel::class.java)
        mConfigViewModel = createViewModel(ConfigViewModel::class.java)
    }

    override fun initListener() {
        super.initListener()
        mHouseViewModel.mPageHouseQAListState.observe(this, Observer {
            it ?: return@Observer
            // Both spinners stop on every state, so a failed fetch does not leave them running.
            mBinding.sflRefresh.finishRefresh(true)
            mBinding.sflRefresh.finishLoadMore(true)
            when(it.state) {
                ProcessState.State.SUCCESS -> {
                    // Null data ends handling and leaves the shown list unchanged.
                    houseQAList = it.data  as PageHouseQADataList? ?: return@Observer
                    // A first page replaces the list and later pages append to it; for example,
                    // page 1 with 10 items followed by page 2 with 10 items shows 20.
                    if (houseQAList!!.isFirstPage == true) {
                        mHouseQA.clear()
                    }
                    mHouseQA.addAll(houseQAList!!.list!!)
                    // hasNextPage decides whether load-more stays enabled.
                    showHouseQAList(mHouseQA, houseQAList!!.hasNextPage!!)
                }
                else -> {}
            }
        })
        mConfigViewModel.mMenuListState.observe(this, Observer {
            it ?: return@Observer
            when(it.state) {
                ProcessState.State.SUCCESS -> {
                    // Each successful menu result appends its names to mList and rebuilds the
                    // whole label row.
                    val mMenuList = it.data as List<Menu>? ?: return@Observer
                    when(it.actionType) {
                        ProcessState.ActionType.MENU_HOUSE_QA,
                        ProcessState.ActionType.MENU_HOUSE_QA_MARKET -> {
                            mMenuList.forEach {
                                mList.add(it.name)
                            }
                            showLabelList()
                        }
                        else -> {}
                    }
                }
                else -> {}
            }
        })
        mHouseViewModel.mAnyDataState.observe(this, Observer {
            it ?: return@Observer
            // Closes the dialog that showMessageDialog opened before addVisitRecord.
            dismissMessageDialog()
            when(it.state) {
                ProcessState.State.SUCCESS -> {
                    // Both consultation action types show the same success dialog.
                    if(it.actionType==ProcessState.ActionType.MENU_HOUSE_QA){
                        showDialogSubSuccess(R.mipmap.ic_collected, "提交成功", "您已成功预约，稍后楼盘管家将与您联系，请保持手机畅通。")

                    }else if(it.actionType== ProcessState.ActionType.MENU_HOUSE_QA_MARKET){
                        showDialogSubSuccess(R.mipmap.ic_collected, "提交成功", "您已成功预约，稍后楼盘管家将与您联系，请保持手机畅通。")
                    }
                }
                else -> {}
            }
        })
        mBinding.actvQuestion.setOnClickListener {
            // The question screen receives the estate id under the key "id", not "estateId".
            ARouter.getInstance().build("/mine/HouseQAQuestionActivity")
                    .withString("id",estateId)
                    .withString("from",from)
                    .withString("houseName",houseName)
                    .navigation()
        }
        mBinding.actvService.setOnClickListener {
            // With no token, the login flow runs first and then records the visit. Otherwise a
            // prompt dialog offers two callbacks: one records the visit after messageLogin, and
            // the other records it directly.
            if(mToken.isEmpty()){
                login("登录买房管家", "一键登录") {
                    showMessageDialog()
                    mHouseViewModel.addVisitRecord(estateId,houseName,422)
                }
            }else{
                showDialogSubPrepare(R.mipmap.ic_building_normal, "咨询详情", "楼盘管家，深度解答！", "确认", {
                    messageLogin("登录买房管家", "一键登录") {
                        showMessageDialog()
                        mHouseViewModel.addVisitRecord(estateId,houseName,422)
                    }
                }, {
                    showMessageDialog()
                    mHouseViewModel.addVisitRecord(estateId,houseName,422)
                })
            }
        }
        mBinding.search.addTextChangedListener(object :TextWatcher{
            override fun afterTextChanged(p0: Editable?) {
                // Every edit reloads page 1 with the new text. The text is passed directly because
                // qaName is updated only after the call.
                mHouseViewModel.getHouseQAByEstateId(1, estateId = estateId, qaName = p0.toString(), labs = labs)
                qaName = p0.toString()
            }

            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
            }

            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
            }

        })
        if("1"==from){
            mConfigViewModel.getCfgDataByCmid(Config.HOUSE_QA)
        }else{
            mConfigViewModel.getCfgDataByCmid(Config.HOUSE_QA_MARKET)
        }
        // First load uses the estate only; qaName and labs are still empty at this point.
        mHouseViewModel.getHouseQAByEstateId(estateId = estateId)
    }

    override fun onRestart() {
        super.onRestart()
        // Returning from another screen reloads page 1 with the search text and label still
        // shown, so later pages continue the same filtered list.
        mHouseViewModel.getHouseQAByEstateId(estateId = estateId, qaName = qaName, labs = labs)
    }
    private fun showLabelList() {
        // Old label views are removed before a new adapter is built over the current mList.
        mBinding.aflLabelList.clearViews()
        mBinding.aflLabelList.setAdapter(object : FlowAdapter<Any?>(mList) {
            override fun getView(position: Int): View {
                val materialView = LayoutInflater.from(this@HouseQAActivity).inflate(R.layout.layout_item_label, null)
                val accbLabel: AppCompatCheckBox = materialView.findViewById(R.id.accbLabel)
                accbLabel.text = mList[position]
                // Only ACTION_UP triggers a fetch, and it consumes the event. Tapping a label
                // reloads page 1 with that label while keeping the search text, then stores the
                // label for later fetches.
                accbLabel.setOnTouchListener { v, motionEvent ->
                    if (motionEvent.action == MotionEvent.ACTION_UP) {
                        mHouseViewModel.getHouseQAByEstateId(1, estateId = estateId, qaName = qaName, labs = mList[position])
                        labs = mList[position]
                        true
                    } else {
                        false
                    }
                }
                return materialView
            }
        })
    }

    @SuppressLint("WrongConstant")
    private fun showHouseQAList(qaList: MutableList<HouseQA>, hasNextPage: Boolean) {
        // Load-more is on only while the server reports another page.
        mBinding.sflRefresh.setEnableLoadMore(hasNextPage)
        // The adapter is created on the first call; later calls only pass the list through
        // setList.
        if (mQAListAdapter != null) {
            mQAListAdapter!!.setList(qaList)
        } else {
            mQAListAdapter = QAListAdapter(qaList)
            mBinding.rvList.layoutManager = LinearLayoutManager(this)// 必须设置布局管理器
            mBinding.rvList.adapter = mQAListAdapter
            mQAListAdapter!!.headerWithEmptyEnable = true
            mQAListAdapter!!.setOnItemClickListener { _, _, position ->
                ARouter.getInstance().build("/mine/QADetailActivity")
                        .withInt("id", qaList[position].id?:0)
                        .navigation()
            }
        }
        // The empty layout is attached only when no items have loaded.
        if (qaList.isEmpty()) {
            mQAListAdapter!!.setEmptyView(R.layout.layout_list_empty)
        }
    }
}
