/*
 * Converts TaskItemData to and from a JSON object with the keys id, text, hasNewMessages, status
 * and doneDate, handing each value to an adapter taken from the Moshi instance at construction.
 * fromJson reads keys in any order into nullable locals and builds the object only after the whole
 * object is consumed. It throws if a required key is missing or null; doneDate alone may be null
 * or absent. toJson writes all five keys in a fixed order.
 */
package com.jalverio.organizer.tasks.data.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import org.threeten.bp.ZonedDateTime

class TaskItemDataJsonAdapter(moshi: Moshi) : JsonAdapter<TaskItemData>() {
    /**
     * The position of each name here is the index selectName returns, so it must match the
     * numbered branches in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "text",
        "hasNewMessages", "status", "doneDate")

    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaPrimitiveType,
            emptySet(), "id")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "text")

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType,
            emptySet(), "hasNewMessages")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType,
            emptySet(), "status")

    /**
     * The only adapter whose result fromJson accepts as null.
     */
    private val nullableZonedDateTimeAdapter: JsonAdapter<ZonedDateTime?> =
            moshi.adapter(ZonedDateTime::class.java, emptySet(), "doneDate")

    /**
     * The capacity 34 is the exact length of the built text: 21 for the prefix, 12 for the class
     * name and 1 for the closing parenthesis.
     */
    override fun toString(): String = buildString(34) {
        append("GeneratedJsonAdapter(").append("TaskItemData").append(')')
    }

    override fun fromJson(reader: JsonReader): TaskItemData {
        // A null local means the key has not been read yet; if a key repeats, the last value wins.
        var id: Long? = null
        var text: String? = null
        var hasNewMessages: Boolean? = null
        var taskItemStatus: Int? = null
        var doneDate: ZonedDateTime? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit JSON null for a required key fails here at once, while a key that
                // never appears fails later in the constructor call.
                0 -> id = longAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("id", "id", reader)
                1 -> text = stringAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("text", "text", reader)
                2 -> hasNewMessages = booleanAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("hasNewMessages", "hasNewMessages", reader)
                3 -> taskItemStatus = intAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("status", "status", reader)
                // A JSON null and a missing key both leave doneDate null.
                4 -> doneDate = nullableZonedDateTimeAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Skipping both the name and its value keeps the reader on the next key, so
                    // unknown fields are ignored, not rejected.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // Each required local still null here means its key never appeared, which ends in
        // missingProperty.
        return TaskItemData(
                id = id ?: throw Util.missingProperty("id", "id", reader),
                text = text ?: throw Util.missingProperty("text", "text", reader),
                hasNewMessages = hasNewMessages ?: throw Util.missingProperty("hasNewMessages",
                        "hasNewMessages", reader),
                status = taskItemStatus ?: throw Util.missingProperty("status", "status", reader),
                doneDate = doneDate)
    }

    override fun toJson(writer: JsonWriter, value: TaskItemData?) {
        // Null values are rejected; callers needing them must use the nullSafe wrapper.
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("id")
        longAdapter.toJson(writer, value.id)

        writer.name("text")
        stringAdapter.toJson(writer, value.text)

        writer.name("hasNewMessages")
        booleanAdapter.toJson(writer, value.hasNewMessages)

        writer.name("status")
        intAdapter.toJson(writer, value.status)

        writer.name("doneDate")
        // How a null doneDate appears in the output depends on the ZonedDateTime adapter and the
        // writer settings.
        nullableZonedDateTimeAdapter.toJson(writer, value.doneDate)

        writer.endObject()
    }
}
