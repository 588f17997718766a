/*
 * Converts a TaskItemStatusChangeRequest to and from a JSON object with one key, text, whose value
 * goes through a Moshi string adapter. fromJson accepts the key anywhere, keeps the last text if
 * it repeats, skips unknown keys and throws if text is null or never appears.
 */
package com.jalverio.organizer.tasks.data.request

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class TaskItemStatusChangeRequestJsonAdapter(moshi: Moshi) :
    JsonAdapter<TaskItemStatusChangeRequest>() {
  /**
   * Position in this list is what selectName returns, so 0 means the key was text; any other name
   * yields -1.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("text")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "text")

  /**
   * Capacity 49 is the exact result length: 21 for the prefix, 27 for the type name and 1 for the
   * closing parenthesis.
   */
  public override fun toString(): String = buildString(49) {
      append("GeneratedJsonAdapter(").append("TaskItemStatusChangeRequest").append(')') }

  public override fun fromJson(reader: JsonReader): TaskItemStatusChangeRequest {
    var text: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          text = stringAdapter.fromJson(reader)
          if (text == null) {
            throw Util.unexpectedNull("text", "text", reader)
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
    if (text == null) {
      throw Util.missingProperty("text", "text", reader)
    }
    return TaskItemStatusChangeRequest(
        text = text
    )
  }

  public override fun toJson(writer: JsonWriter, value: TaskItemStatusChangeRequest?) {
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("text")
    stringAdapter.toJson(writer, value.text)
    writer.endObject()
  }
}
