/*
 * Gson shape of an offers reply: data.offers becomes offerModels, beside the server's total_count.
 */
package com.gt.vestatexpo.data.model

import com.google.gson.annotations.SerializedName

data class OffersResponse(
    @SerializedName("data") val offersData: Data
) {
    data class Data(
        @SerializedName("offers") val offerModels: List<OfferModel>,
        @SerializedName("total_count") val totalCount: Int
    )
}
