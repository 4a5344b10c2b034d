/*
 * Binds HouseDynamic items to timeline rows showing date and content. The type given at
 * construction decides whether each row also shows a title and a "more" view.
 */
package com.gardavia.common.adapter

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.gardavia.common.R
import com.gardavia.common.model.bean.HouseDynamic

class DynamicListAdapter(houseDynamicList: MutableList<HouseDynamic>, type: String?)
    : BaseQuickAdapter<HouseDynamic, BaseViewHolder>(R.layout.layout_house_dynamic_list_item, houseDynamicList) {

    /**
     * Fixed for the adapter's lifetime, so every row uses the same mode.
     */
    private val from: String? = type

    override fun convert(holder: BaseViewHolder, item: HouseDynamic) {
        // Only the first row hides its top connector line; a recycled holder shows it again.
        holder.getView<View>(R.id.vTopLine).visibility = if (holder.layoutPosition == 0) View.GONE else View.VISIBLE
        holder.setText(R.id.actvPublicDate, item.dycTime)
        holder.setText(R.id.actvContent, item.content)
        // "1" or "2" shows both the title and the more view, while any other value, null included,
        // hides both. Each branch sets both views so that a recycled holder never keeps the other
        // mode's state.
        when (from) {
            "1", "2" -> {
                holder.getView<View>(R.id.actvTitle).visibility = View.VISIBLE
                holder.setText(R.id.actvTitle, item.dycTitle)
                holder.getView<View>(R.id.actvMore).visibility = View.VISIBLE
            }
            else -> {
                holder.getView<View>(R.id.actvTitle).visibility = View.GONE
                holder.getView<View>(R.id.actvMore).visibility = View.GONE
            }
        }

    }


}
