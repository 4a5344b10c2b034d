/*
 * Runs the search screen: a title bar with a search box, a flow of tappable keyword labels, and a
 * ranking list of houses that switches between three ranking types. Keyword labels are fixed tags
 * plus search history that is kept in Preference as one comma-joined string. A search, or a tap on
 * a label, opens the search result screen with the keyword. Ranking data is requested from
 * HouseViewModel, and the observer registered in initListener shows the results in a RecyclerView
 * through RankingListAdapter.
 */
package com.gardavia.app.home.ui.activity.search

import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import androidx.appcompat.widget.AppCompatCheckBox
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.LinearLayoutManager
import com.alibaba.android.arouter.launcher.ARouter
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.example.library.FlowAdapter
import com.gardavia.app.home.R
import com.gardavia.app.home.databinding.ActivitySearchBinding
import com.gardavia.common.model.bean.House
import com.gardavia.common.tools.Tools
import com.gardavia.common.tools.preference.Preference
import com.gardavia.common.ui.base.BaseActivity
import com.gardavia.common.view.LayoutSearchInputTitle
import com.gardavia.common.viewmodel.ProcessState
import com.gardavia.common.viewmodel.house.HouseViewModel
import java.util.LinkedHashSet

class SearchActivity : BaseActivity() {

    private lateinit var mBinding: ActivitySearchBinding

    private lateinit var mHouseViewModel: HouseViewModel

    /**
     * Holds every label currently shown, fixed tags first and then history. Insertion order is
     * kept and duplicates are dropped. onSearchClick checks it to decide whether a keyword is new
     * and should be saved.
     */
    private val mSearchLabels =  LinkedHashSet<String>() //搜索标签（固定标签与历史记录）

    /**
     * Search history stored through Preference as one comma-separated string, with "" meaning no
     * history. saveSearchHistory writes it, showLabelList reads it, and the delete button sets it
     * back to "".
     */
    private var mSearchHistoryLabels: String by Preference("SearchHistoryLabels","")

    private var mRankingListAdapter: RankingListAdapter? = null

    // 用户选择城市地区编码
    private var mAdCode: String by Preference("adCode", "510100")

    override fun initContentView() {
        super.initContentView()
        mBinding = ActivitySearchBinding.inflate(layoutInflater)
        setContentView(mBinding.root)
        // 初始化沉浸式
        statusBarSteepStyle()

        mBinding.lttTitle.setRightText("取消").setInputHint("请输入搜索条件")
            .setRightClick {
           finish()
        }
        .setSearchListener(object : LayoutSearchInputTitle.SearchListener{
            // Only keywords not already shown as a tag or history entry are saved, so a keyword is
            // never stored twice. The label list is rebuilt right away so the new keyword appears
            // before the result screen opens.
            override fun onSearchClick(searchText: String) {
                // 不包含在标签列表中就保存历史数据
                if (!mSearchLabels.contains(searchText)) {
                    saveSearchHistory(searchText)
                    showLabelList()
                }
                ARouter.getInstance().build("/home/search/SearchResultActivity").withString("keyword", searchText).navigation()
            }
        })

        // Starts on the hot ranking, which matches type 1 in the first request made in
        // initListener.
        mBinding.acrbHot.isChecked = true
    }

    override fun initBaseData() {
        mHouseViewModel = createViewModel(HouseViewModel::class.java)
    }

