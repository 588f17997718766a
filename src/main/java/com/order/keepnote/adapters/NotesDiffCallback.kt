/*
 * Tells ListAdapter that two notes are the same item when their ids match, and unchanged when they
 * are equal.
 */
package com.order.keepnote.adapters

import androidx.recyclerview.widget.DiffUtil
import com.order.keepnote.model.NoteListItem

internal class NotesDiffCallback : DiffUtil.ItemCallback<NoteListItem>() {

    override fun areItemsTheSame(oldItem: NoteListItem, newItem: NoteListItem) = oldItem.id == newItem.id

    override fun areContentsTheSame(oldItem: NoteListItem, newItem: NoteListItem) = oldItem == newItem
}
