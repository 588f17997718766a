/*
 * Base for chat message rows, taking the message id as the Groupie item id.
 */
package com.jalverio.organizer.taskchatflow.ui

import com.jalverio.organizer.taskchatflow.domain.Message
import com.xwray.groupie.kotlinandroidextensions.Item

abstract class MessageItem(val message: Message) : Item(message.id)
