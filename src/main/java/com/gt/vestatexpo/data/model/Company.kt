/*
 * Gson-mapped company details, Parcelable so they can be passed between screens in Intents or
 * Bundles. Only icon is typed non-null; the other contact and display fields are nullable.
 */
package com.gt.vestatexpo.data.model

import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import kotlinx.parcelize.Parcelize

@Parcelize
data class Company(
    @SerializedName("address")
    val address: String?,
    @SerializedName("email")
    val email: String?,
    @SerializedName("icon")
    val icon: String,
    @SerializedName("logo")
    val logo: String?,
    @SerializedName("tag")
    val tag: String?,
    @SerializedName("name")
    val name: String?,
    @SerializedName("phone")
    val phone: String?
) : Parcelable
