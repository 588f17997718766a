/*
 * Converts ChatRequest to and from a JSON object with keys user_1 and user_2, both read and
 * written through one Long adapter obtained from Moshi. fromJson matches each key against the
 * options table, skips unknown keys and throws if either field is null or absent. toJson writes
 * both keys in fixed order and rejects null.
 */
package com.jalverio.organizer.taskchatflow.domain

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ChatRequestJsonAdapter(moshi: Moshi) : JsonAdapter<ChatRequest>() {
  /**
   * selectName returns an index into this list, so 0 means user_1 and 1 means user_2.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("user_1", "user_2")

  private val longAdapter: JsonAdapter<Long> = moshi.adapter<Long>(Long::class.javaPrimitiveType,
      emptySet(), "user_1")

  override fun toString(): String = buildString(33) {
      append("GeneratedJsonAdapter(").append("ChatRequest").append(')') }

  override fun fromJson(reader: JsonReader): ChatRequest {
    var user_1: Long? = null
    var user_2: Long? = null

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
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
    // Reached only after the whole object is read; e.g. {"user_1":5} leaves user_2 null and throws
    // missingProperty.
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
