/*
 * Because text and checked are var, equals and hashCode change after mutation.
 */
package com.jalverio.organizer.affairflow.presentation

data class AffairItemViewModel(
    val id: Long = 0,
    var text: String = "",
    var checked: Boolean = false
)
