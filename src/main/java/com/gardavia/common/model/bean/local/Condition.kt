/*
 * Holds the filter values for a property-listing search and makes them Parcelable so they can
 * travel between Android components. writeToParcel writes the fields in a fixed order, and
 * CREATOR.createFromParcel reads them back in that same order. The two methods must therefore
 * change together. Strings rely on Parcel's own null handling. The nullable numbers and the set
 * are each preceded by an int presence flag, where 0 means null.
 */
package com.gardavia.common.model.bean.local

import android.os.Parcel
import android.os.Parcelable

/**
 * desc:  房源列表搜索条件
 */
data class Condition(
    var pageNum: Int = 0,
    var pageSize: Int = 0,
    var userId: String = "",
    var lnglatStr: String? = "",
    var provinceCode: String? = null,
    var cityCode: String? = null,
    var regionId: String? = null,
    var regionLng: Double? = null,
    var regionLat: Double? = null,
    var streetIds: String? = null,
    var meterPriceStr: String? = null,
    var totalPriceStr: String? = null,
    var roomNumStr: String? = null,
    var buildingCompany: String? = null,
    var decorationDesc: String? = null,
    var areaStr: String? = null,
    var estateTypeStr: String? = null,
    var specialNames: String? = null,
    var salesStr: String? = null,
    var buyerGroups: String? = null,
    var budgetStr: String? = null,
    var regionIds: String? = null,
    var roomNum: Int? = null,
    var roomTags: String? = null,
    var innerMatchs: String? = null,
    var aroundLabs: String? = null,
    var areaType: String? = "1",
    var priceType: String? = null,
    var metroLine: String? = null,
    var metroStationSet: MutableSet<String>? = null

) : Parcelable {

    /**
     * Each write here must match the read at the same position in createFromParcel. Adding,
     * removing or reordering a field on only one side shifts every later read onto the wrong
     * value.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(pageNum)
        parcel.writeInt(pageSize)
        parcel.writeString(userId)
        parcel.writeString(lnglatStr)
        parcel.writeString(provinceCode)
        parcel.writeString(cityCode)
        parcel.writeString(regionId)
        // A nullable Double is written as a flag followed by the value only when present. For
        // example, regionLng = 121.5 writes 1 then 121.5, while null writes only 0, so the reader
        // must skip readDouble in that case.
        parcel.writeInt(if (regionLng == null) 0 else 1)
        regionLng?.also { parcel.writeDouble(it) }
        parcel.writeInt(if (regionLat == null) 0 else 1)
        regionLat?.also { parcel.writeDouble(it) }
        parcel.writeString(streetIds)
        parcel.writeString(meterPriceStr)
        parcel.writeString(totalPriceStr)
        parcel.writeString(roomNumStr)
        parcel.writeString(buildingCompany)
        parcel.writeString(decorationDesc)
        parcel.writeString(areaStr)
        parcel.writeString(estateTypeStr)
        parcel.writeString(specialNames)
        parcel.writeString(salesStr)
        parcel.writeString(buyerGroups)
        parcel.writeString(budgetStr)
        parcel.writeString(regionIds)
        // roomNum uses the same flag-then-value scheme. For example, 3 writes 1 then 3, and null
        // writes only 0.
        parcel.writeInt(if (roomNum == null) 0 else 1)
        roomNum?.also { parcel.writeInt(it) }
        parcel.writeString(roomTags)
        parcel.writeString(innerMatchs)
        parcel.writeString(aroundLabs)
        parcel.writeString(areaType)
        parcel.writeString(priceType)
        parcel.writeString(metroLine)
        // The set is written as a flag, then its size, then each element in iteration order; for
        // example, {"A", "B"} writes 1, 2, "A", "B". An empty set writes 1 then 0, so after a
        // round trip it stays distinct from null.
        parcel.writeInt(if (metroStationSet == null) 0 else 1)
        metroStationSet?.also {
            parcel.writeInt(it.size)
            it.forEach {
                parcel.writeString(it)
            }
        }
    }

    /**
     * Zero means the parcelled contents carry no special objects such as file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<Condition> {
            // The cast is unchecked because the set is built as LinkedHashSet<String?> while the
            // field is MutableSet<String>; any null element written earlier would survive the cast.
            @Suppress("UNCHECKED_CAST")
            override fun createFromParcel(parcel: Parcel): Condition {
                // Arguments are positional, so their order must follow both the constructor's
                // parameter order and the write order. userId was written from a non-null field,
                // so the !! expects a non-null string in that slot.
                return Condition(
                    parcel.readInt(),
                    parcel.readInt(),
                    parcel.readString()!!,
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readInt().takeIf { it != 0 }?.let { parcel.readDouble() },
                    parcel.readInt().takeIf { it != 0 }?.let { parcel.readDouble() },
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readInt().takeIf { it != 0 }?.let { parcel.readInt() },
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    // presence flag, then element count
                    parcel.readInt().takeIf { it != 0 }?.let {
                        (0 until parcel.readInt()).mapTo(LinkedHashSet<String?>()) {
                            // Reading into a LinkedHashSet keeps the elements in the order they
                            // were written.
                            parcel.readString()
                        } as MutableSet<String>
                    }
                )
            }

            // Returns an array of the requested size filled with nulls, ready for the framework to
            // populate.
            override fun newArray(size: Int): Array<Condition?> {
                return arrayOfNulls(size)
            }
        }
    }
}
