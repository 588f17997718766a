/*
 * Converts between OutboxTaskItemCreateData and a JSON object keyed id, localId, text and status.
 * fromJson accepts the keys in any order, collecting them into nullable locals and building the
 * value only after the object closes, while toJson always writes all four keys in one fixed order.
 * Per-field work is delegated to adapters obtained from the Moshi instance at construction.
 */
package com.jalverio.organizer.tasks.data.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 * JSON adapter for [OutboxTaskItemCreateData].
 */
internal class OutboxTaskItemCreateDataJsonAdapter(moshi: Moshi) : JsonAdapter<OutboxTaskItemCreateData>() {
    /**
     * selectName returns each name's index in this list, so the order must match the when branches
     * in fromJson: id 0, localId 1, text 2, status 3.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "localId", "text", "status")

    /**
     * Shared by both id and localId.
     */
    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java, emptySet(), "id")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "text")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "status")

    /**
     * 46 is the length of the resulting text: 21 + 24 + 1 characters.
     */
    override fun toString(): String = buildString(46) {
        append("GeneratedJsonAdapter(").append("OutboxTaskItemCreateData").append(')')
    }

    override fun fromJson(reader: JsonReader): OutboxTaskItemCreateData {
        var id: Long? = null
        var localId: Long? = null
        var text: String? = null
        var status: Int? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit JSON null for a known key fails here at once; a repeated key simply
                // overwrites the earlier value.
                0 -> id = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
                1 -> localId = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("localId", "localId", reader)
                2 -> text = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("text", "text", reader)
                3 -> status = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("status", "status", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Unmatched keys and their whole values, nested ones included, are discarded.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Absent keys throw here, e.g. an object without localId.
        return OutboxTaskItemCreateData(
            id = id ?: throw Util.missingProperty("id", "id", reader),
            localId = localId ?: throw Util.missingProperty("localId", "localId", reader),
            text = text ?: throw Util.missingProperty("text", "text", reader),
            status = status ?: throw Util.missingProperty("status", "status", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: OutboxTaskItemCreateData?) {
        if (value_ == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        longAdapter.toJson(writer, value_.id)
        writer.name("localId")
        longAdapter.toJson(writer, value_.localId)
        writer.name("text")
        stringAdapter.toJson(writer, value_.text)
        writer.name("status")
        intAdapter.toJson(writer, value_.status)
        writer.endObject()
    }
}
