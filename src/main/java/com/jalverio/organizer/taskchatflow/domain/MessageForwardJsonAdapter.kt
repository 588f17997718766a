/*
 * Converts a JSON object with a single "chatId" number to and from MessageForward. fromJson
 * records in a bit mask whether the name appeared, then builds the result through a cached
 * reflected constructor. A missing chatId therefore takes the class default of 0, while an
 * explicit null is rejected.
 */
package com.jalverio.organizer.taskchatflow.domain

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

import java.lang.reflect.Constructor

public class MessageForwardJsonAdapter(moshi: Moshi) : JsonAdapter<MessageForward>() {
    private val options: JsonReader.Options = JsonReader.Options.of("chatId")

    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaPrimitiveType, emptySet(),
            "chatId")

    @Volatile
    private var constructorRef: Constructor<MessageForward>? = null

    /**
     * The capacity 36 is the exact length of the label built here.
     */
    override fun toString(): String = buildString(36) {
        append("GeneratedJsonAdapter(").append("MessageForward").append(')')
    }

    override fun fromJson(reader: JsonReader): MessageForward {
        var chatId: Long = 0L
        // For {} the mask stays -1 and chatId becomes 0 through the default. For {"chatId": 5} bit
        // 0 is cleared, giving -2, and 5 is used.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // A JSON null comes back as null, and it is turned into an error naming chatId
                    // rather than falling back to 0.
                    chatId = longAdapter.fromJson(reader) ?:
                            throw Util.unexpectedNull("chatId", "chatId", reader)
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
            }
        }
        reader.endObject()
        val localConstructor = this.constructorRef
                ?: MessageForward::class.java.getDeclaredConstructor(Long::class.javaPrimitiveType,
                        Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
                        .also { this.constructorRef = it }
        return localConstructor.newInstance(
                chatId,
                mask0,
                null
        )
    }

    override fun toJson(writer: JsonWriter, value: MessageForward?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("chatId")
        longAdapter.toJson(writer, value.chatId)
        writer.endObject()
    }
}
