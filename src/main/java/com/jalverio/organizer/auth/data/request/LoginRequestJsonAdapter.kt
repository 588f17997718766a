/*
 * Maps LoginRequest to a JSON object keyed identifier, password and firebase_token, which differ
 * from the Kotlin names email and fcmToken. One Moshi String adapter serves all three fields.
 * fromJson fills three nullable locals in any key order, skips unrecognised keys, then requires
 * all three. toJson always emits the keys in the fixed order identifier, password, firebase_token.
 */
package com.jalverio.organizer.auth.data.request

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class LoginRequestJsonAdapter(
  moshi: Moshi
) : JsonAdapter<LoginRequest>() {
  /**
   * The option order sets the indices 0, 1 and 2 used in fromJson, so any reordering here must be
   * mirrored there.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("identifier", "password",
      "firebase_token")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "email")

  override fun toString(): String = buildString(34) {
      append("GeneratedJsonAdapter(").append("LoginRequest").append(')')
  }

  override fun fromJson(reader: JsonReader): LoginRequest {
    var email: String? = null
    var password: String? = null
    var fcmToken: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // Errors name both the property and the JSON key, for example email and identifier.
        0 -> email = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("email",
            "identifier", reader)
        1 -> password = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("password",
            "password", reader)
        2 -> fcmToken = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("fcmToken",
            "firebase_token", reader)
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return LoginRequest(
        email = email ?: throw Util.missingProperty("email", "identifier", reader),
        password = password ?: throw Util.missingProperty("password", "password", reader),
        fcmToken = fcmToken ?: throw Util.missingProperty("fcmToken", "firebase_token", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value: LoginRequest?) {
    // A null value is rejected here; callers with nullable values need the nullSafe wrapper.
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("identifier")
    stringAdapter.toJson(writer, value.email)
    writer.name("password")
    stringAdapter.toJson(writer, value.password)
    writer.name("firebase_token")
    stringAdapter.toJson(writer, value.fcmToken)
    writer.endObject()
  }
}
