/*
 * Holds a list of notifications with a total count and copies it through a Parcel. Each
 * NotificationModel is written inline after a size prefix, and the total count comes last.
 */
package com.gt.vestatexpo.data.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class NotificationData(
    @SerializedName("notifications") val notifications: List<NotificationModel>,
    @SerializedName("total_count") val totalCount: Int
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The size prefix tells createFromParcel how many records to read; for three notifications
        // the parcel holds 3, then three records, then totalCount.
        parcel.writeInt(notifications.size)
        for (notification in notifications) {
            notification.writeToParcel(parcel, flags)
        }
        // totalCount is stored apart from the list size, and nothing here requires the two to be
        // equal.
        parcel.writeInt(totalCount)
    }

    companion object CREATOR : Parcelable.Creator<NotificationData> {
        override fun createFromParcel(parcel: Parcel): NotificationData {
            val size = parcel.readInt()
            val notifications = ArrayList<NotificationModel>(size)
            for (i in 0 until size) {
                notifications.add(NotificationModel.CREATOR.createFromParcel(parcel))
            }
            val totalCount = parcel.readInt()
            return NotificationData(notifications, totalCount)
        }

        override fun newArray(size: Int): Array<NotificationData?> {
            return arrayOfNulls(size)
        }
    }
}
