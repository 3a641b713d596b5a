/*
 * Gson wrapper around an optional details object; absent details give null.
 */
package com.gt.vestatexpo.data.model

import com.google.gson.annotations.SerializedName

data class DataItem(
    @SerializedName("details")
    val details: Details?
)
