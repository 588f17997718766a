/*
 * Like AffairWithItems, but also holding a reminder id that may be null.
 */
package com.jalverio.organizer.affairs.domain

data class AffairWithItemsAndReminderId(
    val affair: Affair,
    val items: List<AffairItem>,
    val affairReminderId: Long?
)
