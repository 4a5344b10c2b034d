/*
 * Carries a news item and makes it Parcelable by hand; writeToParcel writes the fields in a fixed
 * order, and createFromParcel reads them back in the same order.
 */
package com.gardavia.common.model.bean.basedata

import android.os.Parcel
import android.os.Parcelable

data class News(
    var id: Int = -1,
    var title: String? = null,
    var content: String? = null,
    var images: String? = null,
    var addTime: Long? = null,
    var views: Int? = null
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(id)
        parcel.writeString(title)
        parcel.writeString(content)
        parcel.writeString(images)
        // Nullable numbers are written as a 0/1 presence flag, followed by the value only when
        // present, so null survives the round trip.
        if (addTime == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            parcel.writeLong(addTime!!)
        }
        if (views == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            parcel.writeInt(views!!)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<News> {
        override fun createFromParcel(parcel: Parcel): News {
            // Arguments are read in exactly the order writeToParcel wrote them; reordering either
            // side would misalign every later field.
            return News(
                parcel.readInt(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readLong(),
                if (parcel.readInt() == 0) null else parcel.readInt()
            )
        }

        override fun newArray(size: Int): Array<News?> {
            return arrayOfNulls(size)
        }
    }

}
