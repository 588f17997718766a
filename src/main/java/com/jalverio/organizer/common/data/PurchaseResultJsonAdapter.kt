/*
 * Moshi adapter that reads and writes PurchaseResult as a JSON object with one "time" field.
 * fromJson walks the object, matches each name against the prepared options and hands the number
 * to the long adapter, and toJson writes that same single field.
 */
package com.jalverio.organizer.common.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class PurchaseResultJsonAdapter(moshi: Moshi) : JsonAdapter<PurchaseResult>() {
  /**
   * selectName returns index 0 for "time" and -1 for any other name.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("time")

  private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaPrimitiveType,
      emptySet(), "time")

  override fun toString(): String = buildString(36) {
      append("GeneratedJsonAdapter(").append("PurchaseResult").append(')') }

  override fun fromJson(reader: JsonReader): PurchaseResult {
    // time stays 0 when the field is absent, which matches the data class default.
    var time: Long = 0

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // An explicit JSON null for time throws instead of falling back to 0.
        0 -> time = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("time",
            "time", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return PurchaseResult(
        time = time
    )
  }

  override fun toJson(writer: JsonWriter, value_: PurchaseResult?) {
    if (value_ == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("time")
    longAdapter.toJson(writer, value_.time)
    writer.endObject()
  }
}
