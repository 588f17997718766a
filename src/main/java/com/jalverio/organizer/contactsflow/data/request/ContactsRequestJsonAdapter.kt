/*
 * Converts ContactsRequest to and from a JSON object whose "email" and "phone" keys map to
 * emailList and phoneList. One List<String> adapter, built from a parameterized type, serves both
 * lists. Reading skips unknown keys and needs both keys with non-null arrays. Writing emits email
 * and then phone.
 */
package com.jalverio.organizer.contactsflow.data.request

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

/**
 * Adapter used to transform body to JSON and vice versa using [Moshi]
 */
class ContactsRequestJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<ContactsRequest>() {
  private val options: JsonReader.Options = JsonReader.Options.of("email", "phone")

  /**
   * The element type is spelled out with Types.newParameterizedType because List::class.java alone
   * does not carry the String element type.
   */
  private val listOfStringAdapter: JsonAdapter<List<String>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet(),
      "emailList")

  /**
   * Capacity 37 is the exact length: 21 prefix characters, 15 for ContactsRequest and 1
   * parenthesis.
   */
  override fun toString(): String = buildString(37) {
      append("GeneratedJsonAdapter(").append("ContactsRequest").append(')')
    }

  override fun fromJson(reader: JsonReader): ContactsRequest {
    var emailList: List<String>? = null
    var phoneList: List<String>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // Errors name both the Kotlin property and its JSON key, such as emailList and email,
        // because the two names differ here.
        0 -> emailList = listOfStringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("emailList", "email", reader)
        1 -> phoneList = listOfStringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("phoneList", "phone", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return ContactsRequest(
      emailList = emailList ?: throw Util.missingProperty("emailList", "email", reader),
      phoneList = phoneList ?: throw Util.missingProperty("phoneList", "phone", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value: ContactsRequest?) {
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("email")
    listOfStringAdapter.toJson(writer, value.emailList)
    writer.name("phone")
    listOfStringAdapter.toJson(writer, value.phoneList)
    writer.endObject()
  }
}
