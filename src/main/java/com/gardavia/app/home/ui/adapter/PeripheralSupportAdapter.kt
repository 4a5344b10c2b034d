/*
 * Binds each nearby-facility entry to a row showing its match name, distance and address.
 */
package com.gardavia.app.home.ui.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.gardavia.app.home.R
import com.gardavia.common.model.bean.local.PeripheralSupportData

/**
 * Peripheral Support Adapter
 *
 */
class PeripheralSupportAdapter(data: MutableList<PeripheralSupportData>): BaseQuickAdapter<PeripheralSupportData, BaseViewHolder>(R.layout.item_peripheral_support, data) {

    override fun convert(holder: BaseViewHolder, item: PeripheralSupportData) {
        holder.setText(R.id.text1, item.aroundMatch)
        // The distance is inserted as it is, with no rounding, and the unit 米 (metres) is appended
        // after it.
        holder.setText(R.id.text2, "${item.distance}米")
        holder.setText(R.id.text3, item.address)
    }
}
