/*
 * Converts CheckEmailResponse to and from a JSON object with one key, isUserExists. fromJson walks
 * the object's names and matches each against the options table. It keeps the last boolean it sees
 * for that key. toJson writes the key back through the same boolean adapter. Nulls are refused
 * both ways: a JSON null, a missing key, or a null value passed to toJson throws.
 */
package com.jalverio.organizer.auth.data.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class CheckEmailResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<CheckEmailResponse>() {
    /**
     * selectName returns this key's index, 0, so the when branches below depend on the order of
     * this list.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("isUserExists")

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType,
            emptySet(), "isUserExists")

    override fun toString(): String = buildString(40) {
        append("GeneratedJsonAdapter(").append("CheckEmailResponse").append(')')
    }

    override fun fromJson(reader: JsonReader): CheckEmailResponse {
        var isUserExists: Boolean? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // isUserExists
                    isUserExists = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isUserExists",
                            "isUserExists", reader)
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Skipping the value as well keeps the reader on the next name, so
                    // {"isUserExists":true,"extra":1} still yields true.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return CheckEmailResponse(
                isUserExists = isUserExists ?: throw Util.missingProperty("isUserExists", "isUserExists",
                        reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: CheckEmailResponse?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("isUserExists")
        booleanAdapter.toJson(writer, value.isUserExists)
        writer.endObject()
    }
}
