/*
 * Converts OutboxTaskPreviewData to and from a JSON object with Moshi. fromJson matches each key
 * against a fixed option list and hands the value to a delegate adapter for its type. After the
 * object closes, it checks the required fields and builds the instance through the class's
 * default-argument constructor, which is found by reflection once and then cached. A bit mask
 * tells that constructor whether status and local_id were read. toJson writes every field back in
 * one fixed key order, using the same delegates.
 */
package com.jalverio.organizer.tasks.data.response

import com.jalverio.organizer.tasks.data.UserData
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import org.threeten.bp.ZonedDateTime

class OutboxTaskPreviewDataJsonAdapter(moshi: Moshi) : JsonAdapter<OutboxTaskPreviewData>() {

    /**
     * selectName returns an index into this list, so index 3 is "reporter" and index 4 is
     * "assignee". Reordering these names means reordering the when branches in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "id", "title", "has_new_messages_for_assignee", "reporter",
        "assignee", "status", "created_at", "task_items", "postpone_untill", "local_id"
    )

    /**
     * Delegates are resolved once per adapter, and userDataAdapter serves both user fields. The
     * last argument only names the field in Moshi's error messages.
     */
    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaPrimitiveType!!, emptySet(), "id")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "title")

    private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType, emptySet(), "hasNewMessages")

    private val userDataAdapter: JsonAdapter<UserData> = moshi.adapter(UserData::class.java, emptySet(), "assignee")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "status")

    private val zonedDateTimeAdapter: JsonAdapter<ZonedDateTime> = moshi.adapter(ZonedDateTime::class.java, emptySet(), "created_at")

    private val listOfTaskItemDataPreviewAdapter: JsonAdapter<List<TaskItemDataPreview>> = moshi.adapter(Types.newParameterizedType(List::class.java, TaskItemDataPreview::class.java), emptySet(), "task_items")

    private val nullableZonedDateTimeAdapter: JsonAdapter<ZonedDateTime?> = moshi.adapter(ZonedDateTime::class.java, emptySet(), "postpone_untill")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType!!, emptySet(), "number")

    /**
     * Caches the synthetic constructor. It is volatile so that a lookup done on one thread is seen
     * by others; two racing threads may both look it up and each store the result.
     */
    @Volatile
    private var constructorRef: Constructor<OutboxTaskPreviewData>? = null

    @OptIn(kotlin.ExperimentalStdlibApi::class)
    override fun toString(): String {
        // Capacity 43 is the exact length of "GeneratedJsonAdapter(OutboxTaskPreviewData)": 21 +
        // 21 + 1.
        return buildString(43) {
            append(
                "GeneratedJsonAdapter(",
            ).append("OutboxTaskPreviewData").append(')')
        }
    }

    override fun fromJson(reader: JsonReader): OutboxTaskPreviewData {

        var id: Long? = null

        var title: String? = null

        var hasNewMessages: Boolean? = null

        var assignee: UserData? = null

        var reporter: UserData? = null

        var status: String? = null

        var created_at: ZonedDateTime? = null

        var task_items: List<TaskItemDataPreview>? = null

        var postpone_untill: ZonedDateTime? = null

        // Stays 0 when local_id is absent, but bit 9 then stays set, so the constructor's default
        // value is used instead.
        var number: Int = 0

        // A set bit tells the synthetic constructor to use the parameter's default value.
        var mask0 = -1

        reader.beginObject()

        // Keys may arrive in any order, and a repeated key overwrites the earlier value.
        while (reader.hasNext()) {

            when (reader.selectName(this.options)) {

                -1 -> {

                    // Unknown name, skip it.

                    reader.skipName()

                    reader.skipValue()

                }

                0 -> {

                    // A JSON null for a required field fails here with a JsonDataException naming
                    // the key, before the rest of the object is read.
                    id = this.longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)

                }

                1 -> {

                    title = this.stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("title", "title", reader)

                }

                2 -> {

                    hasNewMessages = this.nullableBooleanAdapter.fromJson(reader)

                }

                3 -> {

                    // The "reporter" key fills the assignee local, and toJson writes assignee back
                    // under "reporter", so a round trip keeps each value under its original key.
                    assignee = this.userDataAdapter.fromJson(reader) ?: throw Util.unexpectedNull("assignee", "reporter", reader)

                }

                4 -> {

                    reporter = this.userDataAdapter.fromJson(reader) ?: throw Util.unexpectedNull("reporter", "assignee", reader)

                }

                5 -> {

                    status = this.nullableStringAdapter.fromJson(reader)

                    // Only status and local_id, at constructor positions 5 and 9, clear a bit. A
                    // null status still clears its bit, so the null is used rather than the
                    // default.
                    mask0 = mask0 and (1 shl 5).inv()

                }

                6 -> {

                    created_at = this.zonedDateTimeAdapter.fromJson(reader) ?: throw Util.unexpectedNull("created_at", "created_at", reader)

                }

                7 -> {

                    task_items = this.listOfTaskItemDataPreviewAdapter.fromJson(reader) ?: throw Util.unexpectedNull("task_items", "task_items", reader)

                }

                8 -> {

                    postpone_untill = this.nullableZonedDateTimeAdapter.fromJson(reader)

                }

                9 -> {

                    // The "local_id" key feeds the number property. A JSON null is rejected
                    // because the parameter is a primitive int.
                    number = this.intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("number", "local_id", reader)

                    // After status has cleared bit 5, clearing bit 9 gives -1 & ~32 & ~512 = -545.
                    // With neither key present, the mask stays -1.
                    mask0 = mask0 and (1 shl 9).inv()

                }

            }

        }

        reader.endObject()

        // The parameter list is the ten properties, then the int mask, then the marker type. It
        // must match the class's constructor exactly, or getDeclaredConstructor throws
        // NoSuchMethodException.
        val localConstructor: Constructor<OutboxTaskPreviewData> = this.constructorRef
            ?: OutboxTaskPreviewData::class.java.getDeclaredConstructor(
                Long::class.javaPrimitiveType,
                String::class.java,
                Boolean::class.javaObjectType,
                UserData::class.java,
                UserData::class.java,
                String::class.java,
                ZonedDateTime::class.java,
                List::class.java,
                ZonedDateTime::class.java,
                Int::class.javaPrimitiveType,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { this.constructorRef = it }

        // Missing required keys are reported only here, after endObject, and checked in parameter
        // order, so only the first absent key is named. The final null fills the marker slot.
        return localConstructor.newInstance(

            id ?: throw Util.missingProperty("id", "id", reader),

            title ?: throw Util.missingProperty("title", "title", reader),

            hasNewMessages,

            assignee ?: throw Util.missingProperty("assignee", "reporter", reader),

            reporter ?: throw Util.missingProperty("reporter", "assignee", reader),

            status,

            created_at ?: throw Util.missingProperty("created_at", "created_at", reader),

            task_items ?: throw Util.missingProperty("task_items", "task_items", reader),

            postpone_untill,

            number,

            mask0,

            null

        )

    }

    override fun toJson(writer: JsonWriter, value: OutboxTaskPreviewData?) {

        if (value == null) {

            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")

        }

        // Keys are written in a fixed order whatever order they were read in. Null nullable fields
        // are kept or dropped according to the writer's serializeNulls setting.
        writer.beginObject()

        writer.name("id")

        this.longAdapter.toJson(writer, value.id)

        writer.name("title")

        this.stringAdapter.toJson(writer, value.title)

        writer.name("has_new_messages_for_assignee")

        this.nullableBooleanAdapter.toJson(writer, value.hasNewMessages)

        writer.name("reporter")

        this.userDataAdapter.toJson(writer, value.assignee)

        writer.name("assignee")

        this.userDataAdapter.toJson(writer, value.reporter)

        writer.name("status")

        this.nullableStringAdapter.toJson(writer, value.status)

        writer.name("created_at")

        this.zonedDateTimeAdapter.toJson(writer, value.created_at)

        writer.name("task_items")

        this.listOfTaskItemDataPreviewAdapter.toJson(writer, value.task_items)

        writer.name("postpone_untill")

        this.nullableZonedDateTimeAdapter.toJson(writer, value.postpone_untill)

        writer.name("local_id")

        this.intAdapter.toJson(writer, value.number)

        writer.endObject()

    }

}
