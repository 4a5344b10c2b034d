/*
 * Shows each Room as a card with a rounded cover image, a price block, the room name and the area.
 * A room gets the cash-back layout when houseType is 2 and both retAmt and retAmtMax are positive;
 * any other room gets the standard layout with a sale status badge and up to three labels. When
 * mIsLogin is false, the cash-back amounts are shown as question marks. The flag is set at
 * construction or through setData.
 */
package com.gardavia.app.home.ui.adapter

import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.gardavia.app.home.R
import com.gardavia.common.model.bean.Room
import com.gardavia.common.tools.Tools

/**
 * Room List Adapter
 * 空间列表的Adapter
 */
class RoomListAdapter1(roomList: MutableList<Room>, private var mIsLogin: Boolean = true): BaseQuickAdapter<Room, BaseViewHolder>(R.layout.layout_room_list_item1, roomList) {

    /**
     * The flag is assigned before setList because setList refreshes the list, and the rows bound
     * after that must read the new value.
     */
    fun setData(roomList: MutableList<Room>,isLogin: Boolean) {
        mIsLogin = isLogin
        setList(roomList)
    }


    override fun convert(holder: BaseViewHolder, item: Room) {
        val ivCover: AppCompatImageView = holder.getView(R.id.acivIcon)

        // 圆角
        var options = RequestOptions()
        // The 6 dp radius is converted to pixels with the Tools extension, so the corners look the
        // same size on every screen density.
        val cornerRadius = with(Tools) { 6.0f.dip2px(context) }
        // CenterCrop is listed before RoundedCorners, so the image is cropped to the view first
        // and the corners are cut from the cropped result.
        options = options.transforms(CenterCrop(), RoundedCorners(cornerRadius))
        Glide.with(context).load(item.imgUrl).apply(options).into(ivCover)

        // A null retAmt or retAmtMax counts as 0.0, so both must be above zero. For example,
        // retAmt 0.0 with retAmtMax 5.0 falls to the standard layout.
        if(item.houseType != null && item.houseType == 2 && item.retAmt?:0.0>0.0 && item.retAmtMax?:0.0 > 0.0){
            // Each branch sets the visibility of all five views because rows are recycled and
            // could still show the other layout.
            holder.setVisible(R.id.actvCashBack,true)                    // 有预期返现
            holder.setVisible(R.id.actvTotalPrice1,true)
            holder.setVisible(R.id.llcSlogan1,true)
            holder.setVisible(R.id.actvTotalPrice2,false)
            holder.setVisible(R.id.llcLabels,false)
            // Only the amounts depend on login; the total price below is shown either way.
            holder.getView<AppCompatTextView>(R.id.actvCashBackSlogan).text = if(mIsLogin) "返现${item.retAmtMax?.let { Tools.formatDouble(it) }}" else "返现？？"
            holder.setText(R.id.actvCashBack,if(mIsLogin) "返现：${item.retAmt?.let { Tools.formatDouble(it) }}万元起" else "返现：？？万元起")
            holder.setText(R.id.actvTotalPrice1,"总价：${item.totalPrice?.let { Tools.formatDouble(it) }}万元起")
        }
        else{
            holder.setVisible(R.id.actvCashBack, false)                  // 无预期返现
            holder.setVisible(R.id.actvTotalPrice1, false)
            holder.setVisible(R.id.llcSlogan1, false)
            holder.setVisible(R.id.actvTotalPrice2, true)
            holder.setVisible(R.id.llcLabels, true)
            holder.setText(R.id.actvTotalPrice2, "总价：${item.totalPrice?.let { Tools.formatDouble(it) }}万元起")

            // "售卖状态 0等待租赁 1租赁中 2过期" 对应："等待销售 1销售中 2过期"
            val mSaleStatus = holder.getView<AppCompatTextView>(R.id.actvSaleStatus)
            // The badge text comes from saleStatus_2, while the background below is chosen from
            // saleStatus.
            holder.setText(R.id.actvSaleStatus, item.saleStatus_2)
            // Cases 0 to 2 make the badge visible again, because a recycled row may have been
            // hidden by the else branch.
            when(item.saleStatus){
                0 -> {
                    holder.setVisible(R.id.actvSaleStatus, true)
                    mSaleStatus.background = context.getDrawable(R.drawable.shape_bg_sale_wating)
                }
                1 -> {
                    holder.setVisible(R.id.actvSaleStatus, true)
                    mSaleStatus.background = context.getDrawable(R.drawable.shape_bg_saling)
                }
                2 -> {
                    holder.setVisible(R.id.actvSaleStatus, true)
                    mSaleStatus.background = context.getDrawable(R.drawable.shape_bg_saled)
                }
                else -> mSaleStatus.visibility = View.GONE
            }

            // Tags
            val labels = item.labels
            // All three labels are hidden first so that a recycled row keeps no labels from an
            // earlier room. Labels after the third are ignored.
            holder.setVisible(R.id.actvLabel1, false)
            holder.setVisible(R.id.actvLabel2, false)
            holder.setVisible(R.id.actvLabel3, false)
            if(!labels.isNullOrEmpty()){
                labels.forEachIndexed { index, label ->
                    when(index){
                        0 ->{
                            holder.setVisible(R.id.actvLabel1, true)
                            holder.setText(R.id.actvLabel1, label)
                        }
                        1 ->{
                            holder.setVisible(R.id.actvLabel2, true)
                            holder.setText(R.id.actvLabel2, label)
                        }
                        2 ->{
                            holder.setVisible(R.id.actvLabel3, true)
                            holder.setText(R.id.actvLabel3, label)
                        }
                    }
                }
            }
        }

        holder.setText(R.id.actvRoomType,item.roomName)
        // A null area counts as 0.0, so the text reads 建面：待定 (area to be decided) instead of a
        // number.
        if(item.area?:0.0 > 0.0){
            holder.setText(R.id.actvArea,"建面：${item.area?.let { Tools.formatDouble(it) }}㎡")
        }else{
            holder.setText(R.id.actvArea,"建面：待定")
        }
    }

}
