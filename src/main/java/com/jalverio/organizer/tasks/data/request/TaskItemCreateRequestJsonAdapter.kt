/*
 * Reads and writes TaskItemCreateRequest as JSON with Moshi. fromJson reads the object in one pass
 * and keeps each value in a nullable local, clearing a bit in mask when status appears. After the
 * object ends it calls the cached synthetic defaults constructor, which fills in status when it
 * was absent. toJson writes all three properties under their own names.
 */
package com.jalverio.organizer.tasks.data.request

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class TaskItemCreateRequestJsonAdapter(moshi: Moshi) : JsonAdapter<TaskItemCreateRequest>() {
    /**
     * selectName returns indexes 0 to 2 in this order, and they must match the when branches.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("text", "status", "task")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
            emptySet(), "text")

    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaPrimitiveType,
            emptySet(), "task")

    @Volatile
    private var constructorRef: Constructor<TaskItemCreateRequest>? = null

    /**
     * Capacity 43 is the exact length of the result: 21 characters of prefix, 21 of class name,
     * and the closing parenthesis.
     */
    override fun toString(): String = buildString(43) {
            append("GeneratedJsonAdapter(").append("TaskItemCreateRequest").append(')') }

    override fun fromJson(reader: JsonReader): TaskItemCreateRequest {
        var text: String? = null
        var status: String? = null
        var task: Long? = null
        // Bit 1 (value 2) belongs to status, the second constructor parameter. It stays set while
        // status is absent, so the default is used.
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    text = stringAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("text", "text", reader)
                }
                // Example: reading "status":"DONE" turns mask from -1 into -3, so the constructor
                // keeps DONE instead of the default.
                1 -> {
                    status = stringAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("status", "status", reader)

                    // status was present, so clear its default bit (0xfffffffd)
                    mask = mask and 4294967293L.toInt()
                }
                2 -> {
                    task = longAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("task", "task", reader)
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // This is looked up once and kept in the volatile field. The trailing Int and marker
        // parameters pick the constructor that applies defaults.
        @Suppress("UNCHECKED_CAST")
        val localConstructor: Constructor<TaskItemCreateRequest>? =
                this.constructorRef ?:
        TaskItemCreateRequest::class.java.getDeclaredConstructor(String::class.java, String::class.java,
                Long::class.javaPrimitiveType, Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER)
                .also { this.constructorRef = it }
        // Both text and task must have appeared, or missingProperty throws. For example,
        // {"text":"a","task":3} yields status CREATED.
        val localInstance = localConstructor!!.newInstance(
            text ?: throw Util.missingProperty("text", "text", reader),
            status,
            task ?: throw Util.missingProperty("task", "task", reader),
            mask,

            null
        )

        return localInstance
    }

    override fun toJson(writer: JsonWriter, value: TaskItemCreateRequest?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("text")
        stringAdapter.toJson(writer, value.text)
        writer.name("status")
        stringAdapter.toJson(writer, value.status)
        writer.name("task")
        longAdapter.toJson(writer, value.task)
        writer.endObject()
    }
}
