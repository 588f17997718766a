/*
 * Reads and writes MessageStatus as a JSON object with a single optional status key, skipping any
 * other keys. After reading, the object is built through Kotlin's default-argument constructor,
 * which is looked up by reflection once and cached, with a bitmask telling it whether status was
 * supplied.
 */
package com.jalverio.organizer.taskchatflow.domain

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

import java.lang.reflect.Constructor

class MessageStatusJsonAdapter(moshi: Moshi) : JsonAdapter<MessageStatus>() {
    private val options: JsonReader.Options = JsonReader.Options.of("status")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java,
        emptySet(),
        "status")

    @Volatile
    private var constructorRef: Constructor<MessageStatus>? = null

    override fun toString(): String = "GeneratedJsonAdapter(MessageStatus)"

    override fun fromJson(reader: JsonReader): MessageStatus {
        var status: String? = null
        var mask0: Int = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    status = nullableStringAdapter.fromJson(reader)
                    // status is parameter 0, so clearing bit 0x1 makes the constructor use the
                    // read value, even a JSON null; when the key is absent, mask0 stays -1 and the
                    // declared default applies.
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        val localConstructor: Constructor<MessageStatus>? = this.constructorRef
        return if (localConstructor == null) {
            // The String, Int and marker parameter types pick the constructor that honors the
            // mask; newInstance passes null for the marker.
            val constructor = MessageStatus::class.java.getDeclaredConstructor(String::class.java,
                Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
            this.constructorRef = constructor
            constructor
        } else {
            localConstructor
        }.newInstance(status, mask0, null)
    }

    override fun toJson(writer: JsonWriter, value_: MessageStatus?) {
        if (value_ == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("status")
        nullableStringAdapter.toJson(writer, value_.status)
        writer.endObject()
    }
}
