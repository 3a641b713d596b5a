/*
 * Gson shape of a tutorial reply whose data is a plain list of strings.
 */
package com.gt.vestatexpo.data.model

import com.google.gson.annotations.SerializedName

data class TutorialResponse(
    @SerializedName("data") val `data`: List<String>
)
