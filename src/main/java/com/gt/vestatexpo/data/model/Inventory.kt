/*
 * Holds one inventory listing parsed by Gson and passes it between Android components as a
 * Parcelable. writeToParcel and CREATOR.createFromParcel must handle fields in exactly the same
 * order: videos, area, company, id, image, location, price, then title. The videos list and
 * company each get an int presence flag first, so null survives the round trip.
 */
package com.gt.vestatexpo.data.model

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class Inventory(
    @SerializedName("videos")
    val videos: List<Video>?,
    @SerializedName("area")
    val area: String?,
    @SerializedName("company")
    val company: Company?,
    @SerializedName("id")
    val id: String?,
    @SerializedName("image")
    val image: String?,
    @SerializedName("location")
    val location: String?,
    @SerializedName("price")
    val price: String?,
    @SerializedName("title")
    val title: String?
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        // Nullable values are preceded by a presence flag (0 = null, 1 = present)
        if (videos == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            // The size goes before the elements so the reader knows how many Video records follow;
            // an empty list writes flag 1 then size 0.
            out.writeInt(videos.size)
            videos.forEach { element ->
                element.writeToParcel(out, flags)
            }
        }
        out.writeString(area)
        if (company == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeParcelable(company, flags)
        }
        out.writeString(id)
        out.writeString(image)
        out.writeString(location)
        out.writeString(price)
        out.writeString(title)
    }

    companion object CREATOR : Parcelable.Creator<Inventory> {
        override fun createFromParcel(parcel: Parcel): Inventory {
            // A 0 flag restores null, which stays distinct from an empty list.
            val videos = if (parcel.readInt() == 0) null else {
                val size = parcel.readInt()
                val list = ArrayList<Video>(size)
                for (i in 0 until size) {
                    // Each Video is read in place by its own creator, in the layout that
                    // element.writeToParcel wrote above.
                    list.add(Video.CREATOR.createFromParcel(parcel))
                }
                list
            }
            // Kotlin evaluates these named arguments in source order, which matches the write
            // order after videos; reordering them would misread every later field.
            return Inventory(
                videos = videos,
                area = parcel.readString(),
                company = if (parcel.readInt() == 0) null else parcel.readParcelable(Company::class.java.classLoader),
                id = parcel.readString(),
                image = parcel.readString(),
                location = parcel.readString(),
                price = parcel.readString(),
                title = parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<Inventory?> {
            return arrayOfNulls(size)
        }
    }
}
