/*
 * Converts the wrapper object that holds the contact list, using a list adapter that Moshi builds
 * from the element type, so each element goes through the adapter Moshi resolves for
 * ContactResponseData. fromJson skips unknown keys and requires items to be present and non-null.
 * toJson writes only the items key.
 */
package com.jalverio.organizer.contactsflow.data.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class ContactsResponseDataJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<ContactsResponseData>() {
  private val options: JsonReader.Options = JsonReader.Options.of("items")

  /**
   * The parameterized List<ContactResponseData> type is needed because the erased List class alone
   * would not tell Moshi the element type.
   */
  private val listOfContactResponseDataAdapter: JsonAdapter<List<ContactResponseData>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, ContactResponseData::class.java),
      emptySet(), "items")

  override fun toString(): String = buildString(42) {
      append("GeneratedJsonAdapter(").append("ContactsResponseData").append(')') }

  override fun fromJson(reader: JsonReader): ContactsResponseData {
    var items: List<ContactResponseData>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // An empty array gives an empty list, but "items": null throws instead of becoming an
        // empty list.
        0 -> items = listOfContactResponseDataAdapter.fromJson(reader) ?: throw Util.unexpectedNull("items",
            "items", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return ContactsResponseData(
        items = items ?: throw Util.missingProperty("items", "items", reader),
    )
  }

  override fun toJson(writer: JsonWriter, value: ContactsResponseData?) {
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("items")
    listOfContactResponseDataAdapter.toJson(writer, value.items)
    writer.endObject()
  }
}
