/*
 * Holds a list of NewsModel items with a total count and parcels them by hand. The list is written
 * as its size, then each item through NewsModel's own writeToParcel, then totalCount.
 * createFromParcel reads the size, rebuilds that many items with NewsModel.CREATOR and reads
 * totalCount last, so the two methods must keep the same order.
 */
package com.gt.vestatexpo.data.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class NewsData(
    @SerializedName("news") val news: List<NewsModel>,
    @SerializedName("total_count") val totalCount: Int
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(news.size)
        news.forEach { it.writeToParcel(parcel, flags) }
        parcel.writeInt(totalCount)
    }

    companion object CREATOR : Parcelable.Creator<NewsData> {
        override fun createFromParcel(parcel: Parcel): NewsData {
            val size = parcel.readInt()
            val news = ArrayList<NewsModel>(size)
            for (i in 0 until size) {
                news.add(NewsModel.CREATOR.createFromParcel(parcel))
            }
            return NewsData(news, parcel.readInt())
        }

        override fun newArray(size: Int): Array<NewsData?> {
            return arrayOfNulls(size)
        }
    }
}