    /**
     * Rebuilds both mSearchLabels and the label view from scratch. buffer is the ordered list the
     * adapter shows, and mSearchLabels is the lookup set with the same entries. The delete button
     * is visible only when there is stored history.
     */
    private fun showLabelList() {
        val labels = listOf("品牌开发商","返现","刚需"
            ,"限竞房","地铁房","学区房","商业中心","公园")
        val buffer = ArrayList<String>()

        mSearchLabels.clear()
        mSearchLabels.addAll(labels)
        buffer.addAll(labels)

        if (mSearchHistoryLabels.isNotEmpty()) {
            // For example, "a,b,a" becomes the set {a, b}, in first-seen order. A history entry
            // that equals a fixed tag is added to buffer again but not to mSearchLabels.
            val history: List<String> = mSearchHistoryLabels.split(",")
            val setHis: MutableSet<String> = history.toMutableSet()
            if (setHis.isNotEmpty()) {
                mSearchLabels.addAll(setHis)
                buffer.addAll(setHis)
                mBinding.tvDeleteConditions.visibility = View.VISIBLE
            } else {
                mBinding.tvDeleteConditions.visibility = View.GONE
            }
        } else {
            mBinding.tvDeleteConditions.visibility = View.GONE
        }

        // Old label views are cleared before a new adapter is set, so calling this again does not
        // leave earlier labels in place.
        mBinding.aflLabelList.clearViews()
        mBinding.aflLabelList.adapter = object : FlowAdapter<String>(buffer) {
            override fun getView(position: Int): View {
                val view = LayoutInflater.from(this@SearchActivity).inflate(R.layout.layout_item_label, null)

                val tvLabel = view.findViewById<AppCompatCheckBox>(R.id.accbLabel)
                tvLabel.text = buffer[position]
                // Works on the touch's up event instead of a click listener. It copies the label
                // into the search box and opens the result screen, and returns true so the event
                // is consumed. Other touch actions return false.
                tvLabel.setOnTouchListener{ _, event ->
                    when(event.action) {
                        MotionEvent.ACTION_UP -> {
                            mBinding.lttTitle.setInputText(buffer[position])
                            ARouter.getInstance().build("/home/search/SearchResultActivity").withString("keyword", buffer[position]).navigation()
                            true
                        }
                        else -> false
                    }

                }
                return view
            }
        }
    }



    override fun initListener() {

        mBinding.tvDeleteConditions.setOnClickListener {
            // Clears the stored history and redraws, which leaves only the fixed tags and hides
            // the delete button.
            mSearchHistoryLabels = ""
            showLabelList()
        }

        // Each radio button maps to a ranking type, 1, 2 or 3, requested for the stored area code.
        // A loading dialog is shown before each request.
        mBinding.rgRankingType.setOnCheckedChangeListener { group, checkedId ->
            showMessageDialog()
            when(checkedId) {
                R.id.acrbHot -> mHouseViewModel.getHouseRankingList(1, mAdCode)
                R.id.acrbPopular -> mHouseViewModel.getHouseRankingList(2, mAdCode)
                R.id.acrbSaleRank -> mHouseViewModel.getHouseRankingList(3, mAdCode)
            }
        }

        // Any non-null state closes the loading dialog. On success, a null data list is ignored.
        // Any other state shows its message as a toast.
        mHouseViewModel.mStableHouseListState.observe(this, {
            if(null == it) return@observe
            dismissMessageDialog()
            when(it.state) {
                ProcessState.State.SUCCESS -> {
                    @Suppress("UNCHECKED_CAST")
                    val data = it.data as List<House>? ?: return@observe
                    showRankingHouseList(data)
                }
                else -> toast(it.msg)
            }
        })

        showMessageDialog()
        // The first load uses type 1, to match the hot button checked in initContentView.
        mHouseViewModel.getHouseRankingList(1, mAdCode)
        showLabelList()
    }

    /**
     * 显示楼盘排行列表
     * @param rankingHouseList 楼盘数据
     */
    private fun showRankingHouseList(rankingHouseList: List<House>) {
        // The adapter, layout manager and item click are set up only on the first result. Later
        // results just replace the adapter's list.
        if(null != mRankingListAdapter) {
            mRankingListAdapter?.setList(rankingHouseList)
        } else {
            mRankingListAdapter = RankingListAdapter(rankingHouseList)
            mBinding.rvRankingList.layoutManager = LinearLayoutManager(this@SearchActivity)
            mBinding.rvRankingList.adapter = mRankingListAdapter
            // A tapped item opens the detail screen with that house's estateId.
            mRankingListAdapter?.setOnItemClickListener { adapter, view, position ->
                ARouter.getInstance().build("/home/HouseDetailActivity").withString("estateId", (adapter.data[position] as House).estateId).navigation()
            } }
        // An empty result puts the empty layout in place of rows.
        if(rankingHouseList.isEmpty()) {
            mRankingListAdapter?.setEmptyView(R.layout.layout_list_empty)
        }
    }


