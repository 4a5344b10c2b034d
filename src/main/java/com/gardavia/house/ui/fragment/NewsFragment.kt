/*
 * Shows a paged, pull-to-refresh list of news items and keeps each item's read count current. The
 * view model is created first, then observers are registered and page 1 is requested. Successful
 * pages are collected in mNewsList, where the first page clears it, and are then pushed to the
 * adapter. Refresh reloads page 1, and load-more asks for the page that the last result named.
 * Tapping an item opens the detail route and reports a view, and when that report succeeds the
 * item's shown count goes up locally.
 */
package com.gardavia.house.ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.recyclerview.widget.LinearLayoutManager
import com.alibaba.android.arouter.launcher.ARouter
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.gardavia.common.model.bean.basedata.News
import com.gardavia.common.model.bean.local.PageNewsDataList
import com.gardavia.common.tools.Tools.dip2px
import com.gardavia.common.tools.date.DateFormatConfig
import com.gardavia.common.tools.preference.Preference
import com.gardavia.common.ui.base.BaseFragment
import com.gardavia.common.viewmodel.ProcessState
import com.gardavia.common.viewmodel.common.NewsViewModel
import com.gardavia.house.R
import com.gardavia.house.databinding.FragmentNewsBinding
import com.scwang.smartrefresh.layout.footer.BallPulseFooter
import java.util.Date

class NewsFragment : BaseFragment() {

    private lateinit var mBinding: FragmentNewsBinding
    private lateinit var mNewsViewModel: NewsViewModel

    /**
     * Holds every page received so far; the click handler indexes it by adapter position, so its
     * order must match the adapter's data.
     */
    private val mNewsList: MutableList<News> = mutableListOf()
    /**
     * Metadata of the last successful page; while it is still null, load-more falls back to page
     * 1.
     */
    private var mPageNewsDataList: PageNewsDataList? = null
    private lateinit var mNewsListAdapter: NewsListAdapter

    /**
     * Region code read through the Preference delegate under key "adCode" and sent with every list
     * request.
     */
    private var mAdCode by Preference("adCode", "510100")

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        mBinding = FragmentNewsBinding.inflate(inflater, container, false)
        // Must be assigned before initListener observes it and before the refresh listeners can
        // call it.
        mNewsViewModel = createViewModel(NewsViewModel::class.java)
        initListener()
        initView()
        return mBinding.root
    }

    private fun initView() {
        mBinding.lttTitle.setCenter("房产资讯")
        mBinding.sflRefresh.setRefreshHeader(mBezierRadarHeader)
        mBinding.sflRefresh.setRefreshFooter(BallPulseFooter(context).apply {
            setAnimatingColor(resources.getColor(R.color.popup_color))
        })
        mBinding.sflRefresh.setOnRefreshListener {
            mNewsViewModel.getNewList(1, mAdCode)
        }
        mBinding.sflRefresh.setOnLoadMoreListener {
            // For example, after a result whose nextPage is 3, the next load-more requests page 3.
            mNewsViewModel.getNewList(mPageNewsDataList?.nextPage ?: 1, mAdCode)
        }
    }

    fun loadData() {
        mNewsViewModel.getNewList(1, mAdCode)
    }

    private fun initListener() {
        mNewsViewModel.mPageNewsListState.observe(viewLifecycleOwner) { state ->
            state ?: return@observe
            // Both indicators stop for every non-null state, failures included, so a failed
            // request does not leave a spinner running.
            mBinding.sflRefresh.finishRefresh(true)
            mBinding.sflRefresh.finishLoadMore(true)
            when (state.state) {
                ProcessState.State.SUCCESS -> {
                    state.data?.let {
                        mPageNewsDataList = it
                        // A first page replaces the collected items, so a refresh does not append
                        // duplicates.
                        if (it.isFirstPage == true) mNewsList.clear()
                        // Assumes a successful page carries non-null list and hasNextPage; the !!
                        // operators throw otherwise.
                        mNewsList.addAll(it.list!!)
                        showNewsList(mNewsList, it.hasNextPage!!)
                    }
                }
                else -> {}
            }
        }
        mNewsViewModel.mIntState.observe(viewLifecycleOwner) { state ->
            state ?: return@observe
            when (state.state) {
                ProcessState.State.SUCCESS -> {
                    // Bump the local read count of the news item that was just viewed
                    mNewsListAdapter.data.forEach { news ->
                        if (news.id == state.data ?: return@forEach) news.apply {
                            // If state.data is null, every item is skipped; every item whose id
                            // matches gets one view added.
                            this.views = this.views!! + 1
                        }
                    }
                    mNewsListAdapter.notifyDataSetChanged()
                }
                else -> {}
            }
        }

        // The initial request; its result arrives through the observer registered above.
        mNewsViewModel.getNewList(1, mAdCode)
    }

    private fun showNewsList(newsList: List<News>, hasNextPage: Boolean) {
        // Hides the load-more footer once the server reports no further page.
        mBinding.sflRefresh.setEnableLoadMore(hasNextPage)
        // The adapter is created lazily on the first successful page of each view; later pages
        // only swap its data.
        if (::mNewsListAdapter.isInitialized && mBinding.rvList.adapter != null) {
            mNewsListAdapter.setList(newsList)
        } else {
            // The constructor copies the list via toMutableList, but both lists share the same
            // News objects, so count bumps show up in both.
            mNewsListAdapter = NewsListAdapter(newsList)
            mBinding.rvList.layoutManager = LinearLayoutManager(requireContext())
            mBinding.rvList.adapter = mNewsListAdapter
            mNewsListAdapter.setOnItemClickListener { _, _, position ->
                ARouter.getInstance().build("/news/NewsDetailActivity")
                    .withParcelable("news", mNewsList[position]).navigation()
                // Its result comes back through mIntState, which updates the local count.
                mNewsViewModel.addNewViews(mNewsList[position].id)
            }
        }
        // The empty layout is only attached when a page leaves the collected list with no items.
        if (newsList.isEmpty()) mNewsListAdapter.setEmptyView(R.layout.layout_list_empty)
    }

    private inner class NewsListAdapter(newsList: List<News>) :
        BaseQuickAdapter<News, BaseViewHolder>(R.layout.layout_news_list_item, newsList.toMutableList()) {
        override fun convert(holder: BaseViewHolder, item: News) {
            val imageView = holder.getView<AppCompatImageView>(R.id.acivIcon)
            val options = RequestOptions()
                .transforms(CenterCrop(), RoundedCorners(6.0f.dip2px(context)))
                .placeholder(R.mipmap.ic_logo)
            Glide.with(context).load(item.images).apply(options).into(imageView)
            holder.setText(R.id.actvNewsTitle, item.title)
            holder.setText(R.id.actvReadCount, item.views.toString())
            // addTime is used as epoch milliseconds, and the date text is only set when it is
            // present.
            item.addTime?.let { timeStamp ->
                holder.setText(R.id.actvDate, DateFormatConfig.SDF_YMD_CHINESE.format(Date(timeStamp)))
            }
        }
    }

}
