/*
 * Converts Response objects to and from JSON with the required keys success and data. The data
 * value goes through the Moshi adapter for type argument D, taken from types[0]. fromJson reads
 * the keys in any order, skips unknown ones, and rejects both explicit nulls and missing keys.
 * toJson writes success and then data.
 */
package com.jalverio.organizer.network

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

import java.lang.reflect.Type

@Suppress("RedundantNullableReturnType", "RedundantVisibilityModifier")
class ResponseJsonAdapter<D>(
    moshi: Moshi,
    types: Array<Type>
) : JsonAdapter<Response<D>>() {
    private val options: JsonReader.Options = JsonReader.Options.of("success", "data")

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter<Boolean>(Boolean::class.java, emptySet(),
            "success")

    /**
     * types must contain D's type as its first entry, or construction fails with an index error.
     */
    private val dataAdapter: JsonAdapter<D> = moshi.adapter(types[0], emptySet(), "data")

    public override fun toString(): String = buildString(30) {
            append("GeneratedJsonAdapter(").append("Response").append(')') }


    public override fun fromJson(reader: JsonReader): Response<D> {
        var localSuccess: Boolean? = null
        var localData: D? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A duplicate success key replaces the earlier value.
                0 -> localSuccess = booleanAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("success", "success", reader)
                // An explicit null for data throws here even when D itself is a nullable type.
                1 -> localData = dataAdapter.fromJson(reader) ?: throw Util.unexpectedNull("data", "data",
                        reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        return Response(
            success = localSuccess ?: throw Util.missingProperty("success", "success", reader),
            data = localData ?: throw Util.missingProperty("data", "data", reader)
        )
    }

    public override fun toJson(writer: JsonWriter, value: Response<D>?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("success")
        booleanAdapter.toJson(writer, value.success)
        writer.name("data")
        dataAdapter.toJson(writer, value.data)
        writer.endObject()
    }
}
