package com.gt.vestatexpo.data.model

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * Parcelable: OffersFragment hands it to OffersDetailsFragment in a Bundle.
 */
@Parcelize
data class OfferModel(
    @SerializedName("id") val id: String?,
    @SerializedName("title") val title: String,
    @SerializedName("content") val content: String?,
    @SerializedName("end_at") val endAt: String?,
    @SerializedName("company") val company: Company,
    @SerializedName("images") val images: List<String>,
    @SerializedName("videos") val videos: List<Video>
) : Parcelable
