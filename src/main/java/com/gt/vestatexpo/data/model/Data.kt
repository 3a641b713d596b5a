/*
 * Holds one page of Inventory items with remaining and total counts, read by Gson. It flattens
 * them into a Parcel as a length-prefixed list followed by the two counts.
 */
package com.gt.vestatexpo.data.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class Data(
    @SerializedName("inventory")
    val inventory: List<Inventory>,
    @SerializedName("remaining_count")
    val remainingCount: Int,
    @SerializedName("total_count")
    val totalCount: Int
) : Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The size prefix tells createFromParcel how many Inventory records to read back; with two
        // items the parcel holds 2, item, item, remainingCount, totalCount.
        parcel.writeInt(inventory.size)
        inventory.forEach { it.writeToParcel(parcel, flags) }
        parcel.writeInt(remainingCount)
        parcel.writeInt(totalCount)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Data> {
        override fun createFromParcel(parcel: Parcel): Data {
            val size = parcel.readInt()
            val inventory = ArrayList<Inventory>(size)
            repeat(size) {
                // Each item is read through Inventory's creator directly, since writeToParcel
                // wrote items inline without a class name.
                inventory.add(Inventory.CREATOR.createFromParcel(parcel))
            }
            val remainingCount = parcel.readInt()
            val totalCount = parcel.readInt()
            return Data(inventory, remainingCount, totalCount)
        }

        override fun newArray(size: Int): Array<Data?> {
            return arrayOfNulls(size)
        }
    }
}
