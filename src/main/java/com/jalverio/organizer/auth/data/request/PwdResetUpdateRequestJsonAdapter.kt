/*
 * Converts a password-reset update request to and from a JSON object with three required string
 * fields. fromJson walks the object and keeps each recognised field in a nullable local. It builds
 * the request only after endObject, so every field must be present and non-null. toJson writes the
 * same three names in a fixed order.
 */
package com.jalverio.organizer.auth.data.request

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class PwdResetUpdateRequestJsonAdapter(moshi: Moshi) : JsonAdapter<PwdResetUpdateRequest>() {
    /**
     * Index order here must match the when branches in fromJson: code is 0, password 1,
     * passwordConfirmation 2.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("code", "password", "passwordConfirmation")
    private val stringAdapter:
            JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "code")

    override fun fromJson(reader: JsonReader): PwdResetUpdateRequest? {
        // Locals stay null until their name is read, so a missing field can be detected after the
        // loop; if a name repeats, the last value is kept.
        var code: String? = null
        var password: String? = null
        var passwordConfirmation: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Skipping the value as well keeps the reader on the next name; otherwise the
                    // value would be read as a name.
                    reader.skipValue()
                }
                0 -> {
                    // An explicit JSON null fails here with unexpectedNull, unlike an absent
                    // field, which fails later with missingProperty.
                    code = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("code", "code", reader)
                }
                1 -> {
                    password = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("password", "password", reader)
                }
                2 -> {
                    passwordConfirmation = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull(
                            "passwordConfirmation", "passwordConfirmation",
                            reader
                        )
                }
            }
        }
        reader.endObject()
        return PwdResetUpdateRequest(
            code = code ?: throw Util.missingProperty("code", "code", reader),
            password = password ?: throw Util.missingProperty(
                "password", "password",
                reader
            ),
            passwordConfirmation = passwordConfirmation ?: throw Util.missingProperty(
                "passwordConfirmation",
                "passwordConfirmation", reader
            )
        )
    }

    override fun toJson(writer: JsonWriter, value: PwdResetUpdateRequest?) {
        if (value == null) {
            throw NullPointerException(
                "value was null! Wrap in .nullSafe() to write nullable values."
            )
        }
        writer.beginObject()
        writer.name("code")
        stringAdapter.toJson(writer, value.code)
        writer.name("password")
        stringAdapter.toJson(writer, value.password)
        writer.name("passwordConfirmation")
        stringAdapter.toJson(writer, value.passwordConfirmation)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter($className)"
    }

    private val className: String =
        "PwdResetUpdateRequest"
}
