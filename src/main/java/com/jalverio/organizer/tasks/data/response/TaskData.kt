/*
 * Holds a task's id, title, author and item list as decoded from JSON.
 */
package com.jalverio.organizer.tasks.data.response

import com.jalverio.organizer.tasks.data.UserData
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class TaskData(
    val id: Long,
    val title: String,
    val author: UserData,
    val items: List<TaskItemData>
)
