/*
 * Binds each HouseQA answer to a row of layout_qa_detail_item, showing the author's avatar, name,
 * label, answer text and creation date. The base adapter calls convert for each row it shows, and
 * taps on the row's actvFabulous view go to the adapter's child-click listener.
 */
package com.gardavia.common.adapter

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
import com.gardavia.common.tools.date.DateFormatConfig

import de.hdodenhof.circleimageview.CircleImageView

import java.util.Date

class QADetailAdapter(houseQAList: MutableList<HouseQA>) :
    BaseQuickAdapter<HouseQA, BaseViewHolder>(R.layout.layout_qa_detail_item, houseQAList) {
    init {
        // Registered once at construction, so every row created later reports taps on actvFabulous
        // through the adapter.
        addChildClickViewIds(R.id.actvFabulous)
    }

    override fun convert(holder: BaseViewHolder, item: HouseQA) {
        holder.apply {
            // The avatar is center-cropped, then given corners of 6dp converted to pixels for the
            // screen density, with ic_logo shown while it loads.
            Glide.with(context).load(item.userImg).apply(RequestOptions().transforms(CenterCrop(), RoundedCorners(6f.dip2px(context))).placeholder(R.mipmap.ic_logo)).into(getView<CircleImageView>(R.id.avatarView))
            setText(R.id.actvName, item.userName)
            setText(R.id.actvLabel, item.zzName)
            setText(R.id.actvContent,item.aContent)
            // Without createdTime the time row is emptied, so a recycled row keeps no old date.
            setText(R.id.actvTime, item.createdTime?.run { DateFormatConfig.SDF_YMD_CHINESE.format(Date(this)) })
        }
    }
}
