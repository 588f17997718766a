/*
 * Room entity for the notes table; the title defaults to size-24 text, body and attachments start
 * empty, and both directory ids default to 1.
 */
package com.order.keepnote.model.note

import androidx.room.Entity
import androidx.room.PrimaryKey
import java.util.ArrayList
import java.util.Date

@Entity(tableName = "notes")
data class Note(

    @PrimaryKey(autoGenerate = true)
    val id: Long = 0,
    var title: Text = Text(options = TextOptions(size = 24f)),
    var text: Text = Text(),
    val attachmentBlocks: List<AttachmentBlock> = ArrayList(),

    val lastEditDate: Date = Date(),

    val directoryId: Long = 1,

    val savedDirectoryId : Long = 1
)
