/*
 * Gson shape of a locations reply: data.locations is a list of location strings.
 */
package com.gt.vestatexpo.data.model

import com.google.gson.annotations.SerializedName

data class LocationsResponse(
    @SerializedName("data") val `data`: Data
) {
    data class Data(
        @SerializedName("locations") val locations: List<String>
    )
}
