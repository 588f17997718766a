/*
 * Room type converters that turn Text values and attachment lists into JSON strings through one
 * shared Gson instance, and dates into epoch milliseconds.
 */
package com.order.keepnote.model

import androidx.room.TypeConverter
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.order.keepnote.model.note.AttachmentBlock
import com.order.keepnote.model.note.Text
import java.util.Date

class RoomConverters {

    /**
     * Both adapters are registered, so attachment blocks are written and read through their own
     * serializer and deserializer.
     */
    private val gson = Gson().newBuilder()
        .registerTypeAdapter(AttachmentBlock::class.java, AttachmentBlock.Deserializer())
        .registerTypeAdapter(AttachmentBlock::class.java, AttachmentBlock.Serializer())
        .create()

    @TypeConverter
    fun textToString(text: Text) : String= gson.toJson(text)

    @TypeConverter
    fun stringToText(string: String) : Text = gson.fromJson(string,Text::class.java)

    @TypeConverter
    fun attachmentBlocksListToString(list: List<AttachmentBlock>) : String = gson.toJson(list)

    @TypeConverter
    fun stringToAttachmentBlocks(string: String) : List<AttachmentBlock> {
        // The anonymous TypeToken keeps the generic element type, so Gson builds AttachmentBlock
        // items.
        val collectionType = object : TypeToken<List<AttachmentBlock>>(){}.type
        return gson.fromJson(string,collectionType)
    }

    @TypeConverter
    fun dateToLong(date: Date) : Long = date.time

    @TypeConverter
    fun longToDate(millis: Long) : Date = Date(millis)
}