    /**
     * 保存搜索关键词
     * @param searchText 搜索关键词
     */
    private fun saveSearchHistory(searchText: String) {
        // Kotlin's toMutableSet keeps first-seen order, so the new keyword is placed after
        // existing entries. For example, "a,b" plus "c" becomes "a,b,c".
        val setHis: MutableSet<String> = if (mSearchHistoryLabels.isNotEmpty()) {
            mSearchHistoryLabels.split(",").toMutableSet()
        } else {
            LinkedHashSet()
        }

        setHis.add(searchText)
        val buffer = StringBuffer()
        for (item in setHis) {
            buffer.append(item)
            buffer.append(",")
        }
        // setHis always holds at least the new keyword here, so buffer is never empty. Dropping
        // its last character removes the trailing comma.
        mSearchHistoryLabels = buffer.substring(0, buffer.length - 1)
    }

    /**
     * On a down event, if isShouldHideInput says so for the focused view, the keyboard is hidden.
     * When hiding succeeds, the touch is consumed and does not reach the views below.
     */
    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        if (ev.action == MotionEvent.ACTION_DOWN) {
            val v: View? = currentFocus
            if (isShouldHideInput(v, ev)) {
                val hideSuccess = hideKeyboard(v!!)
                if (hideSuccess) return true
            }
        }
        return super.dispatchTouchEvent(ev)
    }

    /**
     * 楼盘排行列表适配器
     * @param rankingList 楼盘数据
     */
    @Suppress("UNCHECKED_CAST")
    private inner class RankingListAdapter(rankingList: List<House>): BaseQuickAdapter<House, BaseViewHolder>(R.layout.layout_house_ranking_list_item, rankingList as MutableList<House>) {

        override fun convert(holder: BaseViewHolder, item: House) {
            val acivRankingIcon = holder.getView<AppCompatImageView>(R.id.acivRankingIcon)
            val actvRankingText = holder.getView<AppCompatTextView>(R.id.actvRankingText)
            // The first three rows show a medal image in place of the number. Later rows show
            // their one-based rank padded to two digits, so position 3 shows "04" and position 11
            // shows "12".
            when (holder.layoutPosition) {
                0 -> {
                    acivRankingIcon.visibility = View.VISIBLE
                    actvRankingText.visibility = View.GONE
                    acivRankingIcon.setBackgroundResource(R.mipmap.ic_rank_1)
                }
                1 -> {
                    acivRankingIcon.visibility = View.VISIBLE
                    actvRankingText.visibility = View.GONE
                    acivRankingIcon.setBackgroundResource(R.mipmap.ic_rank_2)
                }
                2 -> {
                    acivRankingIcon.visibility = View.VISIBLE
                    actvRankingText.visibility = View.GONE
                    acivRankingIcon.setBackgroundResource(R.mipmap.ic_rank_3)
                }
                else -> {
                    acivRankingIcon.visibility = View.GONE
                    actvRankingText.visibility = View.VISIBLE
                    actvRankingText.text = String.format("%02d", holder.layoutPosition + 1)
                }
            }
            holder.setText(R.id.actvHouseName, item.name)
            // A price that is null or not above zero hides the price and puts 待定 in the unit
            // field. Otherwise the formatted price is shown with its unit.
            if (item.meterPrice == null || item.meterPrice!! <= 0)  {
                holder.setVisible(R.id.actvPrice, false)
                holder.setText(R.id.actvPriceUnit, "待定")
            } else {
                holder.setVisible(R.id.actvPrice, true)
                holder.setText(R.id.actvPrice, Tools.formatDouble(item.meterPrice))
                holder.setText(R.id.actvPriceUnit, "元/㎡起")
            }
            holder.setText(R.id.actvLocation, "区位：" + item.shortRegionName)
            // The area range is shown only when both area and areaMax are above zero. In all other
            // cases the row shows 待定.
            if (item.area != null && item.area!! > 0) {
                if (item.areaMax != null && item.areaMax!! > 0) {
                    holder.setText(R.id.actvArea, "建面：" + item.area  + "-" + item.areaMax + "㎡")
                } else {
                    holder.setText(R.id.actvArea, "建面：待定")
                }
            } else {
                holder.setText(R.id.actvArea, "建面：待定")
            }
        }
    }
}
