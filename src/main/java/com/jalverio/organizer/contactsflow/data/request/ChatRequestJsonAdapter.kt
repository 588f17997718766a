/*
 * Converts ChatRequest to and from a JSON object with fields user_1 and user_2. Reading accepts
 * the keys in any order, holds each in a nullable local, skips unknown keys and builds ChatRequest
 * once the object closes. Writing always emits user_1 before user_2.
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
class ChatRequestJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<ChatRequest>() {
  private val options: JsonReader.Options = JsonReader.Options.of("user_1", "user_2")

  /**
   * One Long adapter serves both fields because they share a type.
   */
  private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java, emptySet(), "user_1")

  /**
   * Capacity 33 is the exact length: 21 prefix characters, 11 for ChatRequest and 1 parenthesis.
   */
  override fun toString(): String = buildString(33) {
      append("GeneratedJsonAdapter(").append("ChatRequest").append(')')
    }

  override fun fromJson(reader: JsonReader): ChatRequest {
    var user_1: Long? = null
    var user_2: Long? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // An explicit JSON null throws at once instead of being stored, and a repeated key
        // overwrites the earlier value.
        0 -> user_1 = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("user_1", "user_1",
            reader)
        1 -> user_2 = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("user_2", "user_2",
            reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A missing id throws here, and user_1 is checked first, so a body lacking both ids reports
    // user_1.
    return ChatRequest(
      user_1 = user_1 ?: throw Util.missingProperty("user_1", "user_1", reader),
      user_2 = user_2 ?: throw Util.missingProperty("user_2", "user_2", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value: ChatRequest?) {
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("user_1")
    longAdapter.toJson(writer, value.user_1)
    writer.name("user_2")
    longAdapter.toJson(writer, value.user_2)
    writer.endObject()
  }
}
