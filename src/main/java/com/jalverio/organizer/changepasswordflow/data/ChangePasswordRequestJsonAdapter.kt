/*
 * Converts ChangePasswordRequest to and from JSON with Moshi, writing and reading the email
 * property under the "identifier" key. Both directions hand each string value to a single String
 * adapter obtained from the Moshi instance. Reading matches each key against a fixed option list
 * by index, skips unknown keys, and rejects null or absent fields with Moshi's own errors.
 */
package com.jalverio.organizer.changepasswordflow.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ChangePasswordRequestJsonAdapter(moshi: Moshi) : JsonAdapter<ChangePasswordRequest>() {
    /**
     * The order matters: selectName returns 0 for identifier and 1 for password, which the when
     * branches below rely on.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("identifier", "password")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "email")

    override fun toString(): String = buildString(43) {
        append("GeneratedJsonAdapter(").append("ChangePasswordRequest").append(')')
    }

    override fun fromJson(reader: JsonReader): ChangePasswordRequest {
        var email: String? = null
        var password: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> email = stringAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("email", "identifier", reader)
                1 -> password = stringAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("password", "password", reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A key present with a null value fails earlier through unexpectedNull, while a key that
        // never appears fails here through missingProperty.
        return ChangePasswordRequest(
            email = email ?: throw Util.missingProperty("email", "identifier", reader),
            password = password ?: throw Util.missingProperty("password", "password", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: ChangePasswordRequest?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("identifier")
        stringAdapter.toJson(writer, value.email)
        writer.name("password")
        stringAdapter.toJson(writer, value.password)
        writer.endObject()
    }
}
