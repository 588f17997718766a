/*
 * Immutable affair item with text, a checked flag and an order number.
 */
package com.jalverio.organizer.affairs.domain

data class AffairItem(
    val id: Long,
    val text: String,
    val checked: Boolean,
    val orderNumber: Int
)
