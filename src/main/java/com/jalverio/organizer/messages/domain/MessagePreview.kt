package com.jalverio.organizer.messages.domain

/**
 * A row of the message list, as MessageDao.getMessagePreviewList selects it.
 */
data class MessagePreview(
    val id: Long,
    val creationDate: Long?,
    val reminderTimestamp: Long?,
    val sendDate: Long?,
    val text: String?,
    val wasSent: Boolean,
    val category: Long?,
    val title: String?,
    val imagePath: String?
)
