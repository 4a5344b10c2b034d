/*
 * Holds one property listing with every field nullable and defaulting to null, and turns its
 * integer codes into Chinese display labels and its keyNavigation text into a tel: URI. The label
 * and phone properties are getters outside the constructor, so they are recomputed on each read
 * and follow later changes to the mutable fields, but the data class's equals, hashCode, copy and
 * toString ignore them.
 */
package com.gardavia.common.model.bean

/**
 * 描述：房屋bean
 *
 */
data class House(
        var id: Int?= null,//楼盘ID
        var estateId: String?= null,//房源id
        var name: String?= null,//楼盘名称
        var imgUrl: String?= null,//房源封面图
        var area: Double? = null,//建筑面积
        var areaMax: Double? = null,//建筑面积上限
        var meterPrice: Double? = null,//平均单价
        var shortRegionName: String?= null,//区域名称
        var retAmtMax: Double? = null,//佣金
        var lab1: String?= null,
        var lab2: String?= null,
        var lab3: String?= null,
        var latitude: Double?= null,
        var longitude: Double?= null,
        var totalPrice: Double? = null,//总价
        var downPayments: Double? = null,//首付
        var openDate: String?= null,//开盘时间
        var mainRoom: String?= null,//主力户型
        var regionName: String?= null,//所属区域
        var address: String?= null,//楼盘地址
        var distance: Int?= null,
        var recommendReason: String?= null,//推荐理由
        var estateType: Int?= null,//1	住宅2	别墅3	公寓
        var decorationDesc: String?= null,//装修状况
        var handedDate: String?= null,//参考交房时间
        var estateYear: Int?= null,//年代
        var saleStatus: Int?= null,//销售状况 0 待售 1 在售 2售罄
        var preSaleNum: String?= null,//预售证号
        var buildingCompany: String?= null,
        var buidingType: Int?= null,//楼盘类型 1超高层 2洋房3小高层4高层5联排别墅6独栋别墅
        var landArea: Double? = null,
        var estateArea: Double? = null,
        var houseNum: Int?= null,//房屋总数
        var propertyCompany: String?= null,
        var propertyFee: String?= null,
        var parkingNum: Int?= null,
        var plotRatio: String?= null,
        var greenRatio: String?= null,
        var houseType: Int?= null,
        var changeFollowStatus: Int? = null,
        var openFollowStatus: Int? = null,
        var keyNavigation: String?= null
){
        // Codes outside 1–3, and null, give an empty string, whereas the other two label getters
        // fall back to "未知".
        val estateType_2: String get() = when (estateType) {
                1 -> "住宅"
                2 -> "别墅"
                3 -> "公寓"
                else -> ""
        }

        // A null status or any code outside 0–2 falls back to "未知".
        val saleStatus_2: String get() = when (saleStatus) {
                0 -> "待售"
                1 -> "在售"
                2 -> "售罄"
                else -> "未知"
        }

        // Only codes 1–6 have a label; null or any other value gives "未知".
        val buidingType_2: String get() = when (buidingType) {
                1 -> "超高层"
                2 -> "洋房"
                3 -> "小高层"
                4 -> "高层"
                5 -> "联排别墅"
                6 -> "独栋别墅"
                else -> "未知"
        }

        val phoneNum: String get() {
                // isNullOrEmpty does not trim, so a string of spaces skips the fallback and
                // becomes "tel: ".
                if (keyNavigation.isNullOrEmpty()) {
                        return "tel:4000000000"
                }
                // The early return above guarantees a non-null value for !!. With a comma the
                // whole text is kept and "1" is appended, so "400,123" becomes "tel:400,1231".
                return if (keyNavigation!!.contains(",")) {
                        "tel:${keyNavigation}1"
                } else {
                        "tel:$keyNavigation"
                }
        }

        // None of these ranking constants is read anywhere in this class.
        companion object {
                /** 排行类型-最热*/
                const val RANKING_TYPE_HOT = 1
                /** 排行类型-热销*/
                const val RANKING_TYPE_POPULAR = 2
                /** 排行类型-最近暂开盘*/
                const val RANKING_TYPE_SALES = 3
        }
}
