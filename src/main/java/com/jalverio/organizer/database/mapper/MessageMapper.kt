/*
 * Converts messages between the database entity and the domain message. The entity stores the
 * category and template as ids along with an image path, while the domain message holds full
 * Category and Template objects. Callers supply those objects when reading and the path when
 * writing.
 */
package com.jalverio.organizer.database.mapper

import com.jalverio.organizer.database.entity.Message
import com.jalverio.organizer.messages.domain.Category
import com.jalverio.organizer.messages.domain.MessageWithImagePath
import com.jalverio.organizer.messages.domain.Template

fun Message.toMessage(category: Category, template: Template): com.jalverio.organizer.messages.domain.Message {
    return com.jalverio.organizer.messages.domain.Message(
        id = id,
        subject = subject,
        category = category,
        template = template,
        text = text,
        isPostponed = isPostponed,
        wasSent = wasSent,
        date = date
    )
}

/**
 * Wraps toMessage and adds the entity's image path alongside the domain message.
 */
fun Message.toMessageWithImagePath(category: Category, template: Template): MessageWithImagePath {
    return MessageWithImagePath(
        message = toMessage(category, template),
        imagePath = imagePath
    )
}
/**
 * Category and template are reduced back to their ids. The image path comes from the parameter,
 * not from the message.
 */
fun com.jalverio.organizer.messages.domain.Message.toEntity(imagePath: String): Message {
    return Message(
        id = id,
        subject = subject,
        categoryId = category.id,
        templateId = template.id,
        text = text,
        isPostponed = isPostponed,
        wasSent = wasSent,
        date = date,
        imagePath = imagePath
    )
}
