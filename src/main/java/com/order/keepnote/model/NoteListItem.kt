/*
 * Holds one note's id, title and text, an optional image Uri and a selection flag.
 */
package com.order.keepnote.model

import android.net.Uri

import com.order.keepnote.model.note.Text

data class NoteListItem(
    val id: Long,
    var title: Text,
    val text: Text,
    val image: Uri? = null,
    val isSelected: Boolean = false
)
