/*
 * Holds an Affair together with a list of AffairItem entities as one value.
 */
package com.jalverio.organizer.database.model

import com.jalverio.organizer.database.entity.Affair
import com.jalverio.organizer.database.entity.AffairItem

data class AffairWithItems(
    val affair: Affair,
    val items: List<AffairItem>
)
