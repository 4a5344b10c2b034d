/*
 * Binds each HouseQA to a row with its question, answer text and answer count.
 */
package com.gardavia.common.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.gardavia.common.R
import com.gardavia.common.model.bean.HouseQA

/**
 * 问题列表
 */
class HouseQAListAdapter(houseQAList: MutableList<HouseQA>) : BaseQuickAdapter<HouseQA, BaseViewHolder>(R.layout.layout_house_qa_list_item, houseQAList) {

    override fun convert(holder: BaseViewHolder, item: HouseQA) {
        holder.setText(R.id.actvTitle, item.content)

        // A null or empty answer shows a prompt inviting the user to answer.
        if (item.aContent.isNullOrEmpty())
            holder.setText(R.id.actvContent, "还没有人回答，快来回答吧~")
        else
            holder.setText(R.id.actvContent, item.aContent)
        // Passed as a String, because an Int here would be read as a string resource id.
        holder.setText(R.id.actvNum, item.aNum.toString())
    }
}
