/*
 * Converts Error objects to and from JSON objects with the keys code and errorData, passing each
 * value to an adapter obtained from the Moshi instance. fromJson collects the fields in any order,
 * skipping unknown keys, and builds the object only afterwards, so a missing code is detected only
 * once the whole object has been read. toJson writes both keys in a fixed order.
 */
package com.jalverio.organizer.network

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

import java.lang.reflect.Type

@Suppress("RedundantNullableReturnType", "RedundantVisibilityModifier")
class ErrorJsonAdapter<T>(
    moshi: Moshi,
    types: Array<Type>
) : JsonAdapter<Error<T>>() {
    /**
     * selectName returns an index that follows this key order: 0 for code and 1 for errorData.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("code", "errorData")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java, emptySet(), "code")

    /**
     * types[0] is the type argument for T, so types must hold at least one entry.
     */
    private val errorDataAdapter: JsonAdapter<T?> = moshi.adapter(types[0], emptySet(), "errorData")

    public override fun toString(): String = buildString(27) {
        append("GeneratedJsonAdapter(").append("Error").append(')') }


    public override fun fromJson(reader: JsonReader): Error<T> {
        var localCode: String? = null
        var localErrorData: T? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A repeated key overwrites the earlier value, and an explicit null for code fails
                // at once.
                0 -> localCode = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("code", "code", reader)
                1 -> localErrorData = errorDataAdapter.fromJson(reader)

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // An absent code throws only at this point, while an absent errorData stays null.
        return Error(
            code = localCode ?: throw Util.missingProperty("code", "code", reader),
            errorData = localErrorData
        )
    }

    public override fun toJson(writer: JsonWriter, value: Error<T>?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("code")
        stringAdapter.toJson(writer, value.code)
        writer.name("errorData")
        errorDataAdapter.toJson(writer, value.errorData)
        writer.endObject()
    }
}
