/*
 * Shows one question's details and a paged list of its answers, for the question whose id is read
 * from the intent. initBaseData creates the view model; the refresh listeners and the observers
 * both use it, so it has to exist before either runs. initListener subscribes to the detail, like
 * and answer-page streams, then requests the detail and the first page of answers. Pull-to-refresh
 * and onRestart request the first page again, and load-more requests houseQAList.nextPage. Each
 * page is collected into mHouseQA, which feeds one adapter that is created lazily and then reused.
 */
package com.gardavia.app.mine.ui.activity

import android.annotation.SuppressLint
import android.graphics.Color
import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.recyclerview.widget.LinearLayoutManager
import com.alibaba.android.arouter.launcher.ARouter
import com.gardavia.app.mine.R
import com.gardavia.app.mine.databinding.ActivityDetailQaBinding
import com.gardavia.common.adapter.QADetailAdapter
import com.gardavia.common.model.bean.HouseQA
import com.gardavia.common.model.bean.HouseQADetail
import com.gardavia.common.model.bean.local.PageHouseQADataList
import com.gardavia.common.tools.date.DateFormatConfig
import com.gardavia.common.ui.base.BaseLoginActivity
import com.gardavia.common.viewmodel.ProcessState
import com.gardavia.common.viewmodel.house.HouseViewModel
import com.scwang.smartrefresh.layout.footer.BallPulseFooter
import java.util.ArrayList
import java.util.Date

/**
 * Description 问题详情
 */
class QADetailActivity : BaseLoginActivity() {
    /**
     * Set by showDetail and forwarded to the answer screen; it stays empty until the detail has
     * loaded.
     */
    private var houseName: String = ""
    private lateinit var mBinding: ActivityDetailQaBinding
    internal lateinit var mHouseViewModel: HouseViewModel

    // Filled from the "id" intent extra by the ARouter syringe
    @JvmField
    var id: Int = 0

    private var mQADetailAdapter: QADetailAdapter? = null
    /**
     * Answers collected across all loaded pages; the adapter shows this list, and click positions
     * index into it.
     */
    private val mHouseQA: MutableList<HouseQA> = ArrayList()
    /**
     * The most recent page response; its nextPage drives load-more.
     */
    internal var houseQAList: PageHouseQADataList? = null
    override fun initContentView() {
        super.initContentView()
        mBinding = ActivityDetailQaBinding.inflate(layoutInflater)
        setContentView(mBinding.root)

        statusBarSteepStyle()

        mBinding.lttTitle.setCenter("问题详情")
            .setLeftBtnImg(R.mipmap.ic_title_back_gray)
            .setLeftClickListener {
                finish()
            }
        mBinding.sflRefresh.setRefreshHeader(mBezierRadarHeader)
        val footer = BallPulseFooter(this).setAnimatingColor(resources.getColor(R.color.popup_color))
        mBinding.sflRefresh.setRefreshFooter(footer)
        //下拉刷新
        mBinding.sflRefresh.setOnRefreshListener {
            mHouseViewModel.getAnswerByEstateId(id = id)
        }
        //上拉加载
        mBinding.sflRefresh.setOnLoadMoreListener {
            // Falls back to page 1 when no page has loaded yet or nextPage is null; after a
            // response with nextPage 3, this requests page 3.
            val nextPage = if (houseQAList?.nextPage != null) {
                houseQAList?.nextPage ?: 1
            } else {
                1
            }
            mHouseViewModel.getAnswerByEstateId(id = id, pageNum = nextPage)
        }
    }

    override fun initBaseData() {
        mHouseViewModel = createViewModel(HouseViewModel::class.java)
    }

