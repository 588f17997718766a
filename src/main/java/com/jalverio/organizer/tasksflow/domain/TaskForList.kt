package com.jalverio.organizer.tasksflow.domain

import com.jalverio.organizer.tasks.data.UserData
import com.jalverio.organizer.tasks.data.response.TaskItemDataPreview
import org.threeten.bp.ZonedDateTime

/**
 * Only number is mutable; number, items and categoryId have defaults (0, an empty list and no
 * category), so callers may leave them out. categoryId is the local category of an outbox task.
 */
data class TaskForList(
    val id: Long,
    val publicId: Long?,
    val user: UserData,
    val typeUser: TypeUser,
    val title: String,
    val hasNewMessages: Boolean,
    val numOfItems: Int,
    val numOfCompleteItems: Int,
    val numOfAgreedItems: Int,
    val date: ZonedDateTime,
    val items: List<TaskItemDataPreview> = emptyList(),
    var number: Int = 0,
    val categoryId: Long? = null
)
