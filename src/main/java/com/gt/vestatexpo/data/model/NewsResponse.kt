/*
 * Wraps a news reply made of a status code, news data and a success flag. When parcelled it writes
 * the code, then the NewsData record inline, then the flag, and createFromParcel reads the three
 * back in that same order.
 */
package com.gt.vestatexpo.data.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class NewsResponse(
    @SerializedName("code") val code: Int,
    @SerializedName("data") val newsData: NewsData,
    @SerializedName("success") val success: Boolean
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(code)
        newsData.writeToParcel(parcel, flags)
        // The flag is stored as the int 1 or 0, and on read any nonzero int counts as true.
        parcel.writeInt(if (success) 1 else 0)
    }

    companion object CREATOR : Parcelable.Creator<NewsResponse> {
        override fun createFromParcel(parcel: Parcel): NewsResponse {
            val code = parcel.readInt()
            val newsData = NewsData.CREATOR.createFromParcel(parcel)
            val success = parcel.readInt() != 0
            return NewsResponse(code, newsData, success)
        }

        override fun newArray(size: Int): Array<NewsResponse?> {
            return arrayOfNulls(size)
        }
    }
}
