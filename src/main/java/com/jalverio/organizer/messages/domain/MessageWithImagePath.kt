/*
 * Pairs a message with the path of its image as one value.
 */
package com.jalverio.organizer.messages.domain

data class MessageWithImagePath(
    val message: Message,
    val imagePath: String
)
