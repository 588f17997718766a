/*
 * Wraps a list of inbox task previews; the annotation makes Moshi use a generated adapter.
 */
package com.jalverio.organizer.tasks.data.response

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class InboxTasks(val items: List<InboxTaskPreviewData>)
