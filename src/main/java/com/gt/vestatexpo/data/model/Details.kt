/*
 * Gson target for one listing's details: text fields such as title, price and area, image string
 * lists split into exterior, interior and floor, plus videos and company. Every field is nullable,
 * so a missing JSON key yields null rather than an error.
 */
package com.gt.vestatexpo.data.model

import com.google.gson.annotations.SerializedName

data class Details(
    @SerializedName("videos")
    val videos: List<Video>?,
    @SerializedName("area")
    val area: String?,
    @SerializedName("bua")
    val builtUpArea: String?,
    @SerializedName("company")
    val company: Company?,
    @SerializedName("desc")
    val desc: String?,
    @SerializedName("exterior_images")
    val exteriorImages: List<String>?,
    @SerializedName("facilities")
    val facilities: String?,
    @SerializedName("floor_images")
    val floorImages: List<String>?,
    @SerializedName("interior_images")
    val interiorImages: List<String>?,
    @SerializedName("location")
    val location: String?,
    @SerializedName("phone")
    val phone: String?,
    @SerializedName("price")
    val price: String?,
    @SerializedName("title")
    val title: String?
)
