/*
 * Gson shape of the brochure list reply: data.pdfs holds Pdf items, total_count the server's
 * count.
 */
package com.gt.vestatexpo.data.model

import com.google.gson.annotations.SerializedName

data class ProjectListResponse(
    @SerializedName("data") val `data`: Data
) {
    data class Data(
        @SerializedName("pdfs") val pdfs: List<Pdf>,
        @SerializedName("total_count") val totalCount: Int
    )
}
