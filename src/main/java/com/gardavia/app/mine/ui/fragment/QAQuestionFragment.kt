/*
 * Shows the signed-in user's own questions as a paged list with pull-to-refresh and load-more.
 * onCreateView creates the HouseViewModel, then initListener observes its paged question state and
 * requests the first page, and initView wires the refresh and load-more gestures to further
 * requests. Each successful page either resets or extends the shared mHouseQA list, which
 * showMyQuestion hands to a lazily built adapter. Tapping a row routes to the detail screen with
 * that question's id.
 */
package com.gardavia.app.mine.ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import com.alibaba.android.arouter.launcher.ARouter
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.gardavia.app.mine.R
import com.gardavia.app.mine.databinding.FragmentQaQuestionBinding
import com.gardavia.common.model.bean.HouseQA
import com.gardavia.common.model.bean.local.PageHouseQADataList
import com.gardavia.common.tools.date.DateFormatConfig
import com.gardavia.common.ui.base.BaseFragment
import com.gardavia.common.viewmodel.ProcessState
import com.gardavia.common.viewmodel.house.HouseViewModel
import com.scwang.smartrefresh.layout.footer.BallPulseFooter
import java.util.Date

/**
 * 我的提问fragment
 */
class QAQuestionFragment : BaseFragment() {
    private lateinit var mBinding: FragmentQaQuestionBinding
    private lateinit var mHouseViewModel: HouseViewModel
    private var mQAListAdapter: QAListAdapter? = null
    /**
     * Holds every item received since the last first-page response, and is the same list the
     * adapter is given.
     */
    private val mHouseQA: MutableList<HouseQA> = ArrayList()
    /**
     * The most recent page received; its nextPage value drives load-more.
     */
    private var houseQAList: PageHouseQADataList? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        super.onCreateView(inflater, container, savedInstanceState)
        mBinding = FragmentQaQuestionBinding.inflate(
            inflater,
            container,
            false
        )
        // This must run before initListener and initView, since both use the view model.
        mHouseViewModel = createViewModel(HouseViewModel::class.java)

        initListener()
        initView()
        return mBinding.root
    }

    private fun initView() {
        mBinding.sflRefresh.setRefreshHeader(mBezierRadarHeader)
        val ballPulseFooter = BallPulseFooter(context)
        ballPulseFooter.setAnimatingColor(resources.getColor(R.color.popup_color))
        mBinding.sflRefresh.setRefreshFooter(ballPulseFooter)
        mBinding.sflRefresh.setOnRefreshListener {
            mHouseViewModel.getMyQuestion()
        }
        mBinding.sflRefresh.setOnLoadMoreListener {
            // Falls back to page 1 if no page has arrived yet.
            val nextPage = houseQAList?.nextPage ?: 1
            mHouseViewModel.getMyQuestion(nextPage)
        }
    }

    private fun initListener() {
        mHouseViewModel.mPageHouseQAListState.observe(viewLifecycleOwner, {
            if (it == null) return@observe
            // Both indicators stop on any non-null state, including non-success ones, so neither
            // spinner is left running.
            mBinding.sflRefresh.finishRefresh(true)
            mBinding.sflRefresh.finishLoadMore(true)
            when (it.state) {
                ProcessState.State.SUCCESS -> {
                    // A success without data ends handling and leaves the list unchanged.
                    val pageHouseQADataList = it.data as PageHouseQADataList? ?: return@observe
                    houseQAList = pageHouseQADataList
                    // A first page replaces the list rather than appending to it. For example,
                    // pages 1 and 2 of ten items each give 20 rows, and a later refresh returning
                    // page 1 resets the list to 10.
                    if (pageHouseQADataList.isFirstPage == true) {
                        mHouseQA.clear()
                    }
                    mHouseQA.addAll(pageHouseQADataList.list!!)
                    // A false hasNextPage turns off load-more; a null value throws here.
                    showMyQuestion(mHouseQA, pageHouseQADataList.hasNextPage!!)
                }
                else -> {

                }
            }
        })
        mHouseViewModel.getMyQuestion()
    }

    private fun showMyQuestion(qaList: MutableList<HouseQA>, hasNextPage: Boolean) {
        mBinding.sflRefresh.setEnableLoadMore(hasNextPage)
        // The first call builds the adapter and attaches it to the RecyclerView, and later calls
        // only replace its data.
        mQAListAdapter?.setList(qaList) ?: run {
            mQAListAdapter = QAListAdapter(qaList)
            mBinding.rvList.apply {
                layoutManager = LinearLayoutManager(requireContext())
                adapter = mQAListAdapter
            }
            mQAListAdapter?.apply {
                // The position indexes qaList, which is the same mHouseQA instance the adapter
                // shows; a missing id is sent as 0.
                setOnItemClickListener { _, _, position ->
                    ARouter.getInstance().build("/mine/QADetailActivity")
                        .withInt("id", qaList[position].id ?: 0)
                        .navigation()
                }
            }
        }
        if (qaList.isEmpty()) {
            // The empty-state layout is set only when the accumulated list is empty.
            mQAListAdapter?.setEmptyView(R.layout.layout_list_empty)
        }
    }


    private inner class QAListAdapter(houseQAList: MutableList<HouseQA>) :
        BaseQuickAdapter<HouseQA, BaseViewHolder>(
            com.gardavia.common.R.layout.layout_my_question_list_item,
            houseQAList
        ) {

        override fun convert(holder: BaseViewHolder, item: HouseQA) {
            holder.setText(com.gardavia.common.R.id.actvTitle, item.content)
            // The time view is emptied when no creation time is present.
            holder.setText(
                com.gardavia.common.R.id.actvTime,
                item.createdTime?.let { DateFormatConfig.SDF_YMD_CHINESE.format(Date(it)) }
            )
            // The answer and like counts are shown with a text suffix; a null count prints as
            // "null".
            holder.setText(com.gardavia.common.R.id.aNum, "${item.aNum}个回答")
            holder.setText(com.gardavia.common.R.id.cNum, "${item.cNum}个点赞")
        }
    }

}
