/*
 * Groupie row for a contact in the full list. It shows a circular thumbnail with a placeholder
 * icon and the name, and wires two separate controls to the same invite callback.
 */
package com.jalverio.organizer.contactsflow.ui

import com.jalverio.organizer.contactsflow.R
import com.jalverio.organizer.contactsflow.data.Contact
import com.bumptech.glide.Glide
import com.xwray.groupie.kotlinandroidextensions.GroupieViewHolder
import com.xwray.groupie.kotlinandroidextensions.Item
import kotlinx.android.synthetic.main.item_contact_all.view.*

class ContactItemAll(
    val contact: Contact,
    private val onInviteClick: (Contact) -> Unit
) : Item(contact.id) {

    override fun getLayout(): Int = R.layout.item_contact_all

    override fun bind(viewHolder: GroupieViewHolder, position: Int) {
        Glide.with(viewHolder.itemView).load(contact.photoThumbnailUri)
            .placeholder(R.drawable.ic_account_24dp)
            .circleCrop()
            .into(viewHolder.containerView.avatarIV)
        viewHolder.containerView.nameTV.text = contact.name
        // The button and the icon both pass this row's contact to onInviteClick. Unlike
        // ContactItem, bind sets no visibility here, whatever the contact's user email or phone.
        viewHolder.containerView.inviteButton.setOnClickListener { onInviteClick(contact) }
        viewHolder.containerView.inviteIV.setOnClickListener { onInviteClick(contact) }
    }

    // Returns false for any item that is not a ContactItemAll, even one with the same id, so
    // Groupie rebinds it.
    override fun hasSameContentAs(other: com.xwray.groupie.Item<*>): Boolean {
        return if (other is ContactItemAll) contact == other.contact else false
    }
}
