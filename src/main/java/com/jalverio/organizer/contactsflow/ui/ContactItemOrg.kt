/*
 * Display-only Groupie row for a contact. It shows the circular-cropped thumbnail, with the
 * placeholder icon as a fallback, and the name; bind attaches no click handlers.
 */
package com.jalverio.organizer.contactsflow.ui

import com.jalverio.organizer.contactsflow.R
import com.jalverio.organizer.contactsflow.data.Contact
import com.bumptech.glide.Glide
import com.xwray.groupie.kotlinandroidextensions.GroupieViewHolder
import com.xwray.groupie.kotlinandroidextensions.Item
import kotlinx.android.synthetic.main.item_contact_org.view.*

class ContactItemOrg(
    val contact: Contact,
    private val onInviteClick: ((Contact) -> Unit)? = null
) : Item(contact.id) {

    override fun getLayout(): Int = R.layout.item_contact_org

    override fun bind(viewHolder: GroupieViewHolder, position: Int) {
        Glide.with(viewHolder.itemView).load(contact.photoThumbnailUri)
            .placeholder(R.drawable.ic_account_24dp)
            .circleCrop()
            .into(viewHolder.containerView.avatarIV)
        viewHolder.containerView.nameTV.text = contact.name
    }

    // Any other item type compares as different content, even when it was built from the same
    // contact id. Groupie then rebinds the row instead of treating it as unchanged.
    override fun hasSameContentAs(other: com.xwray.groupie.Item<*>): Boolean {
        return if (other is ContactItemOrg) contact == other.contact else false
    }
}
