/*
 * Converts ChatId to and from a JSON object with one "id" field, handing the number itself to
 * Moshi's Long adapter. Reading skips unknown keys and builds ChatId only once the object closes;
 * a missing or null id throws.
 */
package com.jalverio.organizer.contactsflow.data.request

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 * Adapter used to transform body to JSON and vice versa using [Moshi]
 */
class ChatIdJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<ChatId>() {
  private val options: JsonReader.Options = JsonReader.Options.of("id")

  private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java, emptySet(), "id")

  /**
   * Capacity 28 is the exact text length: 21 characters of prefix, 6 for ChatId and 1 for the
   * closing parenthesis.
   */
  override fun toString(): String = buildString(28) {
      append("GeneratedJsonAdapter(").append("ChatId").append(')')
    }

  override fun fromJson(reader: JsonReader): ChatId {
    var id: Long? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A repeated id key overwrites the earlier value, so the last occurrence wins.
        0 -> id = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return ChatId(
      id = id ?: throw Util.missingProperty("id", "id", reader),
    )
  }

  override fun toJson(writer: JsonWriter, value: ChatId?) {
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    longAdapter.toJson(writer, value.id)
    writer.endObject()
  }
}
