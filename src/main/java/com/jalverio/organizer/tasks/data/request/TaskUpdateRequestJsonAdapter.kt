/*
 * Reads and writes TaskUpdateRequest as a JSON object keyed title, status and postpone_until.
 * title and status share one string adapter whose result is checked for null, while postpone_until
 * uses a nullable one, so it may be absent or null. fromJson reads keys in any order and skips
 * unknown ones. It checks for missing required keys only after the object closes. toJson writes
 * all three keys in a fixed order.
 */
package com.jalverio.organizer.tasks.data.request

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class TaskUpdateRequestJsonAdapter(moshi: Moshi) : JsonAdapter<TaskUpdateRequest>() {
  /**
   * These are JSON keys, so the third is postpone_until even though the property is spelled
   * postpone_untill.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("title", "status",
      "postpone_until")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "title")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "postpone_untill")

  public override fun toString(): String = buildString(39) {
      append("GeneratedJsonAdapter(").append("TaskUpdateRequest").append(')') }

  public override fun fromJson(reader: JsonReader): TaskUpdateRequest {
    var title: String? = null
    var status: String? = null
    var postpone_untill: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          title = stringAdapter.fromJson(reader)
          if (title == null) {
            throw Util.unexpectedNull("title", "title", reader)
          }
        }
        1 -> {
          status = stringAdapter.fromJson(reader)
          if (status == null) {
            throw Util.unexpectedNull("status", "status", reader)
          }
        }
        // No null check here: an absent or null postpone_until simply leaves the property null.
        2 -> postpone_untill = nullableStringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    if (title == null) {
      throw Util.missingProperty("title", "title", reader)
    }
    if (status == null) {
      throw Util.missingProperty("status", "status", reader)
    }
    return TaskUpdateRequest(
        title = title,
        status = status,
        postpone_untill = postpone_untill
    )
  }

  public override fun toJson(writer: JsonWriter, value: TaskUpdateRequest?) {
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("title")
    stringAdapter.toJson(writer, value.title)
    writer.name("status")
    stringAdapter.toJson(writer, value.status)
    // When the value is null, the writer drops this name as well unless it is set to serialize
    // nulls.
    writer.name("postpone_until")
    nullableStringAdapter.toJson(writer, value.postpone_untill)
    writer.endObject()
  }
}
