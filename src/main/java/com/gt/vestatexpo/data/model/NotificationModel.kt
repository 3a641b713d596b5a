/*
 * Holds one notification's body, creation time, image and title as parsed from JSON. When
 * parcelled it writes them as four strings in a fixed order, and createFromParcel reads them back
 * in that same order.
 */
package com.gt.vestatexpo.data.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class NotificationModel(
    @SerializedName("body") val body: String,
    @SerializedName("created_at") val createdAt: String,
    @SerializedName("image") val image: String,
    @SerializedName("title") val title: String
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(body)
        parcel.writeString(createdAt)
        parcel.writeString(image)
        parcel.writeString(title)
    }

    companion object CREATOR : Parcelable.Creator<NotificationModel> {
        override fun createFromParcel(parcel: Parcel): NotificationModel {
            // Each !! turns a null string in the parcel into a NullPointerException, so a record
            // written with any null field cannot be read back.
            val body = parcel.readString()!!
            val createdAt = parcel.readString()!!
            val image = parcel.readString()!!
            val title = parcel.readString()!!
            return NotificationModel(body, createdAt, image, title)
        }

        override fun newArray(size: Int): Array<NotificationModel?> {
            return arrayOfNulls(size)
        }
    }
}
