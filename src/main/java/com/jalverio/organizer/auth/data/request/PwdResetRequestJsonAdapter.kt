/*
 * Converts PwdResetRequest to and from JSON with the same single-key shape as CheckEmailRequest:
 * one "email" string. fromJson skips unknown keys and rejects a null or missing email. toJson
 * writes exactly that one key.
 */
package com.jalverio.organizer.auth.data.request

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class PwdResetRequestJsonAdapter(
  moshi: Moshi
) : JsonAdapter<PwdResetRequest>() {
  private val options: JsonReader.Options = JsonReader.Options.of("email")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "email")

  /**
   * Capacity 37 equals 21 characters of prefix, 15 of the class name and the closing parenthesis.
   */
  override fun toString(): String = buildString(37) {
      append("GeneratedJsonAdapter(").append("PwdResetRequest").append(')')
  }

  override fun fromJson(reader: JsonReader): PwdResetRequest {
    var email: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // An unrecognised key returns -1, so both its name and its value are skipped and the loop
      // continues.
      when (reader.selectName(options)) {
        0 -> email = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("email",
            "email", reader)
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return PwdResetRequest(
        email = email ?: throw Util.missingProperty("email", "email", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value: PwdResetRequest?) {
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("email")
    stringAdapter.toJson(writer, value.email)
    writer.endObject()
  }
}
