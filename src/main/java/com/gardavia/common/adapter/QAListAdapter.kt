/*
 * Binds each HouseQA question to a row of layout_qa_list_item and shows or hides parts of the row
 * from the data. The answer block shows only when aNum is non-zero, the property block only when
 * estateId is set, and up to two labels come from the comma-separated labs string. Each branch
 * sets visibility both ways, so a recycled row keeps none of the previous item's state.
 */
package com.gardavia.common.adapter

import android.view.View

import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.gardavia.common.R
import com.gardavia.common.model.bean.HouseQA
import com.gardavia.common.tools.Tools
import com.gardavia.common.tools.Tools.dip2px

import de.hdodenhof.circleimageview.CircleImageView

class QAListAdapter(houseQAList: MutableList<HouseQA>) :
    BaseQuickAdapter<HouseQA, BaseViewHolder>(R.layout.layout_qa_list_item, houseQAList) {

    override fun convert(holder: BaseViewHolder, item: HouseQA) {
        holder.apply {
            setText(R.id.actvTitle,item.content)
            // When aNum is 0, the answerer block is hidden and a fixed prompt replaces the answer
            // text.
            if (item.aNum == 0) {
                getView<View>(R.id.avatarLl).visibility = View.GONE
                setText(R.id.actvContent, "还没有人回答，快来回答吧~")
            } else {
                getView<View>(R.id.avatarLl).visibility = View.VISIBLE
                Glide.with(context).load(item.aUserImg).apply(RequestOptions().transforms(CenterCrop(), RoundedCorners(6f.dip2px(context))).placeholder(R.mipmap.ic_logo)).into(getView<CircleImageView>(R.id.avatarView))
                // Built by string concatenation, so a null zzName or aUserName appears as the text
                // "null".
                setText(R.id.actvName, item.zzName+":"+item.aUserName + "  的回答")
                setText(R.id.actvContent, item.aContent)
            }
            // Both null and empty estateId hide the property block.
            if (!item.estateId.isNullOrEmpty()) {
                getView<View>(R.id.addressRl).visibility = View.VISIBLE
                setText(R.id.actvAddress, item.houseName)
                setText(R.id.actvCity,item.cityName)
                setText(R.id.actvCityPrice,"约"+ item.meterPrice+"元/㎡")
            } else {
                getView<View>(R.id.addressRl).visibility = View.GONE
            }
            // split returns one element for text without commas, and one empty element for an
            // empty string, so only a null labs hides the labels; for example "a,b,c" shows a and
            // b and drops c.
            val labList = item.labs?.split(",")
            // Without labels both label views are hidden, so a recycled row shows no old ones.
            getView<View>(R.id.actvLabel1).visibility = if (labList == null) View.GONE else View.VISIBLE
            if (labList == null) getView<View>(R.id.actvLabel2).visibility = View.GONE
            labList?.apply {
                if (labList.size > 1) {
                    getView<View>(R.id.actvLabel2).visibility = View.VISIBLE
                    setText(R.id.actvLabel1, labList[0])
                    setText(R.id.actvLabel2, labList[1])
                } else {
                    getView<View>(R.id.actvLabel2).visibility = View.GONE
                    setText(R.id.actvLabel1, labList[0])
                }
            }
            // Counts show even when they are 0, for example "0" followed by the answer suffix.
            setText(R.id.aNum,item.aNum.toString()+"个回答")
            setText(R.id.cNum,item.cNum.toString()+"个点赞")
        }
    }
}
