/*
 * Gson-mapped company list with a result code and success flag, Parcelable so it can be passed in
 * Intents or Bundles.
 */
package com.gt.vestatexpo.data.model

import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import kotlinx.parcelize.Parcelize

@Parcelize
data class CompaniesResponse(
    @SerializedName("code")
    val code: Int,
    @SerializedName("data")
    var data: List<CompanyModel>,
    @SerializedName("success")
    val success: Boolean
) : Parcelable
