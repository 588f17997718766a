/*
 * Converts UserData to and from JSON with Moshi, writing every field in a fixed order. Three
 * delegate adapters, taken once from the Moshi instance, handle the nullable Int, String and
 * Boolean values, and the four string fields share one of them. fromJson fills local variables as
 * keys arrive and builds UserData only at the end, so the key order in the input does not matter.
 */
package com.jalverio.organizer.tasks.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

public class UserDataJsonAdapter(
    moshi: Moshi
) : JsonAdapter<UserData>() {
    /**
     * selectName returns indices 0 to 5 in this order, and they must match the when branches in
     * fromJson; reordering one without the other puts values in the wrong fields.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "username", "email",
            "phone", "last_seen", "is_online")

    /**
     * javaObjectType requests the boxed Integer, which is what lets this value be null.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter<Int?>(Int::class.javaObjectType,
            emptySet(), "id")

    private val nullableStringAdapter: JsonAdapter<String?> =
            moshi.adapter<String?>(String::class.java, emptySet(), "username")

    private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
            moshi.adapter<Boolean?>(Boolean::class.javaObjectType, emptySet(), "is_online")

    /**
     * The text is exactly 30 characters, "GeneratedJsonAdapter(" at 21 plus "UserData" at 8 plus
     * ")", so the builder never has to grow.
     */
    override fun toString(): String = buildString(30) {
        append("GeneratedJsonAdapter(").append("UserData").append(')')
    }

    override fun fromJson(reader: JsonReader): UserData {
        // Each field starts as null, so a key missing from the input stays null, and a repeated
        // key keeps its last value.
        var id: Int? = null
        var username: String? = null
        var email: String? = null
        var phone: String? = null
        var last_seen: String? = null
        var is_online: Boolean? = null

        reader.beginObject()
        while (reader.hasNext()) {
            // For example, {"id":5,"role":"x"} sets id to 5 and skips "role" through the -1
            // branch, giving a UserData with id 5 and every other field null.
            when (reader.selectName(options)) {
                0 -> id = nullableIntAdapter.fromJson(reader)
                1 -> username = nullableStringAdapter.fromJson(reader)
                2 -> email = nullableStringAdapter.fromJson(reader)
                3 -> phone = nullableStringAdapter.fromJson(reader)
                4 -> last_seen = nullableStringAdapter.fromJson(reader)
                5 -> is_online = nullableBooleanAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return UserData(
            id = id,
            username = username,
            email = email,
            phone = phone,
            last_seen = last_seen,
            is_online = is_online
        )
    }

    override fun toJson(writer: JsonWriter, value: UserData?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Every field is named even when its value is null; whether a null pair reaches the output
        // depends on the writer's serializeNulls setting.
        writer.beginObject()
        writer.name("id")
        nullableIntAdapter.toJson(writer, value.id)

        writer.name("username")
        nullableStringAdapter.toJson(writer, value.username)

        writer.name("email")
        nullableStringAdapter.toJson(writer, value.email)

        writer.name("phone")
        nullableStringAdapter.toJson(writer, value.phone)

        writer.name("last_seen")
        nullableStringAdapter.toJson(writer, value.last_seen)

        writer.name("is_online")
        nullableBooleanAdapter.toJson(writer, value.is_online)

        writer.endObject()
    }
}
