/*
 * Gson target for a response envelope with a status code, a success flag and a nested object
 * holding one connex_url string.
 */
package com.gt.vestatexpo.data.model

import com.google.gson.annotations.SerializedName

data class CompanyResponse(
    @SerializedName("code")
    val code: Int,
    @SerializedName("data")
    val `data`: Data,
    @SerializedName("success")
    val success: Boolean
) {
    data class Data(
        @SerializedName("connex_url")
        val connexUrl: String
    )
}
