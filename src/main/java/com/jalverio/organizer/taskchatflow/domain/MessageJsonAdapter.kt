/*
 * Converts Message objects to and from JSON objects with a fixed set of keys, mapping the key
 * created_at to the date property. Reading collects each known key into a local variable through a
 * per-type delegate adapter, skips unknown keys and checks required values. It then builds the
 * Message through Kotlin's default-argument constructor, which is found by reflection once and
 * cached. A bitmask records which defaulted parameters were present in the input, so the rest keep
 * their declared defaults. Writing emits every key in a fixed order through the same delegates.
 */
package com.jalverio.organizer.taskchatflow.domain

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

import java.lang.reflect.Constructor

import org.threeten.bp.ZonedDateTime

class MessageJsonAdapter(moshi: Moshi) : JsonAdapter<Message>() {
    /**
     * The position of each name in this list is the index selectName returns in fromJson, so the
     * order must match the when branches there.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("id", "text", "created_at", "status",
            "author", "relatedMessage", "chat", "task_item", "file", "postpone_until",
            "authorName")

    /**
     * The third argument names the property for Moshi's error messages and is not a JSON key,
     * which is why the created_at delegate says date.
     */
    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java, emptySet(), "id")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "text")

    private val zonedDateTimeAdapter: JsonAdapter<ZonedDateTime> =
        moshi.adapter(ZonedDateTime::class.java, emptySet(), "date")

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "status")

    private val nullableLongAdapter: JsonAdapter<Long?> =
        moshi.adapter(Long::class.javaObjectType, emptySet(), "relatedMessage")

    private val nullableFileAttachAdapter: JsonAdapter<FileAttach?> =
        moshi.adapter(FileAttach::class.java, emptySet(), "file")

    private val nullableZonedDateTimeAdapter: JsonAdapter<ZonedDateTime?> =
        moshi.adapter(ZonedDateTime::class.java, emptySet(), "postpone_until")

    @Volatile
    private var constructorRef: Constructor<Message>? = null

    override fun toString(): String = "GeneratedJsonAdapter(Message)"

    override fun fromJson(reader: JsonReader): Message {
        var id: Long? = null
        var text: String? = null
        var date: ZonedDateTime? = null
        var status: String? = null
        var author: Long? = null
        var relatedMessage: Long? = null
        var chat: Long? = null
        var task_item: Long? = null
        var file: FileAttach? = null
        var postpone_until: ZonedDateTime? = null
        var authorName: String? = null
        // Starts with every bit set; in Kotlin's default-argument constructor a set bit means use
        // the declared default for the parameter at that position, so each optional field read
        // below clears its own bit.
        var mask0: Int = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A JSON null for a required field fails here with unexpectedNull, while an absent
                // key is reported later with missingProperty; a repeated key simply overwrites the
                // earlier value.
                0 -> id = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
                1 -> text = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("text", "text", reader)
                2 -> date = zonedDateTimeAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("date", "created_at", reader)
                3 -> {
                    status = nullableStringAdapter.fromJson(reader)
                    // status is constructor parameter 3, so bit 0x8 is cleared, and an explicit
                    // JSON null therefore replaces the default with null.
                    mask0 = mask0 and 0xfffffff7.toInt()
                }
                4 -> author = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("author",
                    "author", reader)
                5 -> relatedMessage = nullableLongAdapter.fromJson(reader)
                6 -> chat = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("chat", "chat", reader)
                7 -> task_item = nullableLongAdapter.fromJson(reader)
                8 -> {
                    file = nullableFileAttachAdapter.fromJson(reader)
                    // file is parameter 8 (bit 0x100), postpone_until is 9 (0x200) and authorName
                    // is 10 (0x400); with only status and file present, mask0 ends as 0xFFFFFEF7.
                    mask0 = mask0 and 0xfffffeff.toInt()
                }
                9 -> {
                    postpone_until = nullableZonedDateTimeAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffdff.toInt()
                }
                10 -> {
                    authorName = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffbff.toInt()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Discards the unmatched key together with its whole value, including any
                    // nested object or array.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Reads the field once into a local so the null check and the use see the same value.
        val localConstructor: Constructor<Message>? = this.constructorRef
        // Arguments follow the declared parameter order, then mask0 and a null marker; a required
        // value still null at this point means its key never appeared.
        return if (localConstructor == null) {
            // Long::class.java is the primitive long used for non-null parameters and
            // javaObjectType is the boxed Long for nullable ones; the trailing Int and marker
            // types select the default-argument constructor instead of the primary one.
            val constructor = Message::class.java.getDeclaredConstructor(Long::class.java,
                String::class.java, ZonedDateTime::class.java, String::class.java, Long::class.java,
                Long::class.javaObjectType, Long::class.java, Long::class.javaObjectType,
                FileAttach::class.java, ZonedDateTime::class.java, String::class.java, Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER)
            this.constructorRef = constructor
            constructor
        } else {
            localConstructor
        }.newInstance(
            id ?: throw Util.missingProperty("id", "id", reader),
            text ?: throw Util.missingProperty("text", "text", reader),
            date ?: throw Util.missingProperty("date", "created_at", reader),
            status,
            author ?: throw Util.missingProperty("author", "author", reader),
            relatedMessage,
            chat ?: throw Util.missingProperty("chat", "chat", reader),
            task_item,
            file,
            postpone_until,
            authorName,
            mask0,
            null)
    }

    override fun toJson(writer: JsonWriter, value_: Message?) {
        if (value_ == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        // All eleven keys are written in a fixed order; nulls passed to the nullable delegates are
        // emitted or dropped according to the writer's serializeNulls setting.
        writer.beginObject()
        writer.name("id")
        longAdapter.toJson(writer, value_.id)
        writer.name("text")
        stringAdapter.toJson(writer, value_.text)
        writer.name("created_at")
        zonedDateTimeAdapter.toJson(writer, value_.date)
        writer.name("status")
        nullableStringAdapter.toJson(writer, value_.status)
        writer.name("author")
        longAdapter.toJson(writer, value_.author)
        writer.name("relatedMessage")
        nullableLongAdapter.toJson(writer, value_.relatedMessage)
        writer.name("chat")
        longAdapter.toJson(writer, value_.chat)
        writer.name("task_item")
        nullableLongAdapter.toJson(writer, value_.task_item)
        writer.name("file")
        nullableFileAttachAdapter.toJson(writer, value_.file)
        writer.name("postpone_until")
        nullableZonedDateTimeAdapter.toJson(writer, value_.postpone_until)
        writer.name("authorName")
        nullableStringAdapter.toJson(writer, value_.authorName)
        writer.endObject()
    }
}
