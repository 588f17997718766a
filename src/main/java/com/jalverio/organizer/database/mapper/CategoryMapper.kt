/*
 * Copies id and name between the database Category entity and the domain Category, in either
 * direction, with nothing else converted.
 */
package com.jalverio.organizer.database.mapper

import com.jalverio.organizer.categories.domain.Category

fun com.jalverio.organizer.database.entity.Category.toCategory(): Category {
    return Category(
        id = id,
        name = name
    )
}

fun Category.toCategoryEntity(): com.jalverio.organizer.database.entity.Category {
    return com.jalverio.organizer.database.entity.Category(
        id = id,
        name = name
    )
}
