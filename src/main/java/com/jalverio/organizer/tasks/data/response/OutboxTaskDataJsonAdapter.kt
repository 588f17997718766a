/*
 * Converts OutboxTaskData to and from JSON with Moshi, handing each field to an adapter taken from
 * the Moshi instance at construction. Reading matches keys against a fixed option list and
 * collects the values in locals. It also records in a bit mask which defaulted parameters were
 * supplied. It then builds the object through the Kotlin default-argument constructor, which is
 * found by reflection once and cached. Writing emits seven keys in a fixed order and leaves out
 * items.
 */
package com.jalverio.organizer.tasks.data.response

import com.jalverio.organizer.tasks.data.UserData
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import org.threeten.bp.ZonedDateTime
import java.lang.reflect.Constructor

class OutboxTaskDataJsonAdapter(
    moshi: Moshi
) : JsonAdapter<OutboxTaskData>() {

  /**
   * The key order fixes the indexes that selectName returns, so it must stay aligned with the when
   * branches in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "title", "reporter",
      "postpone_until", "has_new_messages_for_assignee", "task_items", "local_id")

  private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java, emptySet(), "id")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "title")

  private val userDataAdapter: JsonAdapter<UserData> = moshi.adapter(UserData::class.java,
      emptySet(), "assignee")

  private val nullableZonedDateTimeAdapter: JsonAdapter<ZonedDateTime?> =
      moshi.adapter(ZonedDateTime::class.java, emptySet(), "postpone_until")

  private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType,
      emptySet(), "hasNewMessages")

  private val listOfTaskItemDataPreviewAdapter: JsonAdapter<List<TaskItemDataPreview>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, TaskItemDataPreview::class.java),
          emptySet(), "previewItems")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "number")

  /**
   * Filled on the first fromJson call and reused afterwards; volatile so other threads see the
   * stored reference.
   */
  @Volatile
  private var constructorRef: Constructor<OutboxTaskData>? = null

  override fun fromJson(reader: JsonReader): OutboxTaskData {
    var id: Long? = null
    var title: String? = null
    var assignee: UserData? = null
    var postponeUntil: ZonedDateTime? = null
    var hasNewMessages: Boolean? = null
    var previewItems: List<TaskItemDataPreview>? = null
    var number: Int = 0
    // A set bit means the matching constructor parameter takes its default value
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Keys outside the option list are skipped together with their values rather than
          // rejected.
          reader.skipName()
          reader.skipValue()
        }
        // A JSON null for a required field throws here, while an absent key is caught later by
        // missingProperty.
        0 -> id = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
        1 -> title = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("title", "title",
            reader)
        2 -> assignee = userDataAdapter.fromJson(reader) ?: throw Util.unexpectedNull("assignee",
            "reporter", reader)
        // postpone_until accepts null and has no default, so it needs no mask bit.
        3 -> postponeUntil = nullableZonedDateTimeAdapter.fromJson(reader)
        4 -> {
          hasNewMessages = nullableBooleanAdapter.fromJson(reader)
          // Bit 4 is the hasNewMessages parameter position. Clearing it passes the read value, so
          // an explicit JSON null yields null rather than the default false.
          mask0 = mask0 and 0x00000010.inv()
        }
        5 -> previewItems = listOfTaskItemDataPreviewAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("previewItems", "task_items", reader)
        6 -> {
          number = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("number", "local_id",
              reader)
          // Bit 7 is the position of number, and bit 5 for items always stays set. With local_id
          // present, mask0 becomes -1 and not 0x80, which is -129.
          mask0 = mask0 and 0x00000080.inv()
        }
      }
    }
    reader.endObject()

    // The synthetic constructor takes the eight properties in declaration order, then the Int mask
    // and a marker.
    val localConstructor: Constructor<OutboxTaskData> = this.constructorRef ?:
        OutboxTaskData::class.java.getDeclaredConstructor(Long::class.javaPrimitiveType,
        String::class.java, UserData::class.java, ZonedDateTime::class.java,
        Boolean::class.javaObjectType, List::class.java, List::class.java, Int::class.javaPrimitiveType,
        Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
      this.constructorRef = it
    }
    // If only the required keys appear, mask0 stays -1, so hasNewMessages becomes false, items an
    // empty list and number 0. The null passed for items is ignored because its bit is set.
    return localConstructor.newInstance(
        id ?: throw Util.missingProperty("id", "id", reader),
          title ?: throw Util.missingProperty("title", "title", reader),
          assignee ?: throw Util.missingProperty("assignee", "reporter", reader),
        postponeUntil,
        hasNewMessages,
        null,
        previewItems ?: throw Util.missingProperty("previewItems", "task_items", reader),
        number,
        mask0,
        null
    )
  }

  override fun toJson(writer: JsonWriter, value: OutboxTaskData?) {
    // A null value is refused; wrapping this adapter with nullSafe writes JSON null instead.
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    // items is never written; only previewItems goes out, under task_items.
    writer.beginObject()
    writer.name("id")
    longAdapter.toJson(writer, value.id)
    writer.name("title")
    stringAdapter.toJson(writer, value.title)
    writer.name("reporter")
    userDataAdapter.toJson(writer, value.assignee)
    writer.name("postpone_until")
    nullableZonedDateTimeAdapter.toJson(writer, value.postpone_until)
    writer.name("has_new_messages_for_assignee")
    nullableBooleanAdapter.toJson(writer, value.hasNewMessages)
    writer.name("task_items")
    listOfTaskItemDataPreviewAdapter.toJson(writer, value.previewItems)
    writer.name("local_id")
    intAdapter.toJson(writer, value.number)
    writer.endObject()
  }

  override fun toString(): String = buildString(36) {
    append("GeneratedJsonAdapter(").append("OutboxTaskData").append(')')
  }
}
