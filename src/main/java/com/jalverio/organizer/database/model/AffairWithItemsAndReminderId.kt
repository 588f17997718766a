/*
 * Bundles an Affair, a list of AffairItem and a nullable reminder id into one value.
 */
package com.jalverio.organizer.database.model

import com.jalverio.organizer.database.entity.Affair
import com.jalverio.organizer.database.entity.AffairItem

data class AffairWithItemsAndReminderId(
    val affair: Affair,
    val affairReminderId: Long?,
    val items: List<AffairItem>
)