    override fun initListener() {
        super.initListener()
        // Only a successful HouseQADetail result updates the header; every other state is ignored.
        mHouseViewModel.mPageHouseQADetailState.observe(this) { state ->
            when (state?.state) {
                ProcessState.State.SUCCESS -> {
                    val houseQADetail = state.data as? HouseQADetail
                    houseQADetail?.let {
                        showDetail(it)
                    }
                }
                else -> Unit
            }

        }
        mHouseViewModel.mFabulousByState.observe(this) { state ->
            when (state?.state) {
                ProcessState.State.SUCCESS -> {
                    toast("点赞成功")
                }

                else -> Unit
            }

        }

        mHouseViewModel.mPageHouseQAListState.observe(this) { state ->
            if (state == null) return@observe
            // Both spinners are stopped for any non-null state, so a failed request does not leave
            // them running.
            mBinding.sflRefresh.finishRefresh(true)
            mBinding.sflRefresh.finishLoadMore(true)
            when (state.state) {
                ProcessState.State.SUCCESS -> {
                   val houseDynamic = state.data as? PageHouseQADataList
                    houseDynamic?.let {
                        houseQAList = houseDynamic
                        // A first-page response replaces the collected answers, and any other page
                        // is appended; for example, 10 answers followed by a 5-answer page gives
                        // 15.
                        if (houseDynamic.isFirstPage == true) {
                            mHouseQA.clear()
                        }
                        mHouseQA.addAll(houseQAList?.list!!)
                        showHouseQAList(mHouseQA, houseQAList?.hasNextPage!!)
                    }
                }
                else -> Unit
            }
        }
        mBinding.houseRl.setOnClickListener {
            finish()
        }
        mBinding.actvAnswerBt.setOnClickListener {
            // Opens the answer screen with the question id and the current houseName.
            ARouter.getInstance().build("/mine/HouseQAAnswerActivity")
                .withInt("id", id)
                .withString("houseName", houseName)
                .navigation()
        }

        // Loads the detail and the first answer page, leaving pageNum at its default.
        mHouseViewModel.getHouseQADetailByEstateId(id)
        mHouseViewModel.getAnswerByEstateId(id = id)

    }


    override fun onRestart() {
        super.onRestart()
        // Reloads the first page on return to this screen; because that response is marked as the
        // first page, the list is replaced rather than duplicated.
        mHouseViewModel.getAnswerByEstateId(id = id)
    }
    @SuppressLint("SetTextI18n")
    private fun showDetail(houseQADetail: HouseQADetail) {
        mBinding.apply {
            actvTitle.text = houseQADetail.content
            actvName.text = houseQADetail.userName
            // When createdTime is null, a fixed constant timestamp is formatted instead.
            actvTime.text = DateFormatConfig.SDF_YMD_CHINESE.format(Date(houseQADetail.createdTime ?: 1637809166986L))
            // With no house name, the house row is hidden and a fixed label is used as the
            // houseName passed on.
            if (houseQADetail.houseName.isNullOrEmpty()) {
                houseRl.visibility = View.GONE
                houseName = "你问我答"
            } else {
                houseRl.visibility = View.VISIBLE
                actvHouseName.text = "所属楼盘: " + houseQADetail.houseName
                houseName = "${houseQADetail.houseName}"
            }
        }
    }
    private fun showHouseQAList(
        qaList: MutableList<HouseQA>,
        hasNextPage: Boolean
    ) {
        // Load-more is allowed only while the server reports another page.
        mBinding.sflRefresh.setEnableLoadMore(hasNextPage)
        // The first call builds the adapter on mHouseQA itself, and later calls hand it the list
        // through setList.
        if (mQADetailAdapter != null) {
            mQADetailAdapter?.setList(qaList)
        } else {
            mQADetailAdapter = QADetailAdapter(qaList)
            mBinding.rvList.layoutManager = LinearLayoutManager(this)
            mBinding.rvList.adapter = mQADetailAdapter
            mQADetailAdapter?.setOnItemChildClickListener { _, view, position ->
                when (view.id) {
                    R.id.actvFabulous -> {
                        // The clicked child is searched for its icon and text, and the liked look
                        // is applied at once, before the request returns.
                        val llFabulous = view.findViewById<LinearLayoutCompat>(R.id.actvFabulous)
                        val ivFabulous = view.findViewById<AppCompatImageView>(R.id.ivFabulous)
                        val tvFabulous = view.findViewById<AppCompatTextView>(R.id.tvFabulous)
                        llFabulous.setBackgroundResource(R.drawable.shape_fabulous_bg_select)
                        ivFabulous.setImageResource(R.mipmap.ic_fabulous_on)
                        tvFabulous.setTextColor(Color.WHITE)

                        // Without a token, a login dialog opens, and the like is sent from its
                        // callback after the dialog is dismissed.
                        if (mToken.isEmpty()) {
                            login("登录买房管家，一键点赞", "一键登录") {
                                dismissMessageDialog()
                                // getOrNull skips positions past the end of the list, and an
                                // answer with a null id is not sent.
                                mHouseQA.getOrNull(position)?.id?.let {
                                    mHouseViewModel.addFabulousByEstateId(
                                        it
                                    )
                                }
                            }
                        } else {
                            mHouseQA.getOrNull(position)?.id?.let {
                                mHouseViewModel.addFabulousByEstateId(
                                    it
                                )
                            }
                        }
                    }
                }

            }
        }
        // The count covers every collected answer, not only the latest page.
        mBinding.actvNum.text = "共有" + mHouseQA.size + "个回答"
    }
}
