/*
 * Reads and writes a JSON object with four optional attachment entries, "thumbnail", "small",
 * "medium" and "large", as a FileFormats value. fromJson matches each name against a fixed options
 * table and decodes its value with one shared FileAttach adapter. It also clears one bit of a mask
 * for each name it sees. It then passes the values and the mask to a reflected constructor, so
 * names that are absent fall back to their declared defaults. That constructor lookup is cached in
 * a volatile field shared by all calls, while toJson writes the four names in a fixed order and
 * rejects a null root value.
 */
package com.jalverio.organizer.taskchatflow.domain

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

import java.lang.reflect.Constructor

public class FileFormatsJsonAdapter(moshi: Moshi) : JsonAdapter<FileFormats>() {
    /**
     * The index order here sets what selectName returns, so the branches 0 to 3 in fromJson must
     * stay aligned with this list.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("thumbnail", "small", "medium",
            "large")

    private val nullableFileAttachAdapter: JsonAdapter<FileAttach?> =
            moshi.adapter(FileAttach::class.java, emptySet(), "thumbnail")

    @Volatile
    private var constructorRef: Constructor<FileFormats>? = null

    override fun toString(): String = buildString(33) {
        append("GeneratedJsonAdapter(").append("FileFormats").append(')')
    }

    override fun fromJson(reader: JsonReader): FileFormats {
        var thumbnail: FileAttach? = null
        var small: FileAttach? = null
        var medium: FileAttach? = null
        var large: FileAttach? = null
        // All bits start set, and each name found clears its own bit, from thumbnail at bit 0 up
        // to large at bit 3. With only "small" and "large" present, -1 and 0xfffffffd gives -3,
        // then and 0xfffffff7 gives -11, so thumbnail and medium take their defaults. An explicit
        // JSON null still clears the bit, so null is passed instead of the default.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    thumbnail = nullableFileAttachAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                1 -> {
                    small = nullableFileAttachAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
                2 -> {
                    medium = nullableFileAttachAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffb.toInt()
                }
                3 -> {
                    large = nullableFileAttachAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffff7.toInt()
                }
            }
        }
        reader.endObject()
        // The constructor is looked up once and stored. Concurrent first calls may each repeat the
        // lookup and store the same result.
        val localConstructor = this.constructorRef
                ?:
                FileFormats::class.java.getDeclaredConstructor(FileAttach::class.java,
                        FileAttach::class.java,
                        FileAttach::class.java, FileAttach::class.java, Int::class.javaPrimitiveType,
                        Util.DEFAULT_CONSTRUCTOR_MARKER
                        )
                        .also { this.constructorRef = it }
        return localConstructor.newInstance(
                thumbnail,
                small,
                medium,
                large,
                mask0,
                null
        )
    }

    override fun toJson(writer: JsonWriter, value: FileFormats?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("thumbnail")
        nullableFileAttachAdapter.toJson(writer, value.thumbnail)
        writer.name("small")
        nullableFileAttachAdapter.toJson(writer, value.small)
        writer.name("medium")
        nullableFileAttachAdapter.toJson(writer, value.medium)
        writer.name("large")
        nullableFileAttachAdapter.toJson(writer, value.large)
        writer.endObject()
    }
}
