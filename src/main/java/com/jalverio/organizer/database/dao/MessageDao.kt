/*
 * Room data access for messages: insert, fetch and delete, plus targeted updates of the send state
 * and the image path. getMessagePreviewList joins each message to its affair to build
 * MessagePreview rows and returns them as a Flow ordered by send date.
 */
package com.jalverio.organizer.database.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy.IGNORE
import androidx.room.Query
import com.jalverio.organizer.database.entity.Message
import com.jalverio.organizer.messages.domain.MessagePreview
import kotlinx.coroutines.flow.Flow
import org.threeten.bp.ZonedDateTime

@Dao
interface MessageDao {
    /**
     * With IGNORE, a conflicting insert returns -1 instead of a new row id.
     */
    @Insert(onConflict = IGNORE)
    suspend fun insertMessage(message: Message): Long

    @Query("SELECT * FROM message WHERE id = :messageId")
    suspend fun getMessage(messageId: Long): Message?

    @Query("SELECT message.id, message.creationDate, message.reminderTimestamp, " +
            "message.sendDate, message.text, message.wasSent, affair.category, " +
            "affair.title, message.imagePath FROM message " +
            "LEFT OUTER JOIN affair ON (affair.id = message.affairId) " +
            "WHERE message.wasSent = :wasSent ORDER BY message.sendDate")
    /**
     * The LEFT OUTER JOIN keeps messages whose affairId matches no affair; for those, category and
     * title come back null.
     */
    fun getMessagePreviewList(wasSent: Boolean): Flow<List<MessagePreview>>

    @Query("DELETE FROM message WHERE id = :messageId")
    suspend fun deleteMessage(messageId: Long)

    /**
     * Sets both columns in one statement, and passing a null date clears sendDate.
     */
    @Query("UPDATE message SET wasSent = :wasSent, sendDate = :date WHERE id = :messageId")
    suspend fun updateMessageWasSent(messageId: Long, wasSent: Boolean, date: ZonedDateTime?)

    @Query("UPDATE message SET imagePath = :imagePath WHERE id = :messageId")
    suspend fun updateMessageImagePath(messageId: Long, imagePath: String?)
}
