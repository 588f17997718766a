/*
 * Input for a list image: title, optional reporter, instant, entries.
 */
package com.jalverio.organizer.listimage.data

import org.threeten.bp.Instant

data class DataRepresentation(
    val title: String,
    val reporterName: String? = null,
    val date: Instant,
    val list: List<String>
)
