/*
 * Reads and writes TaskItemUpdateData as a JSON object keyed id, localId and text, sending each
 * value through a Moshi adapter fetched once when the adapter is built. fromJson takes keys in any
 * order, lets a repeated key overwrite the earlier value and skips unknown keys. Only after the
 * object closes does it check that localId and text were present. id may be absent or null. toJson
 * always writes all three keys in the order id, localId, text.
 */
package com.jalverio.organizer.tasks.data.request

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class TaskItemUpdateDataJsonAdapter(moshi: Moshi) : JsonAdapter<TaskItemUpdateData>() {
  private val options: JsonReader.Options = JsonReader.Options.of("id", "localId", "text")

  /**
   * The boxed Long type gives an adapter that returns null for a JSON null, so id can stay null
   * without an error.
   */
  private val nullableLongAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.javaObjectType,
      emptySet(), "id")

  private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java,
      emptySet(), "localId")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "text")

  public override fun toString(): String = buildString(40) {
      append("GeneratedJsonAdapter(").append("TaskItemUpdateData").append(')') }

  public override fun fromJson(reader: JsonReader): TaskItemUpdateData {
    var id: Long? = null
    var localId: Long? = null
    var text: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> id = nullableLongAdapter.fromJson(reader)
        1 -> {
          localId = longAdapter.fromJson(reader)
          if (localId == null) {
            throw Util.unexpectedNull("localId", "localId", reader)
          }
        }
        2 -> {
          text = stringAdapter.fromJson(reader)
          if (text == null) {
            throw Util.unexpectedNull("text", "text", reader)
          }
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Both skips are needed: skipping only the name would leave its value to be read as the
          // next key.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // These checks run after endObject because a required key may appear anywhere in the object;
    // null here means the key never appeared.
    if (localId == null) {
      throw Util.missingProperty("localId", "localId", reader)
    }
    if (text == null) {
      throw Util.missingProperty("text", "text", reader)
    }
    return TaskItemUpdateData(
        id = id,
        localId = localId,
        text = text
    )
  }

  public override fun toJson(writer: JsonWriter, value: TaskItemUpdateData?) {
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    nullableLongAdapter.toJson(writer, value.id)
    writer.name("localId")
    longAdapter.toJson(writer, value.localId)
    writer.name("text")
    stringAdapter.toJson(writer, value.text)
    writer.endObject()
  }
}
