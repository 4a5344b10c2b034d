/*
 * Binds each Banner to an image page. Glide loads its image, the banner's target and href are
 * stored on the view as tags, and taps go to the mViewClick callback with the tapped view.
 */
package com.gardavia.common.adapter

import android.content.Context
import android.view.View
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.gardavia.common.R
import com.gardavia.common.model.bean.Banner

class BannerViewPagerAdapter(context: Context, bannerList: MutableList<Banner>) :
    BaseQuickAdapter<Banner, BaseViewHolder>(R.layout.layout_vp_item_image, bannerList) {

    private var mContext: Context = context

    var mViewClick: ((View) -> Unit)? = null  // 要使用的一个控件的点击事件

    override fun convert(holder: BaseViewHolder, item: Banner) {
        val options: RequestOptions = RequestOptions().centerInside()

        holder.getView<ImageView>(R.id.ivPicture).run {
            // Tags carry the banner's data because mViewClick receives only the View, not the
            // item.
            setTag(R.string.forward_target, item.target)
            setTag(R.string.forward_href, item.href)
            Glide.with(mContext).load(item.img).apply(options).into(this)
            this.setOnClickListener {
                // While mViewClick is null, taps do nothing.
                mViewClick?.let { click -> click(it) }
            }
        }
    }


}
