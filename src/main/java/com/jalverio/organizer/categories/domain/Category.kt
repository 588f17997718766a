/*
 * Plain domain value pairing a category id with its name.
 */
package com.jalverio.organizer.categories.domain

data class Category(
    val id: Long,
    val name: String,
)
