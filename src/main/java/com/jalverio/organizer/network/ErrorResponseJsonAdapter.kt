/*
 * Reads and writes ErrorResponse JSON in which all three keys are optional and nullable. fromJson
 * records in a bitmask which keys appeared and passes the mask to the Kotlin default-argument
 * constructor. That constructor is found once by reflection and then cached. Absent keys receive
 * their declared defaults, while explicit nulls are kept. toJson writes all three keys in order.
 */
package com.jalverio.organizer.network

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

import java.lang.reflect.Constructor
import java.lang.reflect.Type

@Suppress("RedundantNullableReturnType", "RedundantVisibilityModifier", "UNCHECKED_CAST")
class ErrorResponseJsonAdapter<E>(
    moshi: Moshi,
    types: Array<Type>
) : JsonAdapter<ErrorResponse<E>>() {
    private val options: JsonReader.Options = JsonReader.Options.of("success", "error", "statusCode")

    private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType, emptySet(),
            "success")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "error")

    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(),
            "statusCode")

    @Volatile
    private var constructorRef: Constructor<ErrorResponse<E>>? = null

    public override fun toString(): String = buildString(35) {
        append("GeneratedJsonAdapter(").append("ErrorResponse").append(')') }


    public override fun fromJson(reader: JsonReader): ErrorResponse<E> {
        var localSuccess: Boolean? = null
        var localError: String? = null
        var localStatusCode: Int? = null
        // With all bits set, every defaulted parameter starts out as "use the default"; bit 1
        // stands for error and bit 2 for statusCode.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // success has no default, so no mask bit is cleared for it, and an absent key
                    // yields null.
                    localSuccess = nullableBooleanAdapter.fromJson(reader)
                }
                1 -> {
                    localError = nullableStringAdapter.fromJson(reader)
                    // Clearing bit 1 tells the constructor that the key was present, even if its
                    // value was null.
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
                2 -> {
                    localStatusCode = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffb.toInt()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Example: {"success":true,"error":null} leaves mask0 as 0xfffffffd. error therefore stays
        // null, while statusCode becomes 0 because its bit 2 is still set.
        val localConstructorRef = this.constructorRef
                ?: (ErrorResponse::class.java.getDeclaredConstructor(Boolean::class.javaObjectType,
                String::class.java, Int::class.javaObjectType, Int::class.java,
                Util.DEFAULT_CONSTRUCTOR_MARKER) as Constructor<ErrorResponse<E>>).also { this.constructorRef = it }
        return localConstructorRef.newInstance(
            localSuccess,
            localError,
            localStatusCode,
            mask0,
            null
        )
    }

    public override fun toJson(writer: JsonWriter, value: ErrorResponse<E>?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("success")
        nullableBooleanAdapter.toJson(writer, value.success)
        writer.name("error")
        nullableStringAdapter.toJson(writer, value.error)
        writer.name("statusCode")
        nullableIntAdapter.toJson(writer, value.statusCode)
        writer.endObject()
    }
}
