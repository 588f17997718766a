/*
 * Converts MessageToSend objects to and from JSON with Moshi. fromJson reads the known keys in any
 * order, skips unknown ones, and rejects explicit nulls for text, author and chat. It then builds
 * the object through a reflective constructor that takes an extra bitmask telling which parameters
 * fall back to their defaults. That constructor is looked up once and cached. toJson writes the
 * same six keys in a fixed order.
 */
package com.jalverio.organizer.taskchatflow.domain

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

// Moshi JSON adapter for MessageToSend; builds instances through the synthetic default-arguments constructor.
class MessageToSendJsonAdapter(moshi: Moshi) : JsonAdapter<MessageToSend>() {
    /**
     * Filled lazily on the first fromJson call; volatile makes the cached value visible to other
     * threads, and a race only repeats the lookup.
     */
    @Volatile
    private var constructorRef: Constructor<MessageToSend>? = null
    /**
     * selectName returns the index in this list, so the order here must match the when branches in
     * fromJson.
     */
    private val options = JsonReader.Options.of("text", "author", "chat", "task_item", "relatedMessage", "postpone_until")
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "text")
    /**
     * Primitive adapter, so a JSON null for author or chat cannot become a value and is rejected
     * in fromJson.
     */
    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaPrimitiveType!!, emptySet(), "author")
    private val nullableLongAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.javaObjectType, emptySet(), "task_item")
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "postpone_until")
    override fun toString(): String = buildString(35) { append("GeneratedJsonAdapter(").append("MessageToSend").append(')') }
    override fun fromJson(reader: JsonReader): MessageToSend {
        var text: String? = null
        var author: Long? = null
        var chat: Long? = null
        var task_item: Long? = null
        var relatedMessage: Long? = null
        var postpone_until: String? = null
        // -1 sets every bit, and each set bit makes the synthetic constructor use that parameter's
        // default; only bit 5 (0x20) is ever cleared here.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            // Returns -1 for any name not in options.
            when (reader.selectName(options)) {
            -1 -> {
                // Unknown name, skip it.
                reader.skipName()
                reader.skipValue()
                }
            0 -> {
                // An explicit null throws here, while a missing key is caught later when the
                // constructor arguments are built.
                text = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("text", "text", reader)
            }
            1 -> {
                author = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("author", "author", reader)
            }
            2 -> {
                chat = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("chat", "chat", reader)
            }
            3 -> {
                // Null is accepted, and an absent key also leaves null.
                task_item = nullableLongAdapter.fromJson(reader)
            }
            4 -> {
                relatedMessage = nullableLongAdapter.fromJson(reader)
            }
            5 -> {
                postpone_until = nullableStringAdapter.fromJson(reader)
                // Clear the default bit for postpone_until, since a value was read.
                mask0 = mask0 and 0xffffffdf.toInt()
            }
            }
        }
        reader.endObject()
        // Parameter types are the six fields, then the int mask, then the marker type that tells
        // this constructor apart from the public one.
        val localConstructor: Constructor<MessageToSend> = this.constructorRef
            ?: MessageToSend::class.java.getDeclaredConstructor(
                String::class.java,
                Long::class.javaPrimitiveType,
                Long::class.javaPrimitiveType,
                Long::class.javaObjectType,
                Long::class.javaObjectType,
                String::class.java,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { this.constructorRef = it }
        // The trailing null fills the marker parameter.
        return localConstructor.newInstance(
            text ?: throw Util.missingProperty("text", "text", reader),
            author ?: throw Util.missingProperty("author", "author", reader),
            chat ?: throw Util.missingProperty("chat", "chat", reader),
            task_item,
            relatedMessage,
            postpone_until,
            mask0,
            null
        )
    }

    override fun toJson(writer: JsonWriter, value_: MessageToSend?) {
        // Nulls are refused here rather than written; callers wanting null output must wrap the
        // adapter.
        if (value_ == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        // Key names match those in options, so output read back by fromJson yields the same
        // fields.
        writer.name("text")
        stringAdapter.toJson(writer, value_.text)
        writer.name("author")
        longAdapter.toJson(writer, value_.author)
        writer.name("chat")
        longAdapter.toJson(writer, value_.chat)
        writer.name("task_item")
        nullableLongAdapter.toJson(writer, value_.task_item)
        writer.name("relatedMessage")
        nullableLongAdapter.toJson(writer, value_.relatedMessage)
        writer.name("postpone_until")
        nullableStringAdapter.toJson(writer, value_.postpone_until)
        writer.endObject()
    }
}
