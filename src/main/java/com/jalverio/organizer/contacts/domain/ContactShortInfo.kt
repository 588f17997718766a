/*
 * Holds a contact's summary fields; publicId is mutable and defaults to 0.
 */
package com.jalverio.organizer.contacts.domain

import android.net.Uri

data class ContactShortInfo(
    val id: Long,
    val name: String,
    val userEmail: String?,
    val userPhone: String?,
    val photoThumbnailUri: Uri?,
    var publicId: Long = 0L
)
