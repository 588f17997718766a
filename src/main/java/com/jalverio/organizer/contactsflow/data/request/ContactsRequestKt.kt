/*
 * Flattens contacts into one ContactsRequest by pooling every email and phone number, in contact
 * order.
 */
@file:JvmName("ContactsRequestKt")

package com.jalverio.organizer.contactsflow.data.request

import com.jalverio.organizer.contactsflow.data.Contact

fun List<Contact>.toContactsRequest(): ContactsRequest {
    val emailList: MutableList<String> = mutableListOf()
    val phoneList: MutableList<String> = mutableListOf()

    // Duplicates are kept, and an empty contact list yields two empty lists.
    forEach { contact ->
        contact.emails.forEach {
            emailList += it
        }
        contact.phoneNumbers.forEach {
            phoneList += it
        }
    }

    return ContactsRequest(
        emailList = emailList,
        phoneList = phoneList
    )
}
