/*
 * Wraps a notification reply made of a status code, NotificationData and a success flag. When
 * parcelled it writes the code, then the nested data inline, then the flag as an int, and reads
 * them back in that same order.
 */
package com.gt.vestatexpo.data.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class NotificationResponse(
    @SerializedName("code") val code: Int,
    @SerializedName("data") val data: NotificationData,
    @SerializedName("success") val success: Boolean
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(code)
        data.writeToParcel(parcel, flags)
        parcel.writeInt(if (success) 1 else 0)
    }

    companion object CREATOR : Parcelable.Creator<NotificationResponse> {
        override fun createFromParcel(parcel: Parcel): NotificationResponse {
            val code = parcel.readInt()
            // NotificationData consumes its size-prefixed list and its count, which leaves the
            // parcel at the success int; any nonzero value there becomes true.
            val data = NotificationData.CREATOR.createFromParcel(parcel)
            val success = parcel.readInt() != 0
            return NotificationResponse(code, data, success)
        }

        override fun newArray(size: Int): Array<NotificationResponse?> {
            return arrayOfNulls(size)
        }
    }
}
