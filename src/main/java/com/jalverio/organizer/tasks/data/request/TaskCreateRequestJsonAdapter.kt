/*
 * Reads and writes TaskCreateRequest as JSON with Moshi. fromJson reads the object in one pass and
 * keeps each value in a nullable local, and mask records whether status appeared. It then builds
 * the instance through the Kotlin synthetic defaults constructor, which it looks up once and
 * caches. toJson writes the properties back under the same JSON names, so assignee and reporter
 * are swapped the same way in both directions.
 */
package com.jalverio.organizer.tasks.data.request

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class TaskCreateRequestJsonAdapter(moshi: Moshi) : JsonAdapter<TaskCreateRequest>() {
    /**
     * The position of each name here is the index that selectName returns, so the when branches 0
     * to 4 must keep this order.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("reporter",
            "title", "assignee", "status", "postpone_until")

    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaPrimitiveType,
            emptySet(), "assignee")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
            emptySet(), "title")

    private val nullableStringAdapter: JsonAdapter<String?> =
            moshi.adapter(String::class.java, emptySet(), "postpone_untill")

    @Volatile
    private var constructorRef: Constructor<TaskCreateRequest>? = null

    override fun toString(): String = buildString(39) {
            append("GeneratedJsonAdapter(").append("TaskCreateRequest").append(')') }

    override fun fromJson(reader: JsonReader): TaskCreateRequest {
        var assignee: Long? = null
        var title: String? = null
        var reporter: Long? = null
        var status: String? = null
        var postpone_untill: String? = null
        // All bits set means every parameter that has a default takes it. Bit 3 (value 8) belongs
        // to status, the fourth constructor parameter, and is cleared only when status is read.
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            // A repeated name overwrites the earlier value, so the last occurrence wins. Names not
            // in options give -1 and are skipped together with their values.
            when (reader.selectName(options)) {
                0 -> {
                    assignee = longAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("assignee", "reporter", reader)
                }
                1 -> {
                    title = stringAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("title", "title", reader)
                }
                2 -> {
                    reporter = longAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("reporter", "assignee", reader)
                }
                3 -> {
                    status = stringAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("status", "status", reader)

                    // status was present, so clear its default bit (0xfffffff7)
                    mask = mask and 4294967287L.toInt()
                }
                // postpone_until may be JSON null or absent, and either way the property is left
                // null without an error.
                4 -> postpone_untill = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // The extra Int and marker parameters select the synthetic constructor that applies
        // defaults. It is kept in the volatile field, so the reflection lookup normally runs once
        // per adapter.
        @Suppress("UNCHECKED_CAST")
        val localConstructor: Constructor<TaskCreateRequest>? =
                this.constructorRef ?:
        TaskCreateRequest::class.java.getDeclaredConstructor(Long::class.javaPrimitiveType,
                String::class.java, Long::class.javaPrimitiveType, String::class.java,
                String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
                .also { this.constructorRef = it }
        // Missing required properties are reported only here, after the whole object is read.
        // Example: {"reporter":5,"title":"x","assignee":7} gives assignee 5, reporter 7 and status
        // null with mask -1, so the constructor substitutes "CREATED".
        val localInstance = localConstructor!!.newInstance(
            assignee ?: throw Util.missingProperty("assignee", "reporter", reader),
            title ?: throw Util.missingProperty("title", "title", reader),
            reporter ?: throw Util.missingProperty("reporter", "assignee", reader),
            status,
            postpone_untill,
            mask,
            null
        )

        return localInstance
    }

    /**
     * All five names are always written, including status when it still holds its default.
     */
    override fun toJson(writer: JsonWriter, value: TaskCreateRequest?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("reporter")
        longAdapter.toJson(writer, value.assignee)
        writer.name("title")
        stringAdapter.toJson(writer, value.title)
        writer.name("assignee")
        longAdapter.toJson(writer, value.reporter)
        writer.name("status")
        stringAdapter.toJson(writer, value.status)
        writer.name("postpone_until")
        nullableStringAdapter.toJson(writer, value.postpone_untill)
        writer.endObject()
    }
}
