/*
 * Converts a ContactResponseData JSON object in both directions, handing each field value to a
 * per-type adapter that Moshi supplies once at construction. fromJson gathers fields into nullable
 * locals in any order and then builds the data class, throwing when a required field is missing or
 * null. toJson writes all six names in a fixed order.
 */
package com.jalverio.organizer.contactsflow.data.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ContactResponseDataJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<ContactResponseData>() {
  /**
   * selectName returns the index of a name in this list, so index 0 is id and index 5 is
   * is_online; reordering these names means renumbering the when branches in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id",
      "username", "email", "phone", "last_seen", "is_online")

  /**
   * The primitive Long adapter serves the required id, and the boxed adapter below serves the
   * nullable lastSeen.
   */
  private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaPrimitiveType,
      emptySet(), "id")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "username")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "phone")

  private val nullableLongAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.javaObjectType,
      emptySet(), "lastSeen")

  private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
      moshi.adapter(Boolean::class.javaObjectType, emptySet(), "isOnline")

  override fun toString(): String = buildString(41) {
      append("GeneratedJsonAdapter(").append("ContactResponseData").append(')') }

  override fun fromJson(reader: JsonReader): ContactResponseData {
    // The locals start as null, so a required field that is still null after the loop never
    // appeared in the input; for example, {"id":1,"email":"a"} leaves username null and throws
    // missingProperty.
    var id: Long? = null
    var username: String? = null
    var email: String? = null
    var phone: String? = null
    var lastSeen: Long? = null
    var isOnline: Boolean? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // Unknown keys map to -1 and are skipped together with their values, so extra fields do not
      // break parsing. A repeated key overwrites its earlier value.
      when (reader.selectName(options)) {
        0 -> id = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
        1 -> username = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("username",
            "username", reader)
        2 -> email = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("email", "email",
            reader)
        // Optional fields accept an explicit JSON null and stay null when the key is missing.
        3 -> phone = nullableStringAdapter.fromJson(reader)
        4 -> lastSeen = nullableLongAdapter.fromJson(reader)
        5 -> isOnline = nullableBooleanAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return ContactResponseData(
        id = id ?: throw Util.missingProperty("id", "id", reader),
        username = username ?: throw Util.missingProperty("username", "username", reader),
        email = email ?: throw Util.missingProperty("email", "email", reader),
        phone = phone,
        lastSeen = lastSeen,
        isOnline = isOnline,
    )
  }

  override fun toJson(writer: JsonWriter, value: ContactResponseData?) {
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    longAdapter.toJson(writer, value.id)
    writer.name("username")
    stringAdapter.toJson(writer, value.username)
    writer.name("email")
    stringAdapter.toJson(writer, value.email)
    writer.name("phone")
    nullableStringAdapter.toJson(writer, value.phone)
    writer.name("last_seen")
    nullableLongAdapter.toJson(writer, value.lastSeen)
    writer.name("is_online")
    nullableBooleanAdapter.toJson(writer, value.isOnline)
    writer.endObject()
  }
}
