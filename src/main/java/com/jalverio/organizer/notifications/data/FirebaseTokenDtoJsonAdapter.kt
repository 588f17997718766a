/*
 * Moshi adapter that converts FirebaseTokenDto to and from a JSON object with user_id and token
 * fields. Reading matches each name against a fixed options table and hands the value to a Long or
 * String adapter. Unknown names are skipped. A null or absent field makes reading throw. Writing
 * emits both fields in a fixed order.
 */
package com.jalverio.organizer.notifications.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class FirebaseTokenDtoJsonAdapter(moshi: Moshi) : JsonAdapter<FirebaseTokenDto>() {
    /**
     * Name order here fixes the indexes 0 and 1 that fromJson branches on.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("user_id", "token")
    private val longAdapter: JsonAdapter<Long> =
        moshi.adapter(Long::class.javaPrimitiveType!!, emptySet(), "user_id")
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "token")

    override fun toString(): String =
        buildString(38) {
            append("GeneratedJsonAdapter(").append("FirebaseTokenDto").append(')') }

    override fun fromJson(reader: JsonReader): FirebaseTokenDto {
        // Nullable holders keep a field that never appeared distinct from one that did until the
        // object ends, so missingProperty can be raised afterwards.
        var user_id: Long? = null
        var token: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // A repeated name overwrites the earlier value, so the last occurrence wins.
            when (reader.selectName(options)) {
                0 -> user_id = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("user_id",
                        "user_id", reader)
                1 -> token = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("token",
                        "token", reader)
                -1 -> {
                    // Index -1 means an unknown name; skipping both the name and its value keeps
                    // the reader on the next name.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // For example, {"user_id":5} gets through the loop but throws missingProperty for token
        // here.
        return FirebaseTokenDto(
                user_id = user_id ?: throw Util.missingProperty("user_id", "user_id", reader),
                token = token ?: throw Util.missingProperty("token", "token", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: FirebaseTokenDto?) {
        if (value_ == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("user_id")
        longAdapter.toJson(writer, value_.user_id)
        writer.name("token")
        stringAdapter.toJson(writer, value_.token)
        writer.endObject()
    }
}
