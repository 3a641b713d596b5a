package com.gt.vestatexpo.data.model

/**
 * value is what the "order_by" query carries.
 */
enum class OrderBy(val value: String) {
    /**
     * Only builtAt's value differs from its name, so the query takes value, not the name.
     */
    builtAt("built_at"),
    price("price"),
    title("title"),
    location("location"),
    area("area")
}
