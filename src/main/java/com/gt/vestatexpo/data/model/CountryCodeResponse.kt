/*
 * Gson envelope pairing a status code and success flag with a CountryData payload.
 */
package com.gt.vestatexpo.data.model

import com.google.gson.annotations.SerializedName

data class CountryCodeResponse(
    @SerializedName("code") val code: Int,
    @SerializedName("data") val data: CountryData,
    @SerializedName("success") val success: Boolean
)
