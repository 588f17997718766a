/*
 * Groups one Affair with its list of AffairItem entries.
 */
package com.jalverio.organizer.affairs.domain

data class AffairWithItems(
    val affair: Affair,
    val items: List<AffairItem>
)
