/*
 * Builds one Groupie list row for a contact with a preview of its latest chat message. bind fills
 * the name and avatar, and when the chat data holds messages not tied to a task item it shows the
 * newest one's text, time and status icon; otherwise it hides the time and icon. init reads
 * lastMessage, so bind must set it first.
 */
package com.jalverio.organizer.contactsflow.ui

import android.content.res.ColorStateList
import android.graphics.Color
import android.view.View
import android.widget.ImageView
import com.jalverio.organizer.common.formattedLocalTime
import com.jalverio.organizer.common.setTint
import com.jalverio.organizer.common.visible
import com.jalverio.organizer.contactsflow.R
import com.jalverio.organizer.contactsflow.data.Contact
import com.jalverio.organizer.taskchatflow.domain.ChatData
import com.jalverio.organizer.taskchatflow.domain.Message
import com.bumptech.glide.Glide
import com.xwray.groupie.kotlinandroidextensions.GroupieViewHolder
import com.xwray.groupie.kotlinandroidextensions.Item
import kotlinx.android.synthetic.main.item_contact_org_chat.*
import kotlin.LazyThreadSafetyMode

/**
 * The row's Groupie id is contact.id.
 */
class ContactItemOrgChat(
        val contact: Contact,
        private val onInviteClick: ((Contact) -> Unit)? = null,
        private val chatData: ChatData?
) : Item(contact.id) {

    /**
     * Holds the newest message found by the last bind that had one; init reads it.
     */
    private var lastMessage: Message? = null
    /**
     * Both tints are built without locking, on first use in init.
     */
    private val blueTint: ColorStateList by lazy(LazyThreadSafetyMode.NONE) {
        ColorStateList.valueOf(Color.BLUE)
    }
    private val grayTint: ColorStateList by lazy(LazyThreadSafetyMode.NONE) {
        ColorStateList.valueOf(Color.GRAY)
    }


    override fun getLayout(): Int = R.layout.item_contact_org_chat

    override fun bind(viewHolder: GroupieViewHolder, position: Int) {
        // A null chat, null messages and an empty list all give the same cleared preview.
        if (chatData == null || chatData.messages == null || chatData.messages.isEmpty()) {
            viewHolder.statusIVV.visibility = View.GONE
            viewHolder.timeTVV.visibility = View.GONE
            viewHolder.messageTVV.text = ""
        } else {
            // only messages that don't belong to a task item
            val list = chatData.messages.sortedBy { it.id }.filter { it.task_item == null }
            if (list.isNotEmpty()) {
                // After the ascending sort, last() is the highest id: for ids 5, 9 and 2, where 9
                // has a task_item, the list is 2, 5 and 5 is shown.
                lastMessage = list.last()
                viewHolder.timeTVV.text = lastMessage!!.date.formattedLocalTime()
                viewHolder.timeTVV.visibility = View.VISIBLE
                viewHolder.messageTVV.text = lastMessage!!.text
                init(viewHolder.statusIVV)
            } else {
                // Reached when every message belongs to a task item.
                viewHolder.statusIVV.visibility = View.GONE
                viewHolder.timeTVV.visibility = View.GONE
                viewHolder.messageTVV.text = ""
            }

        }

        Glide.with(viewHolder.itemView)
                .load(contact.photoThumbnailUri)
                .placeholder(R.drawable.ic_account_24dp)
                .circleCrop()
                .into(viewHolder.avatarIV)

        // A 25-character name shows its first 21 characters plus "...", 24 in all; a 21-character
        // name shows whole.
        if (contact.name.length > 21) viewHolder.nameTV.text = contact.name.substring(0, 21) + "..."
        else viewHolder.nameTV.text = contact.name
    }

    private fun init(view: ImageView) {
        view.visible(true)

        // Only "READ" gives the blue double check; "SENT" and any other status give the gray
        // single check.
        val (tint, icon) = when (lastMessage!!.status) {
            "SENT" -> Pair(grayTint, R.drawable.ic_done_24dp)
            "READ" -> Pair(blueTint, R.drawable.ic_done_all_24dp)
            else -> Pair(grayTint, R.drawable.ic_done_24dp)
        }
        view.setImageResource(icon)
        view.setTint(tint)
    }

    /**
     * Rows with equal contact and chatData count as unchanged content.
     */
    override fun hasSameContentAs(other: com.xwray.groupie.Item<*>): Boolean =
            other is ContactItemOrgChat &&
                    contact == other.contact &&
                    chatData == other.chatData
}
