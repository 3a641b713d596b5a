/*
 * Gson shape of a projects reply: data.projects is the list of Project entries.
 */
package com.gt.vestatexpo.data.model

import com.google.gson.annotations.SerializedName

data class ProjectsResponse(
    @SerializedName("data") val `data`: Data
) {
    data class Data(
        @SerializedName("projects") val projects: List<Project>
    )
}
