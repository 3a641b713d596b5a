/*
 * Parcelable project with nullable title and company, so it can be carried inside a Pdf.
 */
package com.gt.vestatexpo.data.model

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class Project(
    @SerializedName("title") val title: String?,
    @SerializedName("company") val company: Company?
) : Parcelable
