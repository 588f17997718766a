/*
 * Converts InboxTaskPreviewData to and from JSON with Moshi, handing each field to a per-type
 * adapter that is fetched once from the Moshi instance. fromJson walks the object's names through
 * a fixed Options table and keeps each value in a nullable local. It then builds the object
 * through Kotlin's synthetic default-arguments constructor, which is found by reflection on first
 * use and cached. An Int bit mask passed to that constructor records whether status and number
 * were read. toJson writes the ten keys back in table order, with "reporter" and "assignee" taken
 * from the assignee and reporter properties.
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

class InboxTaskPreviewDataJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<InboxTaskPreviewData>() {
    /**
     * Caches the reflectively found constructor; volatile so a lookup made on one thread is seen
     * by others, and two threads racing only repeat the lookup.
     */
    @Volatile
    private var constructorRef: Constructor<InboxTaskPreviewData>? = null

    /**
     * The position of each name is the contract with the when branches in fromJson: 0 is "id"
     * through 9 "local_id", so inserting or reordering a name means renumbering those branches.
     * Keys match exactly as spelled here.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of(
            "id",
            "title",
            "has_new_messages_for_reporter",
            "reporter",
            "assignee",
            "status",
            "created_at",
            "task_items",
            "postpone_untill",
            "local_id",
        )

    /**
     * The third argument only labels the field in Moshi's error messages; it does not choose the
     * JSON key.
     */
    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java, emptySet(), "id")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "title")

    /**
     * javaObjectType asks for boxed Boolean so a JSON null can come back as null rather than
     * failing on a primitive.
     */
    private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
        moshi.adapter(Boolean::class.javaObjectType, emptySet(), "hasNewMessages")

    private val nullableUserDataAdapter: JsonAdapter<UserData?> =
        moshi.adapter(UserData::class.java, emptySet(), "assignee")

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "status")

    private val zonedDateTimeAdapter: JsonAdapter<ZonedDateTime> =
        moshi.adapter(ZonedDateTime::class.java, emptySet(), "created_at")

    private val listOfTaskItemDataPreviewAdapter: JsonAdapter<List<TaskItemDataPreview>> =
        moshi.adapter(
            Types.newParameterizedType(List::class.java, TaskItemDataPreview::class.java),
            emptySet(),
            "task_items",
        )

    private val nullableZonedDateTimeAdapter: JsonAdapter<ZonedDateTime?> =
        moshi.adapter(ZonedDateTime::class.java, emptySet(), "postpone_untill")

    /**
     * Backs the number property, which is read from and written to the "local_id" key.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "number")

    override fun toString(): String =
        StringBuilder(42)
            .append("GeneratedJsonAdapter(")
            .append("InboxTaskPreviewData")
            .append(')')
            .toString()

    /**
     * Required id, title, created_at and task_items throw unexpectedNull on an explicit null and
     * missingProperty when absent; the other fields may be null or absent. If a key repeats, the
     * last value wins.
     */
    override fun fromJson(reader: JsonReader): InboxTaskPreviewData {
        var id: Long? = null
        var title: String? = null
        var hasNewMessages: Boolean? = null
        var assignee: UserData? = null
        var reporter: UserData? = null
        var status: String? = null
        var createdAt: ZonedDateTime? = null
        var taskItems: List<TaskItemDataPreview>? = null
        var postponeUntil: ZonedDateTime? = null
        // Starts at 0 rather than null, so an absent local_id still passes a non-null Int; its set
        // bit 9 makes the constructor use the property's default instead.
        var number: Int? = 0
        // A cleared bit means the parameter was read; set bits use the constructor default.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName returns the index of the matched name in options, or -1 for any name not
            // in the table.
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    id =
                        longAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("id", "id", reader)
                }

                1 -> {
                    title =
                        stringAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("title", "title", reader)
                }

                2 -> {
                    hasNewMessages = nullableBooleanAdapter.fromJson(reader)
                }

                // Index 3 is the "reporter" key but fills the assignee local, and index 4 fills
                // reporter; toJson mirrors this, so change both sides together to keep round trips
                // intact.
                3 -> {
                    assignee = nullableUserDataAdapter.fromJson(reader)
                }

                4 -> {
                    reporter = nullableUserDataAdapter.fromJson(reader)
                }

                // Clears bit 5 even when status is an explicit null, so that null reaches the
                // constructor instead of the default.
                5 -> {
                    status = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 5).inv()
                }

                6 -> {
                    createdAt =
                        zonedDateTimeAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull(
                                "created_at",
                                "created_at",
                                reader,
                            )
                }

                7 -> {
                    taskItems =
                        listOfTaskItemDataPreviewAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull(
                                "task_items",
                                "task_items",
                                reader,
                            )
                }

                8 -> {
                    postponeUntil = nullableZonedDateTimeAdapter.fromJson(reader)
                }

                9 -> {
                    number =
                        intAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("number", "local_id", reader)
                    // Example: with both status and local_id present, mask0 is -1 with bits 5 (32)
                    // and 9 (512) cleared, so -545; with neither present it stays -1.
                    mask0 = mask0 and (1 shl 9).inv()
                }
            }
        }
        reader.endObject()
        // Asks for the ten property types followed by an Int mask and the marker type, the shape
        // Kotlin gives a constructor with default arguments; the first call stores the result so
        // later reads skip reflection.
        val localConstructor: Constructor<InboxTaskPreviewData> =
            this.constructorRef
                ?: InboxTaskPreviewData::class.java
                    .getDeclaredConstructor(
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
                        Util.DEFAULT_CONSTRUCTOR_MARKER,
                    ).also { this.constructorRef = it }
        // Arguments must follow the parameter order above, and the trailing null fills the marker
        // slot. Required fields are only checked here, after endObject, so a missing one is
        // reported once the whole object has been consumed.
        return localConstructor.newInstance(
            id ?: throw Util.missingProperty("id", "id", reader),
            title ?: throw Util.missingProperty("title", "title", reader),
            hasNewMessages,
            assignee,
            reporter,
            status,
            createdAt ?: throw Util.missingProperty("created_at", "created_at", reader),
            taskItems ?: throw Util.missingProperty("task_items", "task_items", reader),
            postponeUntil,
            number,
            mask0,
            null,
        )
    }

    /**
     * Emits every key in a fixed order, passing nulls for the nullable fields to their adapters.
     */
    override fun toJson(
        writer: JsonWriter,
        value: InboxTaskPreviewData?,
    ) {
        value ?: throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("id")
        longAdapter.toJson(writer, value.id)
        writer.name("title")
        stringAdapter.toJson(writer, value.title)
        writer.name("has_new_messages_for_reporter")
        nullableBooleanAdapter.toJson(writer, value.hasNewMessages)
        // Writes value.assignee under "reporter" and value.reporter under "assignee", the mirror
        // of how fromJson reads indexes 3 and 4.
        writer.name("reporter")
        nullableUserDataAdapter.toJson(writer, value.assignee)
        writer.name("assignee")
        nullableUserDataAdapter.toJson(writer, value.reporter)
        writer.name("status")
        nullableStringAdapter.toJson(writer, value.status)
        writer.name("created_at")
        zonedDateTimeAdapter.toJson(writer, value.created_at)
        writer.name("task_items")
        listOfTaskItemDataPreviewAdapter.toJson(writer, value.task_items)
        writer.name("postpone_untill")
        nullableZonedDateTimeAdapter.toJson(writer, value.postpone_untill)
        writer.name("local_id")
        // The number property goes out under "local_id", matching index 9 on the read side.
        intAdapter.toJson(writer, value.number)
        writer.endObject()
    }
}
