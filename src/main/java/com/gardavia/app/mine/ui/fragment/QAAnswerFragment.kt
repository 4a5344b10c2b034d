/*
 * Shows a paged list of the user's own answers with pull-to-refresh and load-more. onCreateView
 * registers the observer, which also requests the first page, and then sets up the refresh
 * control. Each successful page is merged into mHouseQA: a first page replaces the earlier rows,
 * and any other page is appended to them. showMyAnswer then pushes that shared list to an adapter
 * it creates once and reuses afterwards.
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
import com.gardavia.app.mine.databinding.FragmentQaAnswerBinding
import com.gardavia.common.model.bean.HouseQA
import com.gardavia.common.model.bean.local.PageHouseQADataList
import com.gardavia.common.tools.date.DateFormatConfig
import com.gardavia.common.ui.base.BaseFragment
import com.gardavia.common.viewmodel.ProcessState
import com.gardavia.common.viewmodel.house.HouseViewModel
import com.scwang.smartrefresh.layout.footer.BallPulseFooter
import java.util.Date

class QAAnswerFragment : BaseFragment() {
    private lateinit var mHouseViewModel: HouseViewModel
    private lateinit var mBinding: FragmentQaAnswerBinding
    /**
     * Holds every row loaded so far across pages; it is the list the adapter displays.
     */
    private val mHouseQA = mutableListOf<HouseQA>()

    /**
     * The most recent page received, read by load-more to find the next page number.
     */
    private var houseQAList: PageHouseQADataList? = null
    private var mQAListAdapter: QAListAdapter? = null

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        mBinding = FragmentQaAnswerBinding.inflate(inflater, container, false)
        mHouseViewModel = createViewModel(HouseViewModel::class.java)
        initListener()
        initView()
        return mBinding.root
    }

    private fun initView() {
        mBinding.sflRefresh.setRefreshHeader(mBezierRadarHeader)
        val footer = BallPulseFooter(context)
        footer.setAnimatingColor(resources.getColor(R.color.popup_color) )
        mBinding.sflRefresh.setRefreshFooter(footer)
        mBinding.sflRefresh.setOnRefreshListener {
            mHouseViewModel.getMyAnswer()
        }
        mBinding.sflRefresh.setOnLoadMoreListener {
            // Before any page has arrived this falls back to page 1.
            val nextPage = houseQAList?.nextPage ?: 1
            mHouseViewModel.getMyAnswer(nextPage)
        }
    }

    private fun initListener() {
        mHouseViewModel.mPageHouseQAListState.observe(viewLifecycleOwner) { processState ->
            if (processState != null) {
                // Both spinners are stopped for every state, so failed requests do not leave them
                // running.
                mBinding.sflRefresh.finishRefresh(true)
                mBinding.sflRefresh.finishLoadMore(true)
                when (processState.state) {
                    ProcessState.State.SUCCESS -> {
                        // Data of any other type is ignored and leaves the list unchanged.
                        if (processState.data !is PageHouseQADataList) {
                            return@observe
                        }
                        houseQAList = processState.data
                        // A null isFirstPage counts as not first, so those rows are appended
                        // rather than replacing earlier ones.
                        if (houseQAList!!.isFirstPage == true) {
                            mHouseQA.clear()
                        }
                        mHouseQA.addAll(houseQAList!!.list!!.toList())
                        // hasNextPage turns load-more on or off; for example, false on the last
                        // page stops further requests.
                        showMyAnswer(mHouseQA,houseQAList!!.hasNextPage!!)
                    }
                    else -> {}
                }
            }
        }

        // The first fetch is made only after the observer is attached.
        mHouseViewModel.getMyAnswer()
    }

    private fun showMyAnswer(qaList: MutableList<HouseQA>, isLoadMore: Boolean) {
        mBinding.sflRefresh.setEnableLoadMore(isLoadMore)
        // The adapter is built on the first result only; later results reuse it through setList.
        mQAListAdapter?.let {
            it.setList(qaList)
        } ?: let {
            mQAListAdapter = QAListAdapter(qaList)
            mBinding.rvList.layoutManager = LinearLayoutManager(requireContext())
            mBinding.rvList.adapter = mQAListAdapter
            mQAListAdapter?.setOnItemClickListener { _, _, position ->
                ARouter.getInstance().build("/mine/QADetailActivity").withInt("id", qaList[position].qaId ?: 0).navigation()
            }
        }
        // The empty layout is only set when no rows have loaded.
        if(qaList.isEmpty()) {
            mQAListAdapter?.setEmptyView(R.layout.layout_list_empty)
        }
    }

    /**
     * Binds one HouseQA to each row of the answer-list item layout.
     */
    private inner class QAListAdapter(houseQAList: MutableList<HouseQA>) : BaseQuickAdapter<HouseQA, BaseViewHolder>(
        com.gardavia.common.R.layout.layout_my_answer_list_item,houseQAList
    ) {
        override fun convert(holder: BaseViewHolder, item: HouseQA) {
            holder.setText(com.gardavia.common.R.id.actvTitle,item.content)
            holder.setText(com.gardavia.common.R.id.actvContent,item.aContent)
            // The time field is emptied when createdTime is null, since holders are recycled.
            holder.setText(com.gardavia.common.R.id.actvTime, item.createdTime?.let { DateFormatConfig.SDF_YMD_CHINESE.format(Date(it)) })
            // Counts are shown with a fixed Chinese suffix, for example 3 becomes "3个回答".
            holder.setText(com.gardavia.common.R.id.aNum,"${item.aNum}个回答")
            holder.setText(com.gardavia.common.R.id.cNum,"${item.cNum}个点赞")
        }
    }
}
