/*
 * Holds one company's contact and branding strings, filled by Gson from JSON keys that match the
 * annotations, and lets Android pass it between components inside a Parcel. writeToParcel and
 * CREATOR must handle the seven strings in the same order, because Parcel values carry no names.
 */
package com.gt.vestatexpo.data.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class CompanyModel(
    @SerializedName("address")
    val address: String,
    @SerializedName("email")
    val email: String,
    @SerializedName("tag")
    val tag: String,
    @SerializedName("logo")
    val logo: String,
    @SerializedName("icon")
    val icon: String,
    @SerializedName("name")
    val name: String,
    @SerializedName("phone")
    val phone: String
) : Parcelable {
    /**
     * Writes the strings in constructor order; reordering them here without matching
     * createFromParcel would silently swap values, for example email with tag.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(address)
        parcel.writeString(email)
        parcel.writeString(tag)
        parcel.writeString(logo)
        parcel.writeString(icon)
        parcel.writeString(name)
        parcel.writeString(phone)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<CompanyModel> {
            override fun createFromParcel(parcel: Parcel): CompanyModel {
                // The !! calls expect every string to be present, which holds for parcels from
                // writeToParcel because all seven fields are non-null.
                return CompanyModel(
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!
                )
            }

            override fun newArray(size: Int): Array<CompanyModel?> {
                return arrayOfNulls(size)
            }
        }
    }
}
