/*
 * Converts ChatTaskData to and from a JSON object with Moshi. While reading, each key is matched
 * against a fixed option list and its value is decoded by a delegate adapter. These delegates are
 * built once from the Moshi passed in. The object is then created through a constructor that is
 * looked up by reflection and cached across calls. Writing emits every property in a fixed key
 * order using the same delegates. Some JSON keys differ from property names, such as local_id for
 * number.
 */
package com.jalverio.organizer.taskchatflow.domain

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import org.threeten.bp.ZonedDateTime

class ChatTaskDataJsonAdapter(moshi: Moshi) : JsonAdapter<ChatTaskData>() {
    /**
     * Volatile, so a constructor cached by one thread is seen by others; it stays null until the
     * first fromJson reaches object creation.
     */
    @Volatile
    private var constructorRef: Constructor<ChatTaskData>? = null

    /**
     * selectName returns a key's index in this list, so the branches in fromJson depend on this
     * order; reordering keys would shift every branch.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "title", "reporter",
            "assignee", "task_items", "updated_at", "status", "postpone_until", "local_id")
  
    /**
     * One Long delegate serves id, reporter and assignee.
     */
    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java,
            emptySet(), "id")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
            emptySet(), "title")

    private val listOfChatTaskItemAdapter: JsonAdapter<List<ChatTaskItem>> =
            moshi.adapter(Types.newParameterizedType(List::class.java, ChatTaskItem::class.java),
                    emptySet(), "taskItems")

    private val zonedDateTimeAdapter: JsonAdapter<ZonedDateTime> = moshi.adapter(
            ZonedDateTime::class.java, emptySet(), "updated_at")

    /**
     * Nullable String delegate, so status may be read or written as null.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
            emptySet(), "status")

    private val nullableZonedDateTimeAdapter: JsonAdapter<ZonedDateTime?> = moshi.adapter(
            ZonedDateTime::class.java, emptySet(), "postpone_until")

    /**
     * Integer.TYPE asks for the primitive int adapter used for the local_id value.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Integer.TYPE,
            emptySet(), "number")

    override fun fromJson(reader: JsonReader): ChatTaskData {
        var id: Long? = null
        var title: String? = null
        var assignee: Long? = null
        var reporter: Long? = null
        var taskItems: List<ChatTaskItem>? = null
        var updatedAt: ZonedDateTime? = null
        var status: String? = null
        var postponeUntil: ZonedDateTime? = null
        // number starts at 0, but it only reaches the object when bit 8 of mask is cleared;
        // otherwise the constructor's default for that parameter is used.
        var number: Int? = 0
        // Cleared bits tell the defaults constructor which parameters were read from JSON
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            // Unknown keys get index -1.
            when (reader.selectName(options)) {
                -1 -> {
                    // The key and its whole value are skipped, so extra fields in the JSON are
                    // ignored.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    val value = longAdapter.fromJson(reader)
                    // A required field given as JSON null fails here at once; a key that never
                    // appears is caught later by missingProperty.
                    if (value == null) {
                        throw Util.unexpectedNull("id", "id", reader)
                    }
                    id = value
                }
                1 -> {
                    val value = stringAdapter.fromJson(reader)
                    if (value == null) {
                        throw Util.unexpectedNull("title", "title", reader)
                    }
                    title = value
                }
                // The "reporter" key maps to the assignee property and "assignee" to reporter
                2 -> {
                    val value = longAdapter.fromJson(reader)
                    if (value == null) {
                        throw Util.unexpectedNull("assignee", "reporter", reader)
                    }
                    assignee = value
                }
                3 -> {
                    val value = longAdapter.fromJson(reader)
                    if (value == null) {
                        throw Util.unexpectedNull("reporter", "assignee", reader)
                    }
                    reporter = value
                }
                4 -> {
                    val value = listOfChatTaskItemAdapter.fromJson(reader)
                    if (value == null) {
                        throw Util.unexpectedNull("taskItems", "task_items", reader)
                    }
                    taskItems = value
                }
                5 -> {
                    val value = zonedDateTimeAdapter.fromJson(reader)
                    if (value == null) {
                        throw Util.unexpectedNull("updated_at", "updated_at", reader)
                    }
                    updatedAt = value
                }
                6 -> {
                    status = nullableStringAdapter.fromJson(reader)
                    // Clears bit 6, the position of the status parameter, so a status that was
                    // read overrides the constructor default, even when it is null.
                    mask = mask and 0xffffffbf.toInt()
                }
                7 -> {
                    postponeUntil = nullableZonedDateTimeAdapter.fromJson(reader)
                }
                8 -> {
                    val value = intAdapter.fromJson(reader)
                    if (value == null) {
                        throw Util.unexpectedNull("number", "local_id", reader)
                    }
                    number = value
                    // Clears bit 8 for the number parameter; e.g. reading both status and local_id
                    // leaves mask as -1 with 0x40 and 0x100 cleared, which is -321.
                    mask = mask and 0xfffffeff.toInt()
                }
            }
        }
        reader.endObject()
        // Parameters are the nine properties in declaration order, then the int mask and the
        // marker type; the lookup runs once and the result is stored for later calls.
        val localConstructor: Constructor<ChatTaskData> = this.constructorRef ?: ChatTaskData::class.java.getDeclaredConstructor( 
                Long::class.java,
                String::class.java,
                Long::class.java,
                Long::class.java,
                List::class.java,
                ZonedDateTime::class.java,
                String::class.java,
                ZonedDateTime::class.java,
                Integer.TYPE,
                Integer.TYPE,
                Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }

        // A missing required key throws here, naming both the property and the JSON key; the final
        // null fills the marker slot.
        return localConstructor.newInstance(
                id ?: throw Util.missingProperty("id", "id", reader),
                title ?: throw Util.missingProperty("title", "title", reader),
                assignee ?: throw Util.missingProperty("assignee", "reporter", reader),
                reporter ?: throw Util.missingProperty("reporter", "assignee", reader),
                taskItems ?: throw Util.missingProperty("taskItems", "task_items", reader),
                updatedAt ?: throw Util.missingProperty("updated_at", "updated_at", reader),
                status,
                postponeUntil,
                number,
                mask,
                null)
    }

    override fun toJson(writer: JsonWriter, value: ChatTaskData?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        longAdapter.toJson(writer, value.id)
        writer.name("title")
        stringAdapter.toJson(writer, value.title)
        // Writing swaps reporter and assignee in the same way fromJson reads them, so a round trip
        // keeps each property's value.
        writer.name("reporter")
        longAdapter.toJson(writer, value.assignee)
        writer.name("assignee")
        longAdapter.toJson(writer, value.reporter)
        writer.name("task_items")
        listOfChatTaskItemAdapter.toJson(writer, value.taskItems)
        writer.name("updated_at")
        zonedDateTimeAdapter.toJson(writer, value.updated_at)
        writer.name("status")
        nullableStringAdapter.toJson(writer, value.status)
        writer.name("postpone_until")
        nullableZonedDateTimeAdapter.toJson(writer, value.postpone_until)
        writer.name("local_id")
        intAdapter.toJson(writer, value.number)
        writer.endObject()
    }

    override fun toString(): String {
        // The capacity of 34 only presizes the builder; the result is fixed text naming this
        // adapter.
        return StringBuilder(34).append("GeneratedJsonAdapter(").append("ChatTaskData")
                .append(')').toString()
    }
}
