/*
 * Packs an album entry, made of a type name, an optional type and count, and an optional Media
 * list, into a Parcel and rebuilds it from one. Each nullable field goes out as a flag, 0 for null
 * or 1 followed by the value, and the CREATOR reads them back in the same order.
 */
package com.gardavia.common.model.bean.local

import android.os.Parcel
import android.os.Parcelable
import com.gardavia.common.model.bean.Media

/**
- Album: a data object to hold the image details
 */
data class Album(
    var typeName: String? = null,
    var type: Int? = null,
    var count:Int?=null,
    var houseInfoImgs: ArrayList<Media>? = null): Parcelable {

    companion object CREATOR : Parcelable.Creator<Album> {
        override fun createFromParcel(parcel: Parcel): Album {
            // Reads in write order: a null type arrives as flag 0 alone, and type 3 arrives as 1
            // then 3.
            return Album(
                parcel.readString(),
                if(parcel.readInt()==0)null else parcel.readInt(),
                if(parcel.readInt()==0)null else parcel.readInt(),
                // Read and set the value
                if (parcel.readInt() == 0) null else parcel.readInt().let { size ->
                    ArrayList<Media>(size).apply {
                        for (i in 0 until size) {
                            add(Media.CREATOR.createFromParcel(parcel))
                        }
                    }
                }
            )
        }

        override fun newArray(size: Int): Array<Album?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int  = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.let{
            it.writeString(this.typeName)
            if (this.type == null){
                it.writeInt(0)
            }else{
                it.writeInt(1)
                it.writeInt(this.type!!)
            }
            if (this.count == null){
                it.writeInt(0)
            }else{
                it.writeInt(1)
                it.writeInt(this.count!!)
            }
            if (this.houseInfoImgs == null) {
                it.writeInt(0)
            }else{
                it.writeInt(1)
                // The size goes before the items so the reader knows how many Media to rebuild;
                // two images write 1, then 2, then both items.
                it.writeInt(this.houseInfoImgs!!.size)
                this.houseInfoImgs!!.forEach { media -> media.writeToParcel(out,flags) }
            }
        }
    }
}
