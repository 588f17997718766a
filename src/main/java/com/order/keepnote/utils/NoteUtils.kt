/*
 * Extension helpers that derive changed copies of a Note; every edit helper first calls
 * updateDate, so the copy carries the current time as lastEditDate.
 */
package com.order.keepnote.utils

import android.net.Uri
import com.order.keepnote.model.note.AttachmentBlock
import com.order.keepnote.model.note.Note
import com.order.keepnote.model.note.Text
import java.util.Date

/**
 * Whitespace-only title and text count as blank, so such a note without attachments is empty.
 */
fun Note.isEmpty() = title.string.isBlank()
        && text.string.isBlank()
        && attachmentBlocks.isNullOrEmpty()

fun Note.updateDate(): Note = this.copy(lastEditDate = Date())

fun Note.addAttachment(uri: Uri): Note = this.updateDate().copy(
        attachmentBlocks = attachmentBlocks + AttachmentBlock(uri)
)

fun Note.updateAttachment(uri: Uri, index: Int): Note = this.updateDate().copy(
        attachmentBlocks = attachmentBlocks.apply {
            this[index].uri = uri
        }
)

/**
 * Removes from a copy of the list, so the receiver keeps its block; an index out of range throws.
 */
fun Note.deleteAttachment(index: Int): Note = this.updateDate().copy(
        attachmentBlocks = attachmentBlocks.toMutableList().apply { removeAt(index) }
)

/**
 * One above the highest N among "Заметка N" titles, e.g. "Заметка 1" and "Заметка 3" give
 * "Заметка 4"; with no such title it is "Заметка 1".
 */
fun List<Note>?.newNoteTitle(): String = "Заметка ${(this?.mapNotNull { note ->
    note.title.string.takeIf { it.startsWith("Заметка ") }?.substring("Заметка ".length)?.toIntOrNull()
}?.maxOrNull() ?: 0) + 1}"

/**
 * Title "Plan" becomes "Plan (копия)", and id is reset to 0.
 */
fun Note.makeCopy(): Note = this.updateDate().copy(
        id = 0,
        title = title.copy(string = "${title.string} (копия)")
)
