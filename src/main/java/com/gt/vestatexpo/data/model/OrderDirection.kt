package com.gt.vestatexpo.data.model

/**
 * Sent by name (toString()) as the "order_dir" query.
 */
enum class OrderDirection {
    /**
     * Lowercase names are the wire values; renaming a constant changes the query.
     */
    desc, asc
}
