/*
 * Gson fills this error reply, with a numeric code, message and status, and the error text nested
 * under data.error.
 */
package com.gt.vestatexpo.data.model

import com.google.gson.annotations.SerializedName

data class ErrorModel(
    @SerializedName("code")
    val code: Int,
    @SerializedName("data")
    val data: Data,
    @SerializedName("message")
    val message: String,
    @SerializedName("status")
    val status: Boolean
) {
    data class Data(
        @SerializedName("error")
        val error: String
    )
}
