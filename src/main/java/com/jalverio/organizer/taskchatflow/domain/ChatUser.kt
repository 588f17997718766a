/*
 * Holds a chat user's id, name, optional online flag defaulting to false, and last-seen time.
 */
package com.jalverio.organizer.taskchatflow.domain

import com.squareup.moshi.JsonClass
import java.io.Serializable
import org.threeten.bp.ZonedDateTime

@JsonClass(generateAdapter = true)
data class ChatUser(
  val id: Long,
  val username: String,
  val is_online: Boolean? = false,
  val last_seen: ZonedDateTime?
) : Serializable
