/*
 * Maps a Contact to ContactShortInfo, copying every field except the phoneNumbers and emails
 * lists.
 */
@file:JvmName("ContactKt")

package com.jalverio.organizer.contactsflow.data

import com.jalverio.organizer.contacts.domain.ContactShortInfo

fun Contact.shortInfo() = ContactShortInfo(
    id = id,
    name = name,
    userEmail = userEmail,
    userPhone = userPhone,
    photoThumbnailUri = photoThumbnailUri,
    publicId = publicId,
)
