/*
 * Lets a list differ treat two attachment blocks as the same item when their uri is equal, and as
 * unchanged when contentIsSame says so.
 */
package com.order.keepnote.adapters

import androidx.recyclerview.widget.DiffUtil
import com.order.keepnote.model.note.AttachmentBlock

internal class AttachmentsDiffCallback : DiffUtil.ItemCallback<AttachmentBlock>() {

    override fun areItemsTheSame(oldItem: AttachmentBlock, newItem: AttachmentBlock) = oldItem.uri == newItem.uri

    override fun areContentsTheSame(oldItem: AttachmentBlock, newItem: AttachmentBlock) = oldItem.contentIsSame(newItem)
}
