/*
 * Converts a RegisterRequest to and from a JSON object with five required string fields. fromJson
 * matches names against the options table, stores values in nullable locals and skips unknown
 * names. It constructs the request after endObject and throws if any field is missing or null.
 * toJson writes all five in declaration order. While reading, the JSON name firebase_token is held
 * in the local fcmToken; on writing, it comes from the firebase_token property.
 */
package com.jalverio.organizer.auth.data.request

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class RegisterRequestJsonAdapter(moshi: Moshi) : JsonAdapter<RegisterRequest>() {
    /**
     * Positions here fix the when branches below, from username at 0 through firebase_token at 4,
     * so reordering one requires reordering the other.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("username", "email", "phone", "password", "firebase_token")
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "username")

    override fun fromJson(reader: JsonReader): RegisterRequest? {
        var username: String? = null
        var email: String? = null
        var phone: String? = null
        var password: String? = null
        // Holds firebase_token; as with every field, a second occurrence of the name overwrites
        // the first.
        var fcmToken: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Both calls are needed so the next loop pass starts on a name, not on the
                    // skipped value.
                    reader.skipValue()
                }
                0 -> {
                    username = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("username", "username", reader)
                }
                1 -> {
                    email = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("email", "email", reader)
                }
                2 -> {
                    phone = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("phone", "phone", reader)
                }
                3 -> {
                    password = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("password", "password", reader)
                }
                4 -> {
                    // A JSON null here throws unexpectedNull naming firebase_token, while an
                    // absent key fails after the loop through missingProperty.
                    fcmToken = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("firebase_token", "firebase_token", reader)
                }
            }
        }
        reader.endObject()
        return RegisterRequest(
            username = username ?: throw Util.missingProperty("username", "username", reader),
            email = email ?: throw Util.missingProperty("email", "email", reader),
            phone = phone ?: throw Util.missingProperty("phone", "phone", reader),
            password = password ?: throw Util.missingProperty("password", "password", reader),
            firebase_token = fcmToken ?: throw Util.missingProperty(
                "firebase_token", "firebase_token",
                reader
            )
        )
    }

    override fun toJson(writer: JsonWriter, value: RegisterRequest?) {
        if (value == null) {
            // Only non-null values are written; callers needing null output must wrap the adapter
            // with nullSafe.
            throw NullPointerException(
                "value was null! Wrap in .nullSafe() to write nullable values."
            )
        }
        writer.beginObject()
        writer.name("username")
        stringAdapter.toJson(writer, value.username)
        writer.name("email")
        stringAdapter.toJson(writer, value.email)
        writer.name("phone")
        stringAdapter.toJson(writer, value.phone)
        writer.name("password")
        stringAdapter.toJson(writer, value.password)
        writer.name("firebase_token")
        stringAdapter.toJson(writer, value.firebase_token)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter($className)"
    }

    private val className: String =
        "RegisterRequest"
}
