/*
 * Holds one chat task with its items, dates and status, mapped from JSON keys by a Moshi-generated
 * adapter and made Serializable.
 */
package com.jalverio.organizer.taskchatflow.domain

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.io.Serializable
import org.threeten.bp.ZonedDateTime

/**
 * JSON key local_id fills number, which defaults to 0 when absent; status defaults to an empty
 * string.
 */
@JsonClass(generateAdapter = true)
data class ChatTaskData(
    @Json(name = "id") val id: Long,
    @Json(name = "title") val title: String,
    @Json(name = "reporter") val assignee: Long,
    @Json(name = "assignee") val reporter: Long,
    @Json(name = "task_items") val taskItems: List<ChatTaskItem>,
    val updated_at: ZonedDateTime,
    val status: String? = "",
    val postpone_until: ZonedDateTime?,
    @Json(name = "local_id")
    var number: Int = 0) : Serializable
