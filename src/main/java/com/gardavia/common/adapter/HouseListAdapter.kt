/*
 * Binds House items to home-list cards. Each card shows a Glide image with rounded corners, a
 * cashback slogan, a sale-status badge, a like icon, price, floor area, up to three labels and
 * location. Every view is set on every bind, in both branches, so recycled holders keep nothing
 * from their last item. Taps on the like icon are reported through the base adapter's child-click
 * mechanism rather than handled here.
 */
package com.gardavia.common.adapter

import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.LinearLayoutCompat
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.gardavia.common.R
import com.gardavia.common.model.bean.House
import com.gardavia.common.tools.Tools
import com.gardavia.common.tools.Tools.dip2px

class HouseListAdapter(houseList: MutableList<House>) : BaseQuickAdapter<House, BaseViewHolder>(R.layout.layout_home_house_list_item, houseList) {

    init {
        // Registers acivLike so its taps reach the adapter's child click listener.
        addChildClickViewIds(R.id.acivLike)
    }

    override fun convert(holder: BaseViewHolder, item: House) {

        holder.setText(R.id.actvHouseName, item.name)

        // CenterCrop runs before RoundedCorners so the corners are cut on the cropped image;
        // ic_logo shows while loading.
        val options = RequestOptions()
                .transforms(CenterCrop(), RoundedCorners(6f.dip2px(context)))
                .placeholder(R.mipmap.ic_logo)
        Glide.with(context).load(item.imgUrl).apply(options).into(holder.getView<AppCompatImageView>(R.id.acivIcon))


        val llcSlogan = holder.getView<LinearLayoutCompat>(R.id.llcSlogan)
        val houseType = item.houseType
        // Only houseType 2 shows the slogan, built by concatenating "返现" with retAmtMax; null or
        // any other type hides it.
        if (houseType != null && houseType == 2) {
            llcSlogan.visibility = View.VISIBLE
            holder.getView<AppCompatTextView>(R.id.actvSloganText).text = "返现" + item.retAmtMax
        } else {
            llcSlogan.visibility = View.GONE
        }

        val actvSaleStatus = holder.getView<AppCompatTextView>(R.id.actvSaleStatus)
        // Status 1 and 2 get their own backgrounds; any other value, null included, gets the
        // waiting background.
        actvSaleStatus.background = when (item.saleStatus) {
            1 -> {
                context.getDrawable(R.drawable.shape_bg_saling)
            }
            2 -> {
                context.getDrawable(R.drawable.shape_bg_saled)
            }
            else -> {
                context.getDrawable(R.drawable.shape_bg_sale_wating)
            }
        }

        // The checked icon depends only on whether item.id is non-null.
        holder.getView<AppCompatImageView>(R.id.acivLike)
                .setBackgroundResource(if (item.id != null) R.mipmap.ic_like_checked else R.mipmap.ic_like_unchecked)

        val aMeterPrice = item.meterPrice
        holder.getView<AppCompatTextView>(R.id.actvPrice).run {
            // Cleared first so a recycled view never keeps an old price; INVISIBLE keeps the
            // layout space when the price is missing.
            this.text = ""
            if (aMeterPrice == null) {
                visibility = View.INVISIBLE
            } else {
                visibility = View.VISIBLE
                this.text = Tools.formatDouble(item.meterPrice)
            }
        }
        holder.getView<AppCompatTextView>(R.id.actvPriceUnit).run {
            // With no price, the unit view reads "待定" in place of the unit.
            text = if (aMeterPrice != null) "元/㎡起" else "待定"
        }

        holder.getView<AppCompatTextView>(R.id.actvArea).run {
            // The range needs both ends; if either is null, "待定" is shown instead.
            if (item.area == null || item.areaMax == null)
                text = "建面：待定"
            else
                text = "建面：${item.area}-${item.areaMax}㎡"
        }

        // 标签
        when {
            // Each label is hidden when null or empty, so a card shows zero to three labels.
            item.lab1.isNullOrEmpty() -> holder.setVisible(R.id.actvLabel1, false)
            else -> holder.setVisible(R.id.actvLabel1, true).setText(R.id.actvLabel1, item.lab1)
        }
        when {
            item.lab2.isNullOrEmpty() -> holder.setVisible(R.id.actvLabel2, false)
            else -> holder.setVisible(R.id.actvLabel2, true).setText(R.id.actvLabel2, item.lab2)
        }
        when {
            item.lab3.isNullOrEmpty() -> holder.setVisible(R.id.actvLabel3, false)
            else -> holder.setVisible(R.id.actvLabel3, true).setText(R.id.actvLabel3, item.lab3)
        }

        // The badge text is set from saleStatus_2, separately from the saleStatus code that chose
        // its background.
        holder
                .setText(R.id.actvSaleStatus, item.saleStatus_2)
                .setText(R.id.actvLocation, "区位：${item.shortRegionName}")
    }

}
