/*
 * Converts ChatUser to and from JSON with Moshi through per-type adapters created once at
 * construction. fromJson collects fields by name in any order and requires id and username. It
 * then calls a cached reflective constructor with a mask telling which defaulted parameters were
 * read. toJson writes all four fields in a fixed order.
 */
package com.jalverio.organizer.taskchatflow.domain

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import org.threeten.bp.ZonedDateTime
import java.lang.reflect.Constructor

class ChatUserJsonAdapter(
  moshi: Moshi
) : JsonAdapter<ChatUser>() {
  private val options: JsonReader.Options = JsonReader.Options.of("id", "username", "is_online",
      "last_seen")

  private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaPrimitiveType,
      emptySet(), "id")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "username")

  private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
      moshi.adapter(Boolean::class.javaObjectType, emptySet(), "is_online")

  /**
   * last_seen is nullable and has no default, so an absent value and an explicit null both give
   * null.
   */
  private val nullableZonedDateTimeAdapter: JsonAdapter<ZonedDateTime?> =
      moshi.adapter(ZonedDateTime::class.java, emptySet(), "last_seen")

  @Volatile
  private var constructorRef: Constructor<ChatUser>? = null

  override fun toString(): String = buildString(30) { append("GeneratedJsonAdapter(").append("ChatUser").append(')') }

  override fun fromJson(reader: JsonReader): ChatUser {
    var id: Long? = null
    var username: String? = null
    var is_online: Boolean? = null
    var last_seen: ZonedDateTime? = null
    // Example: JSON without "is_online" leaves bit 2 set, so the constructor applies the default
    // false; with "is_online": null the bit is cleared and null is kept.
    var mask = 0xffffffff.toInt()
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Both the unknown name and its value must be consumed so that the next hasNext and
          // selectName start at the following field.
          reader.skipValue()
        }
        0 -> id = longAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("id", "id", reader)
        1 -> username = stringAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("username", "username", reader)
        2 -> {
          is_online = nullableBooleanAdapter.fromJson(reader)
          mask = mask and 0xfffffffb.toInt()
          }
        3 -> {
          last_seen = nullableZonedDateTimeAdapter.fromJson(reader)
          }
      }
    }
    // Required fields are checked only after the whole object is read, so a missing id or username
    // fails below through missingProperty.
    reader.endObject()
    @Suppress("UNCHECKED_CAST") // Suppress since this cannot be checked
    val localConstructor: Constructor<ChatUser> = this.constructorRef ?:
        ChatUser::class.java.getDeclaredConstructor(Long::class.javaPrimitiveType,
            String::class.java, Boolean::class.javaObjectType, ZonedDateTime::class.java,
            Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
        this.constructorRef = it }
    return localConstructor.newInstance(
        id ?: throw Util.missingProperty("id", "id", reader),
        username ?: throw Util.missingProperty("username", "username", reader),
        is_online,
        last_seen,
        mask,
        /* DefaultConstructorMarker */ null)
  }

  /**
   * Rejects a null value; callers that need null output must wrap this adapter with nullSafe().
   */
  override fun toJson(writer: JsonWriter, value: ChatUser?) {
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }

    writer.beginObject()
    writer.name("id")
    longAdapter.toJson(writer, value.id)
    writer.name("username")
    stringAdapter.toJson(writer, value.username)
    writer.name("is_online")
    // A null is_online is passed to the nullable adapter rather than skipped here.
    nullableBooleanAdapter.toJson(writer, value.is_online)
    writer.name("last_seen")
    nullableZonedDateTimeAdapter.toJson(writer, value.last_seen)
    writer.endObject()
  }
}
