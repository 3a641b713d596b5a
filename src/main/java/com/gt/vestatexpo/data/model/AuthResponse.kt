/*
 * Gson-mapped authentication reply carrying a result code, success and status flags, and the
 * user's data object.
 */
package com.gt.vestatexpo.data.model

import com.google.gson.annotations.SerializedName

data class AuthResponse(
    @SerializedName("code")
    val code: Int,
    @SerializedName("data")
    val userData: UserData,
    @SerializedName("success")
    val success: Boolean,
    @SerializedName("status")
    val status: Boolean
)
