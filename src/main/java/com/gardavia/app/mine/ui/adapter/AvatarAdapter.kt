/*
 * Binds each User to one item_avatar cell by loading its imageId into the img view with Glide. The
 * image is center-cropped, and ic_avatar is shown while it loads and when loading fails.
 */
package com.gardavia.app.mine.ui.adapter

import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.gardavia.app.mine.R
import com.gardavia.common.model.bean.User

class AvatarAdapter(user: MutableList<User>) : BaseQuickAdapter<User, BaseViewHolder>(
    R.layout.item_avatar,
    user
) {
    override fun convert(holder: BaseViewHolder, item: User) {
        // Glide uses the adapter's context, so the load follows that context's lifecycle.
        Glide.with(context).load(item.imageId)
            .centerCrop()
            .placeholder(R.mipmap.ic_avatar)
            .error(R.mipmap.ic_avatar)
            .into(holder.getView(R.id.img))
    }
}
