/*
 * Converts Profile to and from JSON using the keys email, username, phone and id. fromJson reads
 * the object, records in a bitmask which optional keys were present, then builds the object
 * through Profile's reflective default-argument constructor so that absent fields get their Kotlin
 * defaults. toJson always writes all four keys.
 */
package com.jalverio.organizer.auth.domain

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

internal class ProfileJsonAdapter(moshi: Moshi) : JsonAdapter<Profile>() {
  /**
   * selectName returns an index into this list, so the order here must match the when branches in
   * fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("email", "username", "phone",
      "id")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "email")

  private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java, emptySet(), "id")

  /**
   * The constructor is looked up once and then reused.
   */
  @Volatile
  private var constructorRef: Constructor<Profile>? = null

  override fun toString(): String = buildString(29) {
      append("GeneratedJsonAdapter(").append("Profile").append(')') }

  override fun fromJson(reader: JsonReader): Profile {
    var email: String? = null
    var username: String? = null
    var phone: String? = null
    var id: Long = 0L
    // All bits set means every parameter uses its default. Clearing bit n marks constructor
    // parameter n as supplied: username is bit 3, phone is bit 4 and id is bit 5.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> email = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("email", "email",
            reader)
        1 -> {
            username = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("username",
            "username", reader)
             mask0 = mask0 and 0xfffffff7.toInt()
        }
        2 -> {
            phone = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("phone", "phone",
            reader)
            mask0 = mask0 and 0xffffffef.toInt()
        }
        3 -> {
            id = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
            mask0 = mask0 and 0xffffffdf.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    var localConstructor: Constructor<Profile>? = constructorRef
    if (localConstructor == null) {
      // The synthetic constructor takes the six properties, then the Int mask, then the
      // default-constructor marker.
      localConstructor = Profile::class.java.getDeclaredConstructor(String::class.java,
          String::class.java, String::class.java, String::class.java, String::class.java,
          Long::class.javaPrimitiveType, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
      constructorRef = localConstructor
    }
    // Email has no default, so a missing email key fails here.
    if (email == null) {
      throw Util.missingProperty("email", "email", reader)
    }
    // The nulls for firstName and lastName are ignored because bits 1 and 2 stay set, so both
    // become "". The last null is the marker.
    return localConstructor!!.newInstance(email,
        null,
        null,
        username,
        phone,
        id,
        mask0,
        null)
  }

  override fun toJson(writer: JsonWriter, value: Profile?) {
    // Null values are rejected.
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("email")
    stringAdapter.toJson(writer, value.email)
    writer.name("username")
    stringAdapter.toJson(writer, value.username)
    writer.name("phone")
    stringAdapter.toJson(writer, value.phone)
    writer.name("id")
    longAdapter.toJson(writer, value.id)
    writer.endObject()
  }
}
