/*
 * Holds one news item parsed from JSON by Gson, with SerializedName mapping snake_case keys such
 * as created_at, and lets it travel inside an Android Parcel. A Parcel is read back by position
 * with no field names, so writeToParcel and CREATOR.createFromParcel must handle the fields in
 * exactly the same order.
 */
package com.gt.vestatexpo.data.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class NewsModel(
    @SerializedName("videos") val videos: List<Video>,
    @SerializedName("company") val company: Company,
    @SerializedName("content") val content: String,
    @SerializedName("created_at") val createdAt: String,
    @SerializedName("id") val id: Int,
    @SerializedName("images") val images: List<String>,
    @SerializedName("tags") val tags: List<String>,
    @SerializedName("title") val title: String
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Videos go out as a count followed by each record written inline, so the reader knows how
     * many to rebuild; for two videos the stream starts with 2, then two video records, then the
     * company.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(videos.size)
        videos.forEach { it.writeToParcel(parcel, flags) }
        parcel.writeParcelable(company, flags)
        parcel.writeString(content)
        parcel.writeString(createdAt)
        parcel.writeInt(id)
        parcel.writeStringList(images)
        parcel.writeStringList(tags)
        parcel.writeString(title)
    }

    companion object CREATOR : Parcelable.Creator<NewsModel> {
        override fun createFromParcel(parcel: Parcel): NewsModel {
            val videosSize = parcel.readInt()
            val videos = ArrayList<Video>(videosSize)
            for (i in 0 until videosSize) {
                videos.add(Video.CREATOR.createFromParcel(parcel))
            }
            // The !! assertions make a null company, content, createdAt, images, tags or title in
            // the parcel throw NullPointerException instead of producing a model with nulls.
            val company = parcel.readParcelable<Company>(Company::class.java.classLoader)!!
            val content = parcel.readString()!!
            val createdAt = parcel.readString()!!
            val id = parcel.readInt()
            val images = parcel.createStringArrayList()!!
            val tags = parcel.createStringArrayList()!!
            val title = parcel.readString()!!
            return NewsModel(videos, company, content, createdAt, id, images, tags, title)
        }

        override fun newArray(size: Int): Array<NewsModel?> {
            return arrayOfNulls(size)
        }
    }
}
