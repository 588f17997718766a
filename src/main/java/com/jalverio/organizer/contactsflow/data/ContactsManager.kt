package com.jalverio.organizer.contactsflow.data

import android.content.ContentResolver
import android.content.Context
import android.database.Cursor
import android.net.Uri
import android.provider.ContactsContract
import androidx.collection.LongSparseArray
import androidx.collection.valueIterator
import androidx.core.net.toUri

/**
 * Reads every Data row and merges rows sharing a CONTACT_ID into one Contact per id.
 */
class ContactsManager(
    context: Context
) {

    private val contentResolver: ContentResolver = context.contentResolver
    private val projection = arrayOf(
        ContactsContract.CommonDataKinds.Phone.CONTACT_ID,
        ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME,
        ContactsContract.CommonDataKinds.Phone.PHOTO_THUMBNAIL_URI,
        ContactsContract.Data.MIMETYPE,
        ContactsContract.Data.DATA1
    )

    fun getAllContacts(): List<Contact> {
        val contacts = ArrayList<Contact>()
        createQuery()?.use { cursor ->
            val hMap = LongSparseArray<Contact>()

            // An empty cursor or a null query result gives an empty list.
            if (cursor.moveToFirst()) {

                val indexId = cursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.CONTACT_ID)
                val indexName = cursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME)
                val indexUri = cursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.PHOTO_THUMBNAIL_URI)
                val indexMimetype = cursor.getColumnIndex(ContactsContract.Data.MIMETYPE)
                val indexData1 = cursor.getColumnIndex(ContactsContract.Data.DATA1)

                while (!cursor.isAfterLast) {
                    val id = cursor.getLong(indexId)
                    val image =
                        cursor.getString(indexUri)?.toUri()
                    // The Data table returns one row per phone, email or other item, so the same
                    // id repeats. The map keeps one Contact per id.
                    var contact = hMap[id]

                    if (contact != null) {
                        // An earlier row may have left the name empty, so this row's display name
                        // is tried.
                        if (contact.name.isEmpty()) {
                            try {
                                contact.name = cursor.getString(indexName)
                            } catch (e: Exception) { }
                        }

                        if (contact == null) {
                            contact = createContact(id, cursor, indexName, image)
                            hMap.put(id, contact)
                        }
                    } else {
                        contact = createContact(id, cursor, indexName, image)
                        hMap.put(id, contact)

                    }
                    // Only phone and email rows add data. Rows of other MIME types only create or
                    // name the contact.
                    when (cursor.getString(indexMimetype)) {
                        ContactsContract.CommonDataKinds.Phone.CONTENT_ITEM_TYPE -> {
                            val num = cursor.getString(indexData1)?.let {
                                // Keeps digits only, and a leading 8 becomes 7. For example, "8
                                // (916) 123-45-67" becomes "+79161234567".
                                var clearNumber = it.filter { char -> char.isDigit() }
                                if (clearNumber.startsWith("8")) {
                                    clearNumber = clearNumber.replaceFirst("8", "7")
                                }
                                clearNumber
                            }
                            if (!num.isNullOrEmpty()) contact.phoneNumbers += "+$num"
                        }

                        ContactsContract.CommonDataKinds.Email.CONTENT_ITEM_TYPE -> {
                            val mail = cursor.getString(indexData1)
                            if (mail != null) contact.emails += mail
                        }
                    }

                    // Falls back to the first email, then the first phone. The name stays empty if
                    // the contact has neither yet.
                    if (contact.name.isEmpty()) {
                        contact.name =
                            contact.emails.getOrNull(0)
                                ?: contact.phoneNumbers.getOrNull(0)
                                    ?: ""
                    }

                    cursor.moveToNext()
                }

                for (value in hMap.valueIterator()) {
                    contacts.add(value)
                }
            }
        }
        // Drops contacts that ended with no name, email or phone.
        return contacts.filter { it.name != "" }
    }

    private fun createQuery(): Cursor? {
        return contentResolver.query(
            ContactsContract.Data.CONTENT_URI,
            projection,
            null,
            null,
            ContactsContract.CommonDataKinds.Phone.CONTACT_ID
        )
    }

    /**
     * Reading the name can throw. The empty name it falls back to can be filled by a later row or
     * the fallback.
     */
    private fun createContact(id: Long, cursor: Cursor, indexName: Int, img: Uri?): Contact {
        return try {
            Contact(id, cursor.getString(indexName), photoThumbnailUri = img)
        } catch (e: Exception) {
            Contact(id, "", photoThumbnailUri = img)
        }
    }
}
