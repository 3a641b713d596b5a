package com.gt.vestatexpo.data.model

/**
 * No caller reads the body of GET events.
 */
class LiveEventsResponse
