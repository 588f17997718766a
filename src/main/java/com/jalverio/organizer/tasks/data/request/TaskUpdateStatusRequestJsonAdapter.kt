/*
 * Converts TaskUpdateStatusRequest to and from a JSON object whose one key, status, is read and
 * written through a Moshi string adapter. Unknown keys are skipped, a repeated status keeps the
 * last value, and a null or absent status throws.
 */
package com.jalverio.organizer.tasks.data.request

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class TaskUpdateStatusRequestJsonAdapter(moshi: Moshi) :
    JsonAdapter<TaskUpdateStatusRequest>() {
  private val options: JsonReader.Options = JsonReader.Options.of("status")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "status")

  /**
   * Capacity 45 matches the result: 21 characters of prefix, 23 of type name and the closing
   * parenthesis.
   */
  public override fun toString(): String = buildString(45) {
      append("GeneratedJsonAdapter(").append("TaskUpdateStatusRequest").append(')') }

  public override fun fromJson(reader: JsonReader): TaskUpdateStatusRequest {
    var status: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          status = stringAdapter.fromJson(reader)
          if (status == null) {
            throw Util.unexpectedNull("status", "status", reader)
          }
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Distinct from the check inside the loop: that one catches an explicit JSON null, this one a
    // key that never appeared.
    if (status == null) {
      throw Util.missingProperty("status", "status", reader)
    }
    return TaskUpdateStatusRequest(
        status = status
    )
  }

  public override fun toJson(writer: JsonWriter, value: TaskUpdateStatusRequest?) {
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("status")
    stringAdapter.toJson(writer, value.status)
    writer.endObject()
  }
}
