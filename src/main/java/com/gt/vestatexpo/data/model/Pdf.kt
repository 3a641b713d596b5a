package com.gt.vestatexpo.data.model

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * Parcelable: ProjectListFragment passes it to PdfActivity as the "fileExtra" extra; file is the
 * brochure's URL.
 */
@Parcelize
data class Pdf(
    @SerializedName("title") val title: String?,
    @SerializedName("image") val image: String?,
    @SerializedName("file") val file: String?,
    @SerializedName("project") val project: Project?
) : Parcelable
