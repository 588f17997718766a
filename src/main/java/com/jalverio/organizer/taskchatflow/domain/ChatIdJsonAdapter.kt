/*
 * Reads and writes ChatId as a JSON object with one id field, scanning names before building the
 * object: unknown names are skipped, and a null or missing id throws.
 */
package com.jalverio.organizer.taskchatflow.domain

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ChatIdJsonAdapter(moshi: Moshi) : JsonAdapter<ChatId>() {
	private val options: JsonReader.Options = JsonReader.Options.of("id")

	private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaPrimitiveType,
			emptySet(), "id")

	/**
	 * Capacity 28 is the exact length: 21 for the prefix, 6 for ChatId and 1 for the paren.
	 */
	public override fun toString(): String = buildString(28) {
		append("GeneratedJsonAdapter(").append("ChatId").append(')') }

	public override fun fromJson(reader: JsonReader): ChatId {
		var id: Long? = null
		reader.beginObject()
		while (reader.hasNext()) {
			when (reader.selectName(options)) {
				// If id appears more than once, the last value read is kept.
				0 -> id = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id",
						"id", reader)
				-1 -> {
					// Unknown name, skip it.
					reader.skipName()
					reader.skipValue()
				}
			}
		}
		reader.endObject()
		return ChatId(
			id = id ?: throw Util.missingProperty("id", "id", reader)
		)
	}

	public override fun toJson(writer: JsonWriter, value: ChatId?) {
		if (value == null) {
			throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
		}
		writer.beginObject()
		writer.name("id")
		longAdapter.toJson(writer, value.id)
		writer.endObject()
	}
}
