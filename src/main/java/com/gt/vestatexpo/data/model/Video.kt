/*
 * Video with a nullable preview and url, written to a parcel as two strings, preview first.
 */
package com.gt.vestatexpo.data.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * Parcelled by hand so Inventory and NewsModel can call Video.CREATOR.
 */
data class Video(
    @SerializedName("preview") val preview: String?,
    @SerializedName("url") val url: String?
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(preview)
        parcel.writeString(url)
    }

    companion object CREATOR : Parcelable.Creator<Video> {
        override fun createFromParcel(parcel: Parcel): Video {
            // Kotlin evaluates the arguments left to right, so preview is read before url,
            // matching writeToParcel. If the two reads were swapped, the fields would be swapped.
            return Video(parcel.readString(), parcel.readString())
        }

        override fun newArray(size: Int): Array<Video?> {
            return arrayOfNulls(size)
        }
    }
}
