/*
 * Wraps the contact list under the JSON key items, which is required.
 */
package com.jalverio.organizer.contactsflow.data.response

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ContactsResponseData(
    val items: List<ContactResponseData>,
)
