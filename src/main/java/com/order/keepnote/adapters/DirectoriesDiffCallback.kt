/*
 * Diffs rows of a directory paired with a flag: rows match by directory id, and a row is unchanged
 * only when both the directory and the flag are equal.
 */
package com.order.keepnote.adapters

import androidx.recyclerview.widget.DiffUtil
import com.order.keepnote.model.NotesDirectory

internal class DirectoriesDiffCallback : DiffUtil.ItemCallback<Pair<NotesDirectory, Boolean>>() {

    override fun areItemsTheSame(oldItem: Pair<NotesDirectory, Boolean>, newItem: Pair<NotesDirectory, Boolean>) =
        oldItem.first.id == newItem.first.id

    override fun areContentsTheSame(oldItem: Pair<NotesDirectory, Boolean>, newItem: Pair<NotesDirectory, Boolean>) =
        oldItem == newItem
}
