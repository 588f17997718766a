/*
 * Reads and writes FirebaseTokenDto as a JSON object whose keys match the property names, user_id
 * and token. Each key has its own Moshi adapter, a primitive long one and a String one. fromJson
 * collects both values into nullable locals and ignores unknown keys. It builds the DTO only once
 * the object closes and both values are present.
 */
package com.jalverio.organizer.auth.data.request

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class FirebaseTokenDtoJsonAdapter(
  moshi: Moshi
) : JsonAdapter<FirebaseTokenDto>() {
  private val options: JsonReader.Options = JsonReader.Options.of("user_id", "token")

  /**
   * Uses the primitive long type, matching the non-null user_id property.
   */
  private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaPrimitiveType,
      emptySet(), "user_id")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "token")

  override fun toString(): String = buildString(38) {
      append("GeneratedJsonAdapter(").append("FirebaseTokenDto").append(')')
  }

  override fun fromJson(reader: JsonReader): FirebaseTokenDto {
    var user_id: Long? = null
    var token: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // selectName returns 0 for user_id, 1 for token and -1 for any other key; a repeated key
      // overwrites the earlier value.
      when (reader.selectName(options)) {
        0 -> user_id = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("user_id",
            "user_id", reader)
        1 -> token = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("token",
            "token", reader)
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A missing key throws here, with user_id checked before token.
    return FirebaseTokenDto(
        user_id = user_id ?: throw Util.missingProperty("user_id", "user_id", reader),
        token = token ?: throw Util.missingProperty("token", "token", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value: FirebaseTokenDto?) {
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("user_id")
    longAdapter.toJson(writer, value.user_id)
    writer.name("token")
    stringAdapter.toJson(writer, value.token)
    writer.endObject()
  }
}
