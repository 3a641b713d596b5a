/*
 * Gson maps a single-item details reply; every field is nullable, so missing keys leave nulls.
 */
package com.gt.vestatexpo.data.model

import com.google.gson.annotations.SerializedName

data class InventoryDetailsResponse(
    @SerializedName("code")
    val code: Int?,
    @SerializedName("data")
    val data: DataItem?,
    @SerializedName("success")
    val success: Boolean?
)
