/*
 * Holds one room listing's nullable fields and derives display values from them: a sale status
 * label, a tag list split from tagNames, and a tel: URI built from keyNavigation.
 */
package com.gardavia.common.model.bean

data class Room(
    var estateId: String? = null,
    var roomId: String? = null,
    var name: String? = null,
    var roomName: String? = null,
    var retAmt: Double? = null,
    var totalPrice: Double? = null,
    var totalPriceMax: Double? = null,
    var downPayments: Double? = null,
    var imgUrl: String? = null,
    var reRatio: Double? = null,
    var area: Double? = null,
    var orientation: String? = null,
    var roomNum: Int? = null,
    var hallNum: Int? = null,
    var toiletNum: Int? = null,
    var meterPrice: Double? = null,
    var meterPriceMax: Double? = null,
    var insideArea: Double? = null,
    var belongBuilding: String? = null,
    var roomDesc: String? = null,
    var retAmtMax: Double? = null,
    var houseType: Int? = null,
    var saleStatus: Int? = null,//状态 0待售 1在售 2 售罄
    var tagNames: String? = null,
    var keyNavigation: String? = null//电话
) {

    /**
     * Maps saleStatus 0, 1 and 2 to the labels noted on that field; null or any other code gives
     * the fallback label.
     */
    val saleStatus_2: String
        get() = when (saleStatus) {
            0 -> "待售"
            1 -> "在售"
            2 -> "售罄"
            else -> "未知"
        }

    val labels: List<String>?
        get() = tagNames?.split(",")

    val phoneNum: String?
        get() = when {
            // Null or empty falls back to a fixed number.
            keyNavigation.isNullOrEmpty() -> "tel:4000000000"
            // A comma anywhere gets "1" appended, so "123,4" becomes "tel:123,41".
            keyNavigation!!.contains(",") -> "tel:" + keyNavigation + "1"
            else -> "tel:$keyNavigation"

        }
}
