/*
 * Converts OutboxTaskCreateData to and from a JSON object that holds just a numeric "id", ignoring
 * any other keys on read.
 */
package com.jalverio.organizer.tasks.data.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class OutboxTaskCreateDataJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<OutboxTaskCreateData>() {
    private val options: JsonReader.Options = JsonReader.Options.of("id")

    /**
     * Resolved once per adapter instance and reused for every read and write.
     */
    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java, emptySet(), "id")

    override fun toString(): String =
        StringBuilder(42)
            .append("GeneratedJsonAdapter(")
            .append("OutboxTaskCreateData")
            .append(')')
            .toString()

    /**
     * Example: {"id":7,"x":1} gives id 7 after skipping x; {"id":null} throws unexpectedNull; {}
     * throws missingProperty. A repeated id keeps the last value.
     */
    override fun fromJson(reader: JsonReader): OutboxTaskCreateData {
        var id: Long? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    id =
                        longAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "id",
                            "id",
                            reader,
                        )
                }
            }
        }
        reader.endObject()
        return OutboxTaskCreateData(id = id ?: throw Util.missingProperty("id", "id", reader))
    }

    override fun toJson(
        writer: JsonWriter,
        value: OutboxTaskCreateData?,
    ) {
        // A null value throws before beginObject, so no partial object is written.
        value ?: throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("id")
        longAdapter.toJson(writer, value.id)
        writer.endObject()
    }
}
