/*
 * Wraps an inventory API reply and makes it Parcelable by writing code, then the nested Data, then
 * success.
 */
package com.gt.vestatexpo.data.model

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class InventoryResponse(
    @SerializedName("code")
    val code: Int,
    @SerializedName("data")
    val data: Data,
    @SerializedName("success")
    val success: Boolean
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(code)
        // Data writes itself inline, so Data.CREATOR must read it back at exactly this point,
        // between code and success.
        data.writeToParcel(out, flags)
        // The boolean is stored as an int, 1 for true; the reader treats any nonzero value as
        // true.
        out.writeInt(if (success) 1 else 0)
    }

    companion object CREATOR : Parcelable.Creator<InventoryResponse> {
        override fun createFromParcel(parcel: Parcel): InventoryResponse {
            return InventoryResponse(
                code = parcel.readInt(),
                data = Data.CREATOR.createFromParcel(parcel),
                success = parcel.readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<InventoryResponse?> {
            return arrayOfNulls(size)
        }
    }
}
