/*
 * Gson shape of a media reply: data carries a list of media items and the server's total_count.
 * Each item's file, title and preview are nullable, so readers must handle missing values.
 */
package com.gt.vestatexpo.data.model

import com.google.gson.annotations.SerializedName

data class MediaResponse(
    @SerializedName("data") val `data`: Data
) {
    data class Data(
        @SerializedName("media") val media: List<Media>,
        @SerializedName("total_count") val totalCount: Int
    ) {
        data class Media(
            @SerializedName("file") val file: String?,
            @SerializedName("title") val title: String?,
            @SerializedName("preview") val preview: String?
        )
    }
}
