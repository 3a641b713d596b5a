package com.gt.vestatexpo.data.model

/**
 * Sent by name (toString()) as the "type" query of GET media.
 */
enum class MediaType {
    /**
     * Lowercase names are the query values; renaming a constant changes the request.
     */
    image, video
}
