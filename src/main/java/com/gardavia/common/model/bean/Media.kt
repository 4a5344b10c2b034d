/*
 * Makes a media item Parcelable: writeToParcel writes three strings then a flag, and CREATOR reads
 * them back in that same order.
 */
package com.gardavia.common.model.bean

import android.os.Parcel
import android.os.Parcelable

data class Media(var url: String? = null, var cover: String? = null, var tagName: String? = null, var isVideo: Boolean = false) : Parcelable{

       override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(url)
        out.writeString(cover)
        out.writeString(tagName)
        // The Boolean is written as an int, 1 or 0; reading treats any nonzero value as true.
        out.writeInt(if (isVideo) 1 else 0)
       }

       override fun describeContents(): Int {
           return 0
       }

       companion object CREATOR : Parcelable.Creator<Media> {
           override fun createFromParcel(parcel: Parcel): Media {
               // Kotlin evaluates arguments left to right, so these reads must match the write
               // order.
               return Media(parcel.readString(), parcel.readString(), parcel.readString(), parcel.readInt() != 0)
           }

           override fun newArray(size: Int): Array<Media?> {
               return arrayOfNulls(size)
           }
       }

   }
