/*
 * Loads one image per Media page into ivPicture with Glide. Videos show their cover image, and all
 * other media load their url directly.
 */
package com.gardavia.common.adapter

import android.content.Context
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.gardavia.common.R
import com.gardavia.common.model.bean.Media

class MediaViewPagerAdapter(context: Context, mediaList: MutableList<Media>)
    : BaseQuickAdapter<Media, BaseViewHolder>(R.layout.layout_vp_item_image, mediaList) {

    private var mContext: Context = context

    override fun convert(holder: BaseViewHolder, item: Media) {
        // The page holds only an ImageView, so a video is represented by its cover still.
        if (item.isVideo) {
            Glide.with(mContext).load(item.cover).into(holder.getView<ImageView>(R.id.ivPicture))
        } else {
            Glide.with(mContext).load(item.url).into(holder.getView<ImageView>(R.id.ivPicture))
        }
    }

}
