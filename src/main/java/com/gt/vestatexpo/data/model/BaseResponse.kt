/*
 * Gson-mapped generic server reply: a message, a status flag, and a url that may be null.
 */
package com.gt.vestatexpo.data.model

import com.google.gson.annotations.SerializedName

data class BaseResponse(
    @SerializedName("message")
    val message: String,
    @SerializedName("status")
    val status: Boolean,
    @SerializedName("url")
    val url: String? = null
)
