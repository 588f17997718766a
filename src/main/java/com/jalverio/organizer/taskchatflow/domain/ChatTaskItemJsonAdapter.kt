/*
 * Converts ChatTaskItem to and from JSON objects with Moshi, passing each field to a per-type
 * adapter taken from the Moshi instance at construction. fromJson reads fields by name in any
 * order into locals. It then builds the object through a reflectively found constructor that takes
 * a bitmask of which defaulted parameters were supplied. That constructor is cached in a shared
 * volatile field. toJson writes the five fields in a fixed order.
 */
package com.jalverio.organizer.taskchatflow.domain

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import org.threeten.bp.ZonedDateTime
import java.lang.reflect.Constructor

class ChatTaskItemJsonAdapter(
  moshi: Moshi
) : JsonAdapter<ChatTaskItem>() {
  /**
   * The index order here matches the cases in fromJson, from 0 for id through 4 for messages.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "text", "status",
      "updated_at", "messages")

  private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaPrimitiveType,
      emptySet(), "id")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "text")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "status")

  private val zonedDateTimeAdapter: JsonAdapter<ZonedDateTime> =
      moshi.adapter(ZonedDateTime::class.java, emptySet(), "updated_at")

  private val listOfMessageAdapter: JsonAdapter<List<Message>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, Message::class.java), emptySet(),
      "messages")

  /**
   * Filled on the first fromJson call and reused after that; concurrent first calls may each look
   * it up and store the same constructor.
   */
  @Volatile
  private var constructorRef: Constructor<ChatTaskItem>? = null

  override fun toString(): String = buildString(34) {
      append("GeneratedJsonAdapter(").append("ChatTaskItem").append(')') }

  override fun fromJson(reader: JsonReader): ChatTaskItem {
    var id: Long? = null
    var text: String? = null
    var status: String? = null
    var updated_at: ZonedDateTime? = null
    var messages: List<Message>? = null
    // Every bit starts set, and a set bit makes the constructor use that parameter's default, so
    // only the bits of fields actually read are cleared.
    var mask = 0xffffffff.toInt()
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
        // An explicit JSON null for a required field fails here, while an absent field fails only
        // after the object ends.
        0 -> id = longAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("id", "id", reader)
        1 -> text = stringAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("text", "text", reader)
        2 -> {
          status = nullableStringAdapter.fromJson(reader)
          // Clears bit 2 (value 4), the third constructor parameter, so a status that is present,
          // even as null, overrides its default; when status is absent the bit stays set.
          mask = mask and 0xfffffffb.toInt()
        }
        3 -> updated_at = zonedDateTimeAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("updated_at", "updated_at", reader)
        4 -> messages = listOfMessageAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("messages", "messages", reader)
      }
    }
    reader.endObject()
    // Looks up the constructor that takes the five fields plus the Int mask and the marker type.
    @Suppress("UNCHECKED_CAST") // Suppress since this cannot be checked
    val localConstructor: Constructor<ChatTaskItem> = this.constructorRef ?:
        ChatTaskItem::class.java.getDeclaredConstructor(Long::class.javaPrimitiveType,
            String::class.java, String::class.java, ZonedDateTime::class.java,
            List::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
        this.constructorRef = it }
    return localConstructor.newInstance(
        id ?: throw Util.missingProperty("id", "id", reader),
        text ?: throw Util.missingProperty("text", "text", reader),
        status,
        updated_at ?: throw Util.missingProperty("updated_at", "updated_at", reader),
        messages ?: throw Util.missingProperty("messages", "messages", reader),
        mask,
        /* DefaultConstructorMarker */ null)
  }

  override fun toJson(writer: JsonWriter, value: ChatTaskItem?) {
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    longAdapter.toJson(writer, value.id)
    writer.name("text")
    stringAdapter.toJson(writer, value.text)
    writer.name("status")
    nullableStringAdapter.toJson(writer, value.status)
    writer.name("updated_at")
    zonedDateTimeAdapter.toJson(writer, value.updated_at)
    writer.name("messages")
    listOfMessageAdapter.toJson(writer, value.messages)
    writer.endObject()
  }
}
