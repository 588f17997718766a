/*
 * Pairs a Uri with its Text and supplies Gson adapters that write a block as a JSON object with a
 * uri string and a nested text object, then read it back. The deserializer starts from an empty
 * Uri and fills fields only when both the JSON and the context are present. contentIsSame compares
 * the Uri first and then the text contents.
 */
package com.order.keepnote.model.note

import android.net.Uri
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonSerializationContext
import com.google.gson.JsonSerializer
import java.lang.reflect.Type

data class AttachmentBlock(
    var uri: Uri,
    var text: Text = Text()
) {
    class Deserializer : JsonDeserializer<AttachmentBlock> {
        override fun deserialize(
            json: JsonElement?,
            typeOfT: Type?,
            context: JsonDeserializationContext?
        ): AttachmentBlock {
            val attachmentBlock = AttachmentBlock(Uri.EMPTY)

            context?.let {
                json?.let {
                    val attachmentBlockObject = it.asJsonObject

                    // If the uri key is absent, the lookup gives null and asString throws.
                    val uri = attachmentBlockObject["uri"].asString
                    attachmentBlock.uri = Uri.parse(uri)

                    attachmentBlock.text = context.deserialize(
                        attachmentBlockObject["text"].asJsonObject,
                        Text::class.java
                    )
                }
            }
            return attachmentBlock
        }
    }

    class Serializer : JsonSerializer<AttachmentBlock> {
        override fun serialize(
            src: AttachmentBlock?,
            typeOfSrc: Type?,
            context: JsonSerializationContext?
        ): JsonElement {
            val pageObject = JsonObject()
            src?.let {
                context?.let {
                    pageObject.addProperty("uri", src.uri.toString())
                    // The text goes through the context, so Text and its options use Gson's
                    // handling for Text.
                    pageObject.add("text", context.serialize(src.text))
                }
            }
            return pageObject
        }
    }

    /**
     * Returns true only when the Uri and the text string and options all match.
     */
    fun contentIsSame(another: AttachmentBlock) : Boolean {
        return this.uri == another.uri && text.contentIsSame(another.text)
    }
}
