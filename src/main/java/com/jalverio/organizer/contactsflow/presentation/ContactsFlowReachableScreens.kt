/*
 * Lists the navigation targets the contacts presenter can open, as Cicerone screens: an outbox
 * task flow, and a chat flow with or without a message to forward.
 */
package com.jalverio.organizer.contactsflow.presentation

import com.jalverio.organizer.taskchatflow.domain.Message

import ru.terrakok.cicerone.android.support.SupportAppScreen

interface ContactsFlowReachableScreens {
    fun outboxTaskFlow(taskPublicId: Long, contactName: String): SupportAppScreen
    fun chatFlow(
        taskId: Long = 0L,
        companionId: Long
    ): SupportAppScreen
    fun chatFlow(
        taskId: Long = 0L,
        companionId: Long,
        forwardMessage: Message?
    ): SupportAppScreen
}
