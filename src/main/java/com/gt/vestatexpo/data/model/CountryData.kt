/*
 * Gson target for a body whose country_code string fills countryCode.
 */
package com.gt.vestatexpo.data.model

import com.google.gson.annotations.SerializedName

data class CountryData(
    @SerializedName("country_code") val countryCode: String
)
