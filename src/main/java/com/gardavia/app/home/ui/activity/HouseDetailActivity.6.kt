package com.gardavia.app.home.ui.activity

import android.text.TextUtils
import android.view.View
import com.gardavia.app.home.R
import com.gardavia.app.home.databinding.ActivityHouseDetailBinding
import com.gardavia.common.model.bean.local.HouseData
import com.gardavia.common.tools.Tools
import com.gardavia.common.ui.base.BaseLoginActivity

class HouseDetailActivity : BaseLoginActivity() {

    private lateinit var mBinding: ActivityHouseDetailBinding
    var mHouseData: HouseData? = null
    
    /**
     * Reads every field through the nullable chain, so a null mHouseData or houseInfoDetail still
     * renders every row with its fallback. mBinding must be assigned first, or the lateinit access
     * throws.
     */
    private fun showData() {
        showViewPagerPic()
        //收藏
        if (null == mHouseData?.houseInfoDetail?.id) {
            mBinding.acivLike.setBackgroundResource(R.mipmap.ic_like_unchecked)
        } else {
            mBinding.acivLike.setBackgroundResource(R.mipmap.ic_like_checked)
        }
        //楼盘标题
        mBinding.actvHouseName.text = mHouseData?.houseInfoDetail?.name
        //最新房价
        showPriceChange()
        //一键开盘提醒
        showStartSaleRemind()
        //单价
        mHouseData?.houseInfoDetail?.meterPrice?.let {
            mBinding.actvPrice.visibility = View.VISIBLE
            mBinding.actvPrice.text = Tools.formatDouble(it)
            mBinding.actvPriceUnit.text = "元/㎡起"
        } ?: run {
            // INVISIBLE rather than GONE keeps the price slot's width, so the unit text beside it
            // does not shift when it switches to the pending label.
            mBinding.actvPrice.visibility = View.INVISIBLE
            mBinding.actvPrice.text = ""
            mBinding.actvPriceUnit.text = "待定"
        }
        //总价
        mHouseData?.houseInfoDetail?.totalPrice?.let {
            // Total and down payment are shown in units of ten thousand yuan, per the 万 suffix. A
            // null value shows the pending text, but zero still prints as a number.
            mBinding.actvTotalPrice.text = "：约${Tools.formatDouble(it)}万起"
        } ?: run {
            mBinding.actvTotalPrice.text = "：待定"
        }
        //首付
        mHouseData?.houseInfoDetail?.downPayments?.let {
            mBinding.actvFirstPay.text = "首付：约${Tools.formatDouble(it)}万起"
        } ?: run {
            mBinding.actvFirstPay.text = "首付：待定"
        }
        //标签
        if (TextUtils.isEmpty(mHouseData?.houseInfoDetail?.lab1)) {
            // The three label slots use INVISIBLE so a missing lab1 leaves a gap instead of
            // sliding lab2 and lab3 left. Null and "" are both treated as empty.
            mBinding.actvLabel1.visibility = View.INVISIBLE
            mBinding.actvLabel1.text = ""
        } else {
            mBinding.actvLabel1.visibility = View.VISIBLE
            mBinding.actvLabel1.text = mHouseData?.houseInfoDetail?.lab1
        }
        if (TextUtils.isEmpty(mHouseData?.houseInfoDetail?.lab2)) {
            mBinding.actvLabel2.visibility = View.INVISIBLE
            mBinding.actvLabel2.text = ""
        } else {
            mBinding.actvLabel2.visibility = View.VISIBLE
            mBinding.actvLabel2.text = mHouseData?.houseInfoDetail?.lab2
        }
        if (TextUtils.isEmpty(mHouseData?.houseInfoDetail?.lab3)) {
            mBinding.actvLabel3.visibility = View.INVISIBLE
            mBinding.actvLabel3.text = ""
        } else {
            mBinding.actvLabel3.visibility = View.VISIBLE
            mBinding.actvLabel3.text = mHouseData?.houseInfoDetail?.lab3
        }
        //开盘时间
        mBinding.actvOpenDate.text = "开盘时间：${mHouseData?.houseInfoDetail?.openDate}"
        //主力户型，取第一个
        val splitStr = mHouseData?.houseInfoDetail?.mainRoom?.split(",")?.get(0)
        mBinding.actvMainRoom.text = "主力户型：${splitStr ?: "两室一厅"}"
        // Both bounds must be present, or the whole range is pending. For example, area 89 and
        // areaMax 143 give "89-143㎡".
        val areaRange = if (null != mHouseData?.houseInfoDetail?.area && null != mHouseData?.houseInfoDetail?.areaMax) {
            "${mHouseData?.houseInfoDetail?.area}-${mHouseData?.houseInfoDetail?.areaMax}㎡"
        } else {
            "待定"
        }
        mBinding.actvEstateAreaRange.text = "建面：${areaRange}"
        //地址
        mBinding.actvLocation.text = "地址：" + mHouseData?.houseInfoDetail?.regionName + "      " + mHouseData?.houseInfoDetail?.address
        //为什么推荐
        mBinding.actvRecommendReason.text = mHouseData?.houseInfoDetail?.recommendReason
        //物业类型
        mBinding.actvEstateType.text = "物业类型：${mHouseData?.houseInfoDetail?.estateType_2}"
        // 装修情况
        if (TextUtils.isEmpty(mHouseData?.houseInfoDetail?.decorationDesc)) {
            mBinding.actvDecorationDesc.text = "装修情况：待定"
        } else {
            mBinding.actvDecorationDesc.text = "装修情况：${mHouseData?.houseInfoDetail?.decorationDesc}"
        }
        // 开盘时间
        mBinding.actvOpenDate1.text = "开盘时间：${mHouseData?.houseInfoDetail?.openDate}"
        // 入住时间
        if (TextUtils.isEmpty(mHouseData?.houseInfoDetail?.handedDate)) {
            mBinding.actvHandedDate.text = "入住时间：待定"
        } else {
            mBinding.actvHandedDate.text = "入住时间：${mHouseData?.houseInfoDetail?.handedDate}"
        }
        // 产权年限
        mBinding.actvEstateYear.text = "产权年限：" + mHouseData?.houseInfoDetail?.estateYear + '（' + mHouseData?.houseInfoDetail?.estateType_2 + '）'
        // 销售状态
        mBinding.actvSaleStatus.text = "销售状态：" + mHouseData?.houseInfoDetail?.saleStatus_2
        // 预售证号
        if (TextUtils.isEmpty(mHouseData?.houseInfoDetail?.preSaleNum)) {
            // Unlike the other rows, an empty certificate number leaves the label bare rather than
            // showing the pending text.
            mBinding.actvPreSaleNum.text = "预售证号："
        } else {
            mBinding.actvPreSaleNum.text = "预售证号：${mHouseData?.houseInfoDetail?.preSaleNum}"
        }
        // 开发商
        mBinding.actvBuildingCompany.text = "开  发  商：" + mHouseData?.houseInfoDetail?.buildingCompany
        // 建筑类型
        mBinding.actvBuildingType.text = "建筑类型：" + mHouseData?.houseInfoDetail?.buidingType_2
        // 规划面积
        if ((mHouseData?.houseInfoDetail?.landArea ?: 0.0) > 0) {
            mBinding.actvLandArea.text = "规划面积：" + Tools.formatDouble(mHouseData?.houseInfoDetail?.landArea)+'㎡'
        } else {
            mBinding.actvLandArea.text = "规划面积：待定"
        }
        // 建筑面积
        if ((mHouseData?.houseInfoDetail?.estateArea?:0.0) > 0) {
            mBinding.actvEstateArea.text = "建筑面积：" +Tools.formatDouble(mHouseData?.houseInfoDetail?.estateArea)+'㎡'
        } else {
            mBinding.actvEstateArea.text = "建筑面积：待定"
        }
        // 规划户数
        if ((mHouseData?.houseInfoDetail?.houseNum ?: 0) > 0) {
            mBinding.actvHouseNum.text = "规划户数：" + mHouseData?.houseInfoDetail?.houseNum+'户'
        } else {
            mBinding.actvHouseNum.text = "规划户数：待定"
        }
        // 物业公司
        if (TextUtils.isEmpty(mHouseData?.houseInfoDetail?.propertyCompany)) {
            mBinding.actvPropertyCompany.text = "物业公司：待定"
        } else {
            mBinding.actvPropertyCompany.text = "物业公司：${mHouseData?.houseInfoDetail?.propertyCompany}"
        }
        // 物业费
        if (TextUtils.isEmpty(mHouseData?.houseInfoDetail?.propertyFee)) {
            mBinding.actvPropertyFee.text = "物  业  费：待定"
        } else {
            mBinding.actvPropertyFee.text = "物  业  费：${mHouseData?.houseInfoDetail?.propertyFee}元/㎡（${mHouseData?.houseInfoDetail?.estateType_2}）"
        }
        // 车位数
        if ((mHouseData?.houseInfoDetail?.parkingNum?:0) > 0) {
            mBinding.actvParkingNum.text = "车  位  数：" + mHouseData?.houseInfoDetail?.parkingNum
        } else {
            mBinding.actvParkingNum.text = "车  位  数：待定"
        }
        // 容积率
        if (TextUtils.isEmpty(mHouseData?.houseInfoDetail?.plotRatio)) {
            mBinding.actvPlotRatio.text = "容  积  率：待定"
        } else {
            mBinding.actvPlotRatio.text = "容  积  率：" + mHouseData?.houseInfoDetail?.plotRatio + "（${mHouseData?.houseInfoDetail?.estateType_2}）"
        }
        // 绿化率
        if (TextUtils.isEmpty(mHouseData?.houseInfoDetail?.greenRatio)) {
            mBinding.actvGreenRatio.text = "绿  化  率：待定"
        } else {
            // greenRatio is a string; the percent sign is appended here, so the stored value is
            // expected without one.
            mBinding.actvGreenRatio.text = "绿  化  率：" + mHouseData?.houseInfoDetail?.greenRatio + '%'
        }
    }
}
