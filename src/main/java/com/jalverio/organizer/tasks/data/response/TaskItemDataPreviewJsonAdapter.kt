/*
 * Converts TaskItemDataPreview to and from JSON, reading the message flag under
 * has_new_message_for_reporter. fromJson collects fields into nullable locals and records in a bit
 * mask which optional keys were present. It then calls the class's default-argument constructor
 * through reflection, so absent keys receive their declared defaults. That constructor is looked
 * up once and cached in constructorRef for later calls. toJson writes every property under its
 * JSON name.
 */
package com.jalverio.organizer.tasks.data.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import org.threeten.bp.ZonedDateTime
import java.lang.reflect.Constructor

class TaskItemDataPreviewJsonAdapter(moshi: Moshi) : JsonAdapter<TaskItemDataPreview>() {
    private val options: JsonReader.Options = JsonReader.Options.of("id", "text",
        "has_new_message_for_reporter", "status", "doneDate")

    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaPrimitiveType,
            emptySet(), "id")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "text")

    private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
            moshi.adapter(Boolean::class.java, emptySet(), "hasNewMessages")

    private val nullableStringAdapter: JsonAdapter<String?> =
            moshi.adapter(String::class.java, emptySet(), "status")

    private val nullableZonedDateTimeAdapter: JsonAdapter<ZonedDateTime?> =
            moshi.adapter(ZonedDateTime::class.java, emptySet(), "doneDate")

    /**
     * Volatile so a constructor cached by one thread is seen by others. Two threads calling first
     * at once may both look it up, which gives the same result.
     */
    @Volatile
    private var constructorRef: Constructor<TaskItemDataPreview>? = null

    override fun toString(): String = buildString(41) {
        append("GeneratedJsonAdapter(").append("TaskItemDataPreview").append(')')
    }

    /**
     * A JSON null for id or text fails at once, and a missing one fails when the constructor
     * arguments are built.
     */
    override fun fromJson(reader: JsonReader): TaskItemDataPreview {
        var id: Long? = null
        var text: String? = null
        var hasNewMessages: Boolean? = null
        var status: String? = null
        var doneDate: ZonedDateTime? = null
        // Starts with every bit set, which asks the constructor to use the default for every
        // defaultable parameter; bits are cleared as keys are read.
        var mask1 = -1

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> id = longAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("id", "id", reader)
                1 -> text = stringAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("text", "text", reader)
                2 -> {
                    hasNewMessages = nullableBooleanAdapter.fromJson(reader)
                    // Clears bit 2, the third parameter, so the value read is used even when it is
                    // null, instead of the default false.
                    mask1 = mask1 and 0xfffffffb.toInt()
                }
                3 -> {
                    status = nullableStringAdapter.fromJson(reader)
                    // Clears bit 3, the fourth parameter. With status present but the flag absent,
                    // the mask is 0xfffffff7: status keeps what was read, including null, and
                    // hasNewMessages becomes false.
                    mask1 = mask1 and 0xfffffff7.toInt()
                }
                4 -> doneDate = nullableZonedDateTimeAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // Asks for the synthetic constructor Kotlin generates for default arguments: the five
        // properties, then the int mask and the marker parameter.
        val localConstructor: Constructor<TaskItemDataPreview> = this.constructorRef ?:
        TaskItemDataPreview::class.java.getDeclaredConstructor(Long::class.javaPrimitiveType,
                    String::class.java, Boolean::class.javaObjectType, String::class.java, ZonedDateTime::class.java,
                    Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                this.constructorRef = it
            }
        return localConstructor.newInstance(
            id ?: throw Util.missingProperty("id", "id", reader),
            text ?: throw Util.missingProperty("text", "text", reader),
            hasNewMessages,
            status,
            doneDate,
            mask1,
            null

        )
    }

    /**
     * Writes every key, including nullable ones, so how nulls appear depends on the writer's
     * settings.
     */
    override fun toJson(writer: JsonWriter, value: TaskItemDataPreview?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("id")
        longAdapter.toJson(writer, value.id)

        writer.name("text")
        stringAdapter.toJson(writer, value.text)

        writer.name("has_new_message_for_reporter")
        nullableBooleanAdapter.toJson(writer, value.hasNewMessages)

        writer.name("status")
        nullableStringAdapter.toJson(writer, value.status)

        writer.name("doneDate")
        nullableZonedDateTimeAdapter.toJson(writer, value.doneDate)

        writer.endObject()
    }
}
