/*
 * Converts ChatData to and from a JSON object through Moshi, keyed by the property names exactly
 * as written. An adapter for each field type is fetched once at construction. fromJson fills
 * nullable locals while scanning names and builds ChatData only after the whole object is read.
 * toJson writes the five fields in a fixed order.
 */
package com.jalverio.organizer.taskchatflow.domain

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class ChatDataJsonAdapter(moshi: Moshi) : JsonAdapter<ChatData>() {
	/**
	 * selectName returns the index of the matched name in this list, and the when branches in
	 * fromJson rely on these positions, so reordering here breaks parsing.
	 */
	private val options: JsonReader.Options = JsonReader.Options.of("id", "user_1",
			"user_2", "tasks", "messages")

	private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaPrimitiveType,
			emptySet(), "id")

	/**
	 * Shared by user_1 and user_2 for both reading and writing.
	 */
	private val chatUserAdapter: JsonAdapter<ChatUser> = moshi.adapter(ChatUser::class.java,
			emptySet(), "user_1")

	private val listOfChatTaskDataAdapter: JsonAdapter<List<ChatTaskData>> =
			moshi.adapter(Types.newParameterizedType(List::class.java, ChatTaskData::class.java),
			emptySet(), "tasks")

	private val listOfMessageAdapter: JsonAdapter<List<Message>> =
			moshi.adapter(Types.newParameterizedType(List::class.java, Message::class.java),
			emptySet(), "messages")

	/**
	 * Capacity 30 is the exact length: 21 chars for the prefix, 8 for ChatData and 1 for the
	 * closing paren.
	 */
	public override fun toString(): String = buildString(30) {
		append("GeneratedJsonAdapter(").append("ChatData").append(')') }

	public override fun fromJson(reader: JsonReader): ChatData {
		var id: Long? = null
		var user_1: ChatUser? = null
		var user_2: ChatUser? = null
		var tasks: List<ChatTaskData>? = null
		var messages: List<Message>? = null
		reader.beginObject()
		while (reader.hasNext()) {
			// A repeated key overwrites the earlier value, so the last occurrence wins; a JSON
			// null for any known key throws at once.
			when (reader.selectName(options)) {
				0 -> id = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id",
						"id", reader)
				1 -> user_1 = chatUserAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
						"user_1", "user_1", reader)
				2 -> user_2 = chatUserAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
						"user_2", "user_2", reader)
				3 -> tasks = listOfChatTaskDataAdapter.fromJson(reader) ?: throw
						Util.unexpectedNull("tasks", "tasks", reader)
				4 -> messages = listOfMessageAdapter.fromJson(reader) ?: throw
						Util.unexpectedNull("messages", "messages", reader)
				-1 -> {
					// Unknown name, skip it.
					reader.skipName()
					// Skipping the value as well keeps the reader positioned on the next name.
					reader.skipValue()
				}
			}
		}
		reader.endObject()
		// A key absent from the object throws here, so all five keys are required even though the
		// locals start as null.
		return ChatData(
			id = id ?: throw Util.missingProperty("id", "id", reader),
			user_1 = user_1 ?: throw Util.missingProperty("user_1", "user_1", reader),
			user_2 = user_2 ?: throw Util.missingProperty("user_2", "user_2", reader),
			tasks = tasks ?: throw Util.missingProperty("tasks", "tasks", reader),
			messages = messages ?: throw Util.missingProperty("messages", "messages",
					reader)
		)
	}

	public override fun toJson(writer: JsonWriter, value: ChatData?) {
		if (value == null) {
			throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
		}
		writer.beginObject()
		writer.name("id")
		longAdapter.toJson(writer, value.id)
		writer.name("user_1")
		chatUserAdapter.toJson(writer, value.user_1)
		writer.name("user_2")
		chatUserAdapter.toJson(writer, value.user_2)
		writer.name("tasks")
		listOfChatTaskDataAdapter.toJson(writer, value.tasks)
		writer.name("messages")
		listOfMessageAdapter.toJson(writer, value.messages)
		writer.endObject()
	}
}
