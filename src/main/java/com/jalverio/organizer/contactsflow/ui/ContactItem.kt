/*
 * Groupie list row for one contact. It loads the thumbnail as a circular image with a placeholder,
 * shows the name, and passes the contact to the supplied callback when invite is clicked.
 */
package com.jalverio.organizer.contactsflow.ui

import com.jalverio.organizer.common.visible
import com.jalverio.organizer.contactsflow.R
import com.jalverio.organizer.contactsflow.data.Contact
import com.bumptech.glide.Glide
import com.xwray.groupie.kotlinandroidextensions.GroupieViewHolder
import com.xwray.groupie.kotlinandroidextensions.Item
import kotlinx.android.synthetic.main.item_contact.view.*

class ContactItem(
    val contact: Contact,
    private val onInviteClick: (Contact) -> Unit
) : Item(contact.id) {

    override fun getLayout(): Int = R.layout.item_contact

    override fun bind(viewHolder: GroupieViewHolder, position: Int) {
        Glide.with(viewHolder.itemView).load(contact.photoThumbnailUri)
            .placeholder(R.drawable.ic_account_24dp)
            .circleCrop()
            .into(viewHolder.containerView.avatarIV)
        viewHolder.containerView.nameTV.text = contact.name
        // Invite is shown only when the contact has neither a user email nor a user phone. A
        // contact with either one gets the button hidden.
        viewHolder.containerView.inviteButton.visible(contact.userEmail == null && contact.userPhone == null)
        viewHolder.containerView.inviteButton.setOnClickListener { onInviteClick(contact) }
    }

    // Content is compared by Contact equality, while identity is the contact id given to Item. A
    // changed contact with the same id is therefore rebound in place.
    override fun hasSameContentAs(other: com.xwray.groupie.Item<*>): Boolean {
        return if (other is ContactItem) contact == other.contact else false
    }
}
