/*
 * Immutable affair record with an optional category id and a background index.
 */
package com.jalverio.organizer.affairs.domain

data class Affair(
    val id: Long,
    val title: String,
    val categoryId: Long?,
    val isActive: Boolean,
    val backgroundIndex: Int
)
