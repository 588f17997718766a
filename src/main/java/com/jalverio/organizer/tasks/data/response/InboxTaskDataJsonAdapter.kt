/*
 * Converts InboxTaskData to and from JSON by hand, matching keys by position in a fixed option
 * table and passing each value to a type-specific adapter obtained from the Moshi instance.
 * fromJson collects fields into local variables while walking the object, then builds the data
 * class, throwing when a required key is absent or null. toJson writes all six keys in table
 * order.
 */
package com.jalverio.organizer.tasks.data.response

import com.jalverio.organizer.tasks.data.UserData
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

/**
 * Custom implementation that just does not fail when has_new_messages_for_reporter is missing
 */
class InboxTaskDataJsonAdapter(moshi: Moshi) : JsonAdapter<InboxTaskData>() {
  /**
   * The position of each key here is the index selectName returns, so reordering this list means
   * renumbering the when branches in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "title", "assignee", "has_new_messages_for_reporter", "task_items", "local_id")

  private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaPrimitiveType!!, emptySet(), "id")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "title")

  private val userDataAdapter: JsonAdapter<UserData> = moshi.adapter(UserData::class.java, emptySet(),
      "reporter")

  private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType,
      emptySet(), "hasNewMessages")

  private val listOfTaskItemDataPreviewAdapter: JsonAdapter<MutableList<TaskItemDataPreview>> =
      moshi.adapter(Types.newParameterizedType(MutableList::class.java,
          TaskItemDataPreview::class.java), emptySet(), "previewItems")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType!!, emptySet(), "number")

  override fun toString(): String = buildString(35) {
      append("GeneratedJsonAdapter(").append("InboxTaskData").append(')') }


  override fun fromJson(reader: JsonReader): InboxTaskData {
    var id: Long? = null
    var title: String? = null
    var reporter: UserData? = null
    // Starts as false rather than null, so a missing key yields false while an explicit JSON null
    // yields null.
    var hasNewMessages: Boolean? = false
    var previewItems: MutableList<TaskItemDataPreview>? = null
    // A missing local_id leaves the number at 0.
    var number: Int = 0

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> id = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
        1 -> title = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("title", "title",
            reader)
        2 -> reporter = userDataAdapter.fromJson(reader) ?: throw Util.unexpectedNull("reporter",
            "assignee", reader)
        // No null check here, so true, false and null are all accepted.
        3 -> hasNewMessages = nullableBooleanAdapter.fromJson(reader)
        4 -> previewItems = listOfTaskItemDataPreviewAdapter.fromJson(reader)
                ?: throw Util.unexpectedNull("previewItems", "task_items", reader)
        5 -> number = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("number", "local_id",
            reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Both calls are needed: skipName drops the unmatched key and skipValue consumes its
          // whole value, including nested objects or arrays.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // items is not passed, so each decoded task gets the constructor's empty list; id, title,
    // assignee and task_items throw here if they never appeared.
    return InboxTaskData(
        id = id ?: throw Util.missingProperty("id", "id", reader),
        title = title ?: throw Util.missingProperty("title", "title", reader),
        reporter = reporter ?: throw Util.missingProperty("reporter", "assignee", reader),
        hasNewMessages = hasNewMessages,
        previewItems = previewItems ?: throw Util.missingProperty("previewItems", "task_items", reader),
        number = number
    )
  }

  /**
   * Rejects a null value, and wrapping with nullSafe lets callers write null instead. The items
   * list is not written, so a round trip keeps only previewItems.
   */
  override fun toJson(writer: JsonWriter, value: InboxTaskData?) {
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    longAdapter.toJson(writer, value.id)
    writer.name("title")
    stringAdapter.toJson(writer, value.title)
    writer.name("assignee")
    userDataAdapter.toJson(writer, value.reporter)
    writer.name("has_new_messages_for_reporter")
    nullableBooleanAdapter.toJson(writer, value.hasNewMessages)
    writer.name("task_items")
    listOfTaskItemDataPreviewAdapter.toJson(writer, value.previewItems)
    writer.name("local_id")
    intAdapter.toJson(writer, value.number)
    writer.endObject()
  }
}
