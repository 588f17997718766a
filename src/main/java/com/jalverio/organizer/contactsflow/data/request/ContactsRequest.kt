/*
 * Request body of email and phone strings, named email and phone in JSON.
 */
package com.jalverio.organizer.contactsflow.data.request

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ContactsRequest(
  @Json(name = "email") val emailList: List<String>,
  @Json(name = "phone") val phoneList: List<String>
)
