package com.gt.vestatexpo.data.model

/**
 * Stored as JSON by UserRepo; the property names are the JSON keys.
 */
data class UserData(
    val api_token: String,
    val email: String,
    val first_name: String?,
    val last_name: String?,
    val phone: String?,
    val profile_pic: String?,
    val connex_url: String
)
