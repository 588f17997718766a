/*
 * Carries the fields of an outgoing message, with an optional postpone time kept as a string.
 */
package com.jalverio.organizer.taskchatflow.domain

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class MessageToSend(

    val text: String,
    val author: Long,
    val chat: Long,
    val task_item: Long?,
    val relatedMessage: Long?,
    var postpone_until: String? = null

)
