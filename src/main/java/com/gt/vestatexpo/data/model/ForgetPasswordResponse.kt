/*
 * Gson maps a password-reset reply into a numeric code and two boolean flags.
 */
package com.gt.vestatexpo.data.model

import com.google.gson.annotations.SerializedName

data class ForgetPasswordResponse(
    @SerializedName("code")
    val code: Int,
    @SerializedName("success")
    val success: Boolean,
    @SerializedName("status")
    val status: Boolean,
)
