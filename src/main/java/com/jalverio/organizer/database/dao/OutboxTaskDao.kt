/*
 * Room DAO for outbox tasks and their items. Room implements the abstract methods from their
 * annotations, and the two open @Transaction methods combine them. insertOutboxTaskWithItems saves
 * a task by local id and keeps its item rows in step with the given list.
 * insertOrUpdateOutboxTasks matches incoming tasks by publicId. The reads join OUTBOX_TASKS with
 * USERS on assignee_email, and the ones that also return items are marked @Transaction.
 */
package com.jalverio.organizer.database.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy.ABORT
import androidx.room.OnConflictStrategy.REPLACE
import androidx.room.Query
import androidx.room.Transaction
import androidx.room.Update
import com.jalverio.organizer.database.entity.OutboxTask
import com.jalverio.organizer.database.entity.OutboxTaskItem
import com.jalverio.organizer.database.model.OutboxTaskWithAssignee
import com.jalverio.organizer.database.model.OutboxTaskWithAssigneeAndItems
import com.jalverio.organizer.database.model.OutboxTaskWithItems

@Dao
abstract class OutboxTaskDao {

    /**
     * ABORT makes a conflicting insert throw; the returned row id is what
     * insertOutboxTaskWithItems gives a new task.
     */
    @Insert(onConflict = ABORT)
    abstract suspend fun insertOutboxTask(outboxTask: OutboxTask): Long

    /**
     * REPLACE overwrites an item row that has the same key.
     */
    @Insert(onConflict = REPLACE)
    abstract suspend fun insertTaskItems(tasksItems: List<OutboxTaskItem>)

    @Update(onConflict = ABORT)
    abstract suspend fun updateOutboxTask(outboxTask: OutboxTask)

    /**
     * A task with id 0 is inserted, any other is updated. Its items get the task's id; stored
     * items of the task that are not in the list are deleted. Returns the task and items as
     * stored.
     */
    @Transaction
    open suspend fun insertOutboxTaskWithItems(taskWithItems: OutboxTaskWithItems): OutboxTaskWithItems {
        // For example, a task with id 0 inserted as row 42 comes back as a copy with id 42, while
        // a task with id 7 is updated and kept as is.
        val task = if (taskWithItems.task.id == 0L) {
            taskWithItems.task.copy(id = insertOutboxTask(taskWithItems.task))
        } else {
            updateOutboxTask(taskWithItems.task)
            taskWithItems.task
        }
        // Every item is tied to the saved task's id, including a task that was just inserted.
        val items = taskWithItems.items.map { it.copy(taskId = task.id) }
        // Deletes the task's stored items whose id is not in the list, so stored 1, 2, 3 with list
        // ids 2, 3 loses 1. An empty list matches none of them, so every item of the task is
        // deleted.
        deleteTaskItems(task.id, items.map { it.id })
        insertTaskItems(items)
        // The task is returned as held in memory, while the items are read back from the table.
        return OutboxTaskWithItems(task, getOutboxTaskWithItems(task.id).items)
    }

    /**
     * Tasks are matched on publicId: a known task is updated under its local id, a new one is
     * inserted.
     */
    @Transaction
    open suspend fun insertOrUpdateOutboxTasks(tasks: List<OutboxTask>) {
        // Runs in one transaction, so an ABORT on any task rolls back the whole batch.
        tasks.forEach { task ->
            val localId = task.publicId?.let { getOutboxTaskIdBy(it) }
            // A task with a null publicId, or one whose publicId has no stored row, is inserted.
            if (localId == null) {
                insertOutboxTask(task)
            } else {
                // The incoming task takes the stored local id, so the update reaches the existing
                // row.
                updateOutboxTask(task.copy(id = localId))
            }
        }
    }

    /**
     * A null categoryId stores NULL, which removes the task's category.
     */
    @Query("UPDATE OUTBOX_TASKS SET category_id = :categoryId WHERE id = :taskId")
    abstract suspend fun updateOutboxTaskCategory(taskId: Long, categoryId: Long?)

    @Query("UPDATE OUTBOX_TASKS SET background_index = :backgroundIndex WHERE id = :taskId")
    abstract suspend fun updateOutboxTaskBackgroundIndex(taskId: Long, backgroundIndex: Int)

    @Query("DELETE FROM OUTBOX_TASKS WHERE id = :taskId")
    abstract suspend fun deleteTask(taskId: Long)

    /**
     * Returns null when no task has this publicId.
     */
    @Query("SELECT id FROM OUTBOX_TASKS WHERE public_id = :publicTaskId")
    abstract suspend fun getOutboxTaskIdBy(publicTaskId: Long): Long?

    @Query("""
        SELECT OT.*, A.* FROM OUTBOX_TASKS AS OT
        LEFT JOIN USERS AS A
        ON OT.assignee_email = A.email
        WHERE is_active != :showArchived
        """)
    /**
     * is_active != :showArchived flips the filter: true (1) returns tasks whose is_active is 0,
     * and false (0) returns tasks whose is_active is not 0. A task with no matching user still
     * appears, through the LEFT JOIN.
     */
    abstract suspend fun getOutboxTasks(showArchived: Boolean): List<OutboxTaskWithAssignee>

    @Transaction
    @Query("""
        SELECT OT.*, A.* FROM OUTBOX_TASKS AS OT
        LEFT JOIN USERS AS A
        ON OT.assignee_email = A.email
        WHERE OT.id = :taskId
        """)
    abstract suspend fun getOutboxTaskWithAssigneeAndItems(taskId: Long): OutboxTaskWithAssigneeAndItems

    @Query("""
        SELECT OT.*, A.* FROM OUTBOX_TASKS AS OT
        LEFT JOIN USERS AS A
        ON OT.assignee_email = A.email
        WHERE OT.id = :taskId
        """)
    abstract suspend fun getOutboxTaskWithAssignee(taskId: Long): OutboxTaskWithAssignee

    @Transaction
    @Query("SELECT * FROM OUTBOX_TASKS WHERE id = :taskId")
    abstract suspend fun getOutboxTaskWithItems(taskId: Long): OutboxTaskWithItems

    @Query("SELECT background_index FROM OUTBOX_TASKS WHERE id = :taskId")
    abstract suspend fun getOutboxTaskBackgroundIndex(taskId: Long): Int

    /**
     * Returns null when no task has this publicId.
     */
    @Query("SELECT * FROM OUTBOX_TASKS WHERE public_id = :publicTaskId")
    abstract suspend fun getOutboxTaskFor(publicTaskId: Long): OutboxTask?

    @Query("SELECT title FROM OUTBOX_TASKS WHERE public_id = :publicTaskId")
    abstract suspend fun getOutboxTaskTitle(publicTaskId: Long): String?

    @Query("SELECT text FROM OUTBOX_TASKS_ITEMS WHERE public_id = :publicItemId")
    abstract suspend fun getOutboxTaskItemText(publicItemId: Long): String?

    @Query("DELETE FROM OUTBOX_TASKS_ITEMS WHERE task_id = :taskId AND id NOT IN (:itemPublicIdsToKeep)")
    abstract suspend fun deleteTaskItems(taskId: Long, itemPublicIdsToKeep: List<Long>)
}
