package com.jalverio.organizer.database.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy.REPLACE
import androidx.room.Query
import androidx.room.Transaction
import com.jalverio.organizer.database.entity.InboxTask
import com.jalverio.organizer.database.entity.InboxTaskItem
import com.jalverio.organizer.database.model.InboxTaskWithItems
import com.jalverio.organizer.database.model.InboxTaskWithReporterAndItems

@Dao
abstract class InboxTaskDao {

    @Insert(onConflict = REPLACE)
    abstract suspend fun insertInboxTask(inboxTask: InboxTask)

    @Insert(onConflict = REPLACE)
    abstract suspend fun insertInboxTaskItems(items: List<InboxTaskItem>)

    @Query("DELETE FROM inbox_items WHERE taskId = :taskId")
    abstract suspend fun deleteInboxTaskItems(taskId: Long)

    /**
     * Stores the task (ids come from the server) and replaces its stored items with the given
     * ones.
     */
    @Transaction
    open suspend fun insertInboxTaskWithItems(taskWithItems: InboxTaskWithItems) {
        insertInboxTask(taskWithItems.task)
        deleteInboxTaskItems(taskWithItems.task.id)
        insertInboxTaskItems(taskWithItems.items.onEach { it.taskId = taskWithItems.task.id })
    }

    /**
     * The reporter comes from USERS by email; with no such row it is a user with the task's
     * reporter email and an empty name.
     */
    @Transaction
    @Query("""
        SELECT T.*, R.* FROM inbox AS T
        LEFT JOIN USERS AS R
        ON T.reporterEmail = R.email
        WHERE T.id = :taskId
        """)
    abstract suspend fun getInboxTaskWithReporterAndItems(taskId: Long): InboxTaskWithReporterAndItems
}
