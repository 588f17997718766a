/*
 * Edit-form state of one task item: text and status can change in place, while the ids,
 * hasNewMessages and doneDate cannot.
 */
package com.jalverio.organizer.outboxtaskflow.presentation

import org.threeten.bp.ZonedDateTime

data class TaskItemEditViewModel(
    val id: Long = 0L,
    val publicId: Long? = null,
    var text: String = "",
    var status: Int = 0,
    val hasNewMessages: Boolean = false,
    val doneDate: ZonedDateTime? = null
)
