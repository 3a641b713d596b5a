/*
 * Mutable, nullable search filters; any criterion left unset stays null, so callers fill only what
 * they need.
 */
package com.gt.vestatexpo.data.model

data class FilterModel(
    var projectName: String? = null,
    var priceFrom: String? = null,
    var priceTo: String? = null,
    var areaFrom: String? = null,
    var areaTo: String? = null,
    var location: String? = null
)
