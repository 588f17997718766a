/*
 * Converts OutboxTasks to and from a JSON object with one required "items" array, passing each
 * element to Moshi's adapter for OutboxTaskPreviewData. fromJson reads keys in any order, keeps
 * only "items", and throws if that key is null or absent. toJson writes the same single key.
 */
package com.jalverio.organizer.tasks.data.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class OutboxTasksJsonAdapter(moshi: Moshi) : JsonAdapter<OutboxTasks>() {
    /**
     * selectName returns index 0 for an "items" key and -1 for any other key.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("items")
    private val listOfOutboxTaskPreviewDataAdapter: JsonAdapter<List<OutboxTaskPreviewData>> =
        moshi.adapter(Types.newParameterizedType(List::class.java, OutboxTaskPreviewData::class.java), kotlin.collections.emptySet<Annotation>(), "items")

    override fun toString(): String = buildString(33) {
        append("GeneratedJsonAdapter(").append("OutboxTasks").append(')')
    }

    override fun fromJson(reader: JsonReader): OutboxTasks {
        var items: List<OutboxTaskPreviewData>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A repeated "items" key overwrites the earlier list, and an explicit JSON null
                // throws instead of leaving the list unset.
                0 -> items = listOfOutboxTaskPreviewDataAdapter.fromJson(reader) ?: throw Util.unexpectedNull("items", "items", reader)
                -1 -> {
                    // Unknown keys are skipped, name then value, so extra fields do not break
                    // parsing.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // items can still be null here only if the key never appeared, and that case throws a
        // missing-property error.
        return OutboxTasks(
            items = items ?: throw Util.missingProperty("items", "items", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: OutboxTasks?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("items")
        listOfOutboxTaskPreviewDataAdapter.toJson(writer, value.items)
        writer.endObject()
    }
}
