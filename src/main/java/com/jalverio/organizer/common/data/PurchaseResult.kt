package com.jalverio.organizer.common.data

import com.squareup.moshi.JsonClass

/**
 * This data class is used in the data layers.
 */
@JsonClass(generateAdapter = true)
data class PurchaseResult(
    val time: Long = 0
)
