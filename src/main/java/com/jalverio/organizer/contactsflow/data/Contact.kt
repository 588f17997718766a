/*
 * Mutable contact record that keeps all phone numbers and emails alongside single userPhone and
 * userEmail values.
 */
package com.jalverio.organizer.contactsflow.data

import android.net.Uri

data class Contact(
    val id: Long,
    var name: String,
    var publicId: Long = 0,
    var userEmail: String? = null,
    var userPhone: String? = null,
    val phoneNumbers: MutableList<String> = mutableListOf(),
    val emails: MutableList<String> = mutableListOf(),
    val photoThumbnailUri: Uri?
)
