/*
 * Converts CheckEmailRequest to and from a JSON object with a single "email" key, using Moshi's
 * String adapter for the value. fromJson scans the keys, keeps the last email it sees, skips
 * unknown keys and builds the object after the closing brace. toJson writes that one field.
 */
package com.jalverio.organizer.auth.data.request

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class CheckEmailRequestJsonAdapter(
  moshi: Moshi
) : JsonAdapter<CheckEmailRequest>() {
  /**
   * Index 0 here is the branch taken in fromJson; any name not listed yields -1.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("email")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "email")

  /**
   * Capacity 39 is the exact length of the built text: 21 characters of prefix, 17 of the class
   * name and the closing parenthesis.
   */
  override fun toString(): String = buildString(39) {
      append("GeneratedJsonAdapter(").append("CheckEmailRequest").append(')')
  }

  override fun fromJson(reader: JsonReader): CheckEmailRequest {
    var email: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A JSON null fails at once, while an absent key fails only after the loop.
        0 -> email = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("email",
            "email", reader)
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return CheckEmailRequest(
        email = email ?: throw Util.missingProperty("email", "email", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value: CheckEmailRequest?) {
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("email")
    stringAdapter.toJson(writer, value.email)
    writer.endObject()
  }
}
