/*
 * Converts the InboxTasks wrapper, whose only key is "items", to and from JSON. The list goes to
 * an adapter that Moshi resolves for List<InboxTaskPreviewData>, which then handles each element
 * with that type's own adapter.
 */
package com.jalverio.organizer.tasks.data.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class InboxTasksJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<InboxTasks>() {
    private val options: JsonReader.Options = JsonReader.Options.of("items")

    /**
     * newParameterizedType builds the generic List type at runtime, so Moshi can find an adapter
     * for the element type rather than a raw list.
     */
    private val listOfInboxTaskPreviewDataAdapter: JsonAdapter<List<InboxTaskPreviewData>> =
        moshi.adapter(
            Types.newParameterizedType(List::class.java, InboxTaskPreviewData::class.java),
            emptySet(),
            "items",
        )

    override fun toString(): String =
        StringBuilder(32)
            .append("GeneratedJsonAdapter(")
            .append("InboxTasks")
            .append(')')
            .toString()

    /**
     * Unknown keys are skipped. A null "items" throws unexpectedNull, and an absent one throws
     * missingProperty after endObject, so {} fails while {"items":[]} gives an empty list.
     */
    override fun fromJson(reader: JsonReader): InboxTasks {
        var items: List<InboxTaskPreviewData>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    items =
                        listOfInboxTaskPreviewDataAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "items",
                            "items",
                            reader,
                        )
                }
            }
        }
        reader.endObject()
        return InboxTasks(items = items ?: throw Util.missingProperty("items", "items", reader))
    }

    override fun toJson(
        writer: JsonWriter,
        value: InboxTasks?,
    ) {
        // Rejects a null value outright, before anything is written.
        value ?: throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("items")
        listOfInboxTaskPreviewDataAdapter.toJson(writer, value.items)
        writer.endObject()
    }
}
