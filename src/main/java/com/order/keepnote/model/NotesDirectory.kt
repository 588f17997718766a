/*
 * Room entity for the directories table; the default id of 0 lets Room generate the key on insert.
 * The companion fixes three directories at ids 1, 2 and 3, each with a default name.
 */
package com.order.keepnote.model

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "directories")
data class NotesDirectory(
    @PrimaryKey(autoGenerate = true)
    val id: Long = 0L,
    val name: String = ""
) {
    companion object {

        const val ROOT_DIRECTORY_ID = 1L
        const val TRASH_DIRECTORY_ID = 2L
        const val ARCHIVE_DIRECTORY_ID = 3L

        private val DEFAULT_ROOT_DIRECTORY = NotesDirectory(ROOT_DIRECTORY_ID, "Рабочий стол")
        private val DEFAULT_TRASH_DIRECTORY = NotesDirectory(TRASH_DIRECTORY_ID, "Корзина")
        private val DEFAULT_ARCHIVE_DIRECTORY = NotesDirectory(ARCHIVE_DIRECTORY_ID, "Архив")

        /**
         * Lists the same ids as the directories in defaultDirectories.
         */
        val defaultDirectoriesIds = setOf(
            ROOT_DIRECTORY_ID,
            TRASH_DIRECTORY_ID,
            ARCHIVE_DIRECTORY_ID
        )

        val defaultDirectories = setOf(
            DEFAULT_ROOT_DIRECTORY,
            DEFAULT_TRASH_DIRECTORY,
            DEFAULT_ARCHIVE_DIRECTORY
        )
    }
}
