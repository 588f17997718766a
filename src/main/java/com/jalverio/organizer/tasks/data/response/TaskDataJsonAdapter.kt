/*
 * Converts TaskData to and from a JSON object with four required keys, each read or written
 * through its own Moshi adapter, all looked up once in the constructor. fromJson collects the
 * fields into nullable locals in whatever order the keys arrive. It builds TaskData only after the
 * object closes, so every key must have been seen by then. toJson writes the keys in the fixed
 * order id, title, author, items.
 */
package com.jalverio.organizer.tasks.data.response

import com.jalverio.organizer.tasks.data.UserData
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class TaskDataJsonAdapter(moshi: Moshi) : JsonAdapter<TaskData>() {
    /**
     * selectName maps id, title, author and items to 0 through 3 in this order, which the when
     * branches below rely on; unmatched keys give -1.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "title", "author", "items")
    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java, kotlin.collections.emptySet<Annotation>(), "id")
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, kotlin.collections.emptySet<Annotation>(), "title")
    private val userDataAdapter: JsonAdapter<UserData> = moshi.adapter(UserData::class.java, kotlin.collections.emptySet<Annotation>(), "author")
    private val listOfTaskItemDataAdapter: JsonAdapter<List<TaskItemData>> = moshi.adapter(Types.newParameterizedType(List::class.java, TaskItemData::class.java), kotlin.collections.emptySet<Annotation>(), "items")

    override fun toString(): String = buildString(30) {
        append("GeneratedJsonAdapter(").append("TaskData").append(')')
    }

    override fun fromJson(reader: JsonReader): TaskData {
        // Nullable locals tell missing keys apart from present ones; no field has a default, so
        // each key is required.
        var id: Long? = null
        var title: String? = null
        var author: UserData? = null
        var items: List<TaskItemData>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit null for any field throws unexpectedNull, while a repeated key just
                // overwrites the earlier value.
                0 -> id = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
                1 -> title = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("title", "title", reader)
                2 -> author = userDataAdapter.fromJson(reader) ?: throw Util.unexpectedNull("author", "author", reader)
                3 -> items = listOfTaskItemDataAdapter.fromJson(reader) ?: throw Util.unexpectedNull("items", "items", reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // For example, a body with only id and title reaches here with author null, so the call
        // throws missingProperty for author.
        return TaskData(
            id = id ?: throw Util.missingProperty("id", "id", reader),
            title = title ?: throw Util.missingProperty("title", "title", reader),
            author = author ?: throw Util.missingProperty("author", "author", reader),
            items = items ?: throw Util.missingProperty("items", "items", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: TaskData?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        longAdapter.toJson(writer, value.id)
        writer.name("title")
        stringAdapter.toJson(writer, value.title)
        writer.name("author")
        userDataAdapter.toJson(writer, value.author)
        writer.name("items")
        listOfTaskItemDataAdapter.toJson(writer, value.items)
        writer.endObject()
    }
}
