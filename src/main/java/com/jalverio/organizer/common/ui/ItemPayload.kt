package com.jalverio.organizer.common.ui

/**
 * Payload keys for partial rebinds that mark an item selected or unselected.
 */
object ItemPayload {
    const val SELECT = "select"
    const val UNSELECT = "unselect"
}
