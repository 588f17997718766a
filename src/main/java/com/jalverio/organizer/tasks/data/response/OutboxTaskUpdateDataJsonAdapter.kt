/*
 * Converts OutboxTaskUpdateData to and from a JSON object with four required keys, using a Moshi
 * delegate adapter for each property type. fromJson reads keys in any order into nullable locals
 * and skips unknown keys. Only after endObject does it check that all four keys arrived, then it
 * calls the primary constructor directly. No mask or reflection is needed because every property
 * is required and none has a default. toJson writes the same four keys in declaration order.
 */
package com.jalverio.organizer.tasks.data.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class OutboxTaskUpdateDataJsonAdapter(moshi: Moshi) : JsonAdapter<OutboxTaskUpdateData>() {

    /**
     * selectName returns the index in this list, and the when branches in fromJson match that
     * index by number.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "assignee", "title", "items")

    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaPrimitiveType!!, emptySet(), "id")

    /**
     * One String delegate serves both assignee and title. Its field name only labels error
     * messages.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "assignee")

    private val listOfOutboxTaskItemUpdateDataAdapter: JsonAdapter<List<OutboxTaskItemUpdateData>> = moshi.adapter(Types.newParameterizedType(List::class.java, OutboxTaskItemUpdateData::class.java), emptySet(), "items")

    @OptIn(kotlin.ExperimentalStdlibApi::class)
    override fun toString(): String {
        // Capacity 42 is the exact length of "GeneratedJsonAdapter(OutboxTaskUpdateData)": 21 + 20
        // + 1.
        return buildString(42) {
            append(
                "GeneratedJsonAdapter(",
            ).append("OutboxTaskUpdateData").append(')')
        }
    }

    override fun fromJson(reader: JsonReader): OutboxTaskUpdateData {

        var id: Long? = null

        var assignee: String? = null

        var title: String? = null

        var items: List<OutboxTaskItemUpdateData>? = null

        reader.beginObject()

        while (reader.hasNext()) {

            when (reader.selectName(this.options)) {

                0 -> {

                    // A JSON null for any of the four keys throws at once, and a repeated key
                    // replaces the earlier value.
                    id = this.longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)

                }

                1 -> {

                    assignee = this.stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("assignee", "assignee", reader)

                }

                2 -> {

                    title = this.stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("title", "title", reader)

                }

                3 -> {

                    items = this.listOfOutboxTaskItemUpdateDataAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("items", "items", reader)

                }

                -1 -> {

                    // Unknown name, skip it.

                    reader.skipName()

                    reader.skipValue()

                }

            }

        }

        reader.endObject()

        // An absent key surfaces here as a JsonDataException. The keys are checked in the order
        // id, assignee, title, items, so only the first missing one is reported.
        return OutboxTaskUpdateData(

            id = id ?: throw Util.missingProperty("id", "id", reader),

            assignee = assignee ?: throw Util.missingProperty("assignee", "assignee", reader),

            title = title ?: throw Util.missingProperty("title", "title", reader),

            items = items ?: throw Util.missingProperty("items", "items", reader)

        )

    }

    override fun toJson(writer: JsonWriter, value: OutboxTaskUpdateData?) {

        if (value == null) {

            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")

        }

        writer.beginObject()

        writer.name("id")

        this.longAdapter.toJson(writer, value.id)

        writer.name("assignee")

        this.stringAdapter.toJson(writer, value.assignee)

        writer.name("title")

        this.stringAdapter.toJson(writer, value.title)

        writer.name("items")

        this.listOfOutboxTaskItemUpdateDataAdapter.toJson(writer, value.items)

        writer.endObject()

    }

}
