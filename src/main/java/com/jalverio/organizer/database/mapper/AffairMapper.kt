/*
 * Converts affair data between the database layer's entity and model types and the domain types,
 * in both directions, by copying each field one to one. The composite converters build the affair
 * and then map each item through the single-object converters, so list order is kept and items are
 * never re-sorted. Both layers use the same simple names, so one side of each function is written
 * fully qualified.
 */
package com.jalverio.organizer.database.mapper

import com.jalverio.organizer.affairs.domain.Affair
import com.jalverio.organizer.affairs.domain.AffairWithItems
import com.jalverio.organizer.affairs.domain.AffairWithItemsAndReminderId
import com.jalverio.organizer.database.entity.AffairItem

/**
 * The reminder id is passed through unchanged. The affair and its items are converted the same way
 * as in toAffairWithItems.
 */
fun com.jalverio.organizer.database.model.AffairWithItemsAndReminderId.toAffairWithItemsAndReminderId(): AffairWithItemsAndReminderId {
    return AffairWithItemsAndReminderId(
        affair = this.affair.toAffair(),
        items = items.map { it.toAffairItem() },
        affairReminderId = affairReminderId
    )
}

fun com.jalverio.organizer.database.model.AffairWithItems.toAffairWithItems(): AffairWithItems {
    return AffairWithItems(
        affair = this.affair.toAffair(),
        items = items.map { it.toAffairItem() }
    )
}

fun com.jalverio.organizer.database.entity.Affair.toAffair(): Affair {
    return Affair(
        id = id,
        title = title,
        categoryId = categoryId,
        isActive = isActive,
        backgroundIndex = backgroundIndex
    )
}
/**
 * orderNumber is only copied as a field, so the returned list keeps whatever order the database
 * model had.
 */
fun AffairItem.toAffairItem(): com.jalverio.organizer.affairs.domain.AffairItem {
    return com.jalverio.organizer.affairs.domain.AffairItem(
        id = id,
        text = text,
        checked = checked,
        orderNumber = orderNumber
    )
}

/**
 * Inverse of toAffairWithItems: the affair and each item are converted back with the toEntity
 * overloads below.
 */
fun AffairWithItems.toEntity(): com.jalverio.organizer.database.model.AffairWithItems {
    return com.jalverio.organizer.database.model.AffairWithItems(
        affair = this.affair.toEntity(),
        items = this.items.map { it.toEntity() }
    )
}

/**
 * backgroundIndex is copied as is, with no range check.
 */
fun Affair.toEntity(): com.jalverio.organizer.database.entity.Affair {
    return com.jalverio.organizer.database.entity.Affair(
        id = this.id,
        title = this.title,
        categoryId = this.categoryId,
        isActive = this.isActive,
        backgroundIndex = backgroundIndex
    )
}

fun com.jalverio.organizer.affairs.domain.AffairItem.toEntity(): AffairItem {
    return AffairItem(
        id = this.id,
        text = this.text,
        checked = this.checked,
        orderNumber = this.orderNumber
    )
}
