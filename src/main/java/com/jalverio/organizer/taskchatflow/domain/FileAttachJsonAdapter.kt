/*
 * Converts FileAttach to and from a JSON object with Moshi. While reading, each recognised key
 * clears one bit of a mask. The filled values and that mask then go to the FileAttach constructor
 * that takes a defaults bitmask, so any key left out of the JSON gets its Kotlin default. That
 * constructor is looked up by reflection once and cached. Writing always emits all seven
 * properties in declaration order.
 */
package com.jalverio.organizer.taskchatflow.domain

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 * JSON adapter to serialize and deserialize [FileAttach].
 */
class FileAttachJsonAdapter(moshi: Moshi) : JsonAdapter<FileAttach>() {

    /**
     * selectName returns a key's index in this list (0 = id through 6 = formats), so the order
     * must match the when branches and their mask bits.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("id", "name", "url", "ext", "mime", "previewUrl", "formats")
    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java,
        emptySet(), "id")
    /**
     * One String adapter is shared by name, url, ext and mime; it yields null for JSON null, which
     * fromJson turns into an error.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
        emptySet(), "name")
    /**
     * previewUrl uses its own nullable adapter because a JSON null is a legal value for it.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "previewUrl")
    private val nullableFileFormatsAdapter: JsonAdapter<FileFormats?> =
        moshi.adapter(FileFormats::class.java, emptySet(), "formats")

    /**
     * Volatile makes a cached constructor visible to other threads; if two threads race, both just
     * store an equivalent constructor.
     */
    @Volatile
    private var constructorRef: Constructor<FileAttach>? = null

    override fun fromJson(reader: JsonReader): FileAttach {
        // The 0L start value only fills the slot, because an absent id leaves mask bit 0 set and
        // the constructor default is used.
        var id: Long = 0L
        var name: String? = null
        var url: String? = null
        var ext: String? = null
        var mime: String? = null
        var previewUrl: String? = null
        var formats: FileFormats? = null
        // Each cleared bit marks a property read from JSON; set bits take the constructor default
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // A present but null id fails, while a missing id is allowed.
                    id = (longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id",
                        "id", reader)
                    )
                    // Example: reading only id and name leaves mask 0xFFFFFFFC, so url, ext, mime
                    // and previewUrl default to "" and formats to null.
                    mask = mask and 0xFFFFFFFE.toInt()
                }
                1 -> {
                    name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "name", "name", reader
                    )
                    mask = mask and 0xFFFFFFFD.toInt()
                }
                2 -> {
                    url = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "url", "url", reader
                    )
                    mask = mask and 0xFFFFFFFB.toInt()
                }
                3 -> {
                    ext = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "ext", "ext", reader
                    )
                    mask = mask and 0xFFFFFFF7.toInt()
                }
                4 -> {
                    mime = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "mime", "mime", reader
                    )
                    mask = mask and 0xFFFFFFEF.toInt()
                }
                5 -> {
                    // An explicit JSON null gives previewUrl null, unlike an absent key, which
                    // gives "".
                    previewUrl = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0xFFFFFFDF.toInt()
                }
                6 -> {
                    formats = nullableFileFormatsAdapter.fromJson(reader)
                    mask = mask and 0xFFFFFFBF.toInt()
                }
            }
        }
        reader.endObject()
        // The volatile field is read once into a local so the null check and use see the same
        // value.
        val localConstructor: Constructor<FileAttach>? = constructorRef
        return (if (localConstructor == null) {
            // The parameter types must match the constructor's signature exactly: seven
            // properties, the int mask, then the marker type.
            FileAttach::class.java.getDeclaredConstructor(
                Long::class.javaPrimitiveType,
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                FileFormats::class.java,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            )
            .also { this.constructorRef = it }
        } else {
            localConstructor
        }).newInstance(
            id,
            name,
            url,
            ext,
            mime,
            previewUrl,
            formats,
            mask,
            null
        )
    }

    override fun toJson(writer: JsonWriter, value: FileAttach?) {
        // Null values are rejected here; callers wrap with nullSafe() to allow them.
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        longAdapter.toJson(writer, value.id)
        writer.name("name")
        stringAdapter.toJson(writer, value.name)
        writer.name("url")
        stringAdapter.toJson(writer, value.url)
        writer.name("ext")
        stringAdapter.toJson(writer, value.ext)
        writer.name("mime")
        stringAdapter.toJson(writer, value.mime)
        writer.name("previewUrl")
        // Unless the writer serializes nulls, a null previewUrl or formats is left out of the
        // output.
        nullableStringAdapter.toJson(writer, value.previewUrl)
        writer.name("formats")
        // FileFormats in turn holds FileAttach values, so writing can recurse through nested
        // attachments.
        nullableFileFormatsAdapter.toJson(writer, value.formats)
        writer.endObject()
    }

    override fun toString(): String {
        return StringBuilder(32).append("GeneratedJsonAdapter(").append("FileAttach")
            .append(')').toString()
    }
}
