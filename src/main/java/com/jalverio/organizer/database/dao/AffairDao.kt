/*
 * Declares the queries and writes for affairs, their checklist items and their reminder links,
 * plus three transactional methods built on them. insertAffairWithItems is the write path for an
 * affair with its items: it picks insert or update by the affair's id, then prunes and upserts the
 * items. copyAffair reads an affair once and feeds a zero-id copy back through that same path.
 * deleteAffair removes items, links and the affair row in turn. AffairDao_Impl implements the
 * abstract members and runs each open body inside one database transaction.
 */
package com.jalverio.organizer.database.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy.ABORT
import androidx.room.OnConflictStrategy.REPLACE
import androidx.room.Query
import androidx.room.Transaction
import androidx.room.Update
import com.jalverio.organizer.database.entity.Affair
import com.jalverio.organizer.database.entity.AffairItem
import com.jalverio.organizer.database.entity.AffairReminder
import com.jalverio.organizer.database.model.AffairWithItems
import com.jalverio.organizer.database.model.AffairWithItemsAndReminderId
import kotlinx.coroutines.flow.Flow

@Dao
abstract class AffairDao {

    /**
     * Affairs with their items; affairReminderId is the id of the affair's first reminder link,
     * or null. The Flow emits again whenever the affair, item or link tables change.
     */
    @Transaction
    @Query("SELECT affair.*, (SELECT affairreminder.id FROM affairreminder " +
            "WHERE affairreminder.affairId = affair.id LIMIT 1) AS affairReminderId " +
            "FROM affair WHERE affair.isActive = :active")
    abstract fun getAffairWithItemsAndReminderIdList(active: Boolean): Flow<List<AffairWithItemsAndReminderId>>

    /**
     * Re-emits on changes to the affair or item tables; the Once variant below reads a single
     * snapshot, as copyAffair needs inside its transaction.
     */
    @Transaction
    @Query("SELECT * FROM affair WHERE id = :affairId")
    abstract fun getAffairWithItems(affairId: Long): Flow<AffairWithItems>

    @Transaction
    @Query("SELECT * FROM affair WHERE id = :affairId")
    abstract suspend fun getAffairWithItemsOnce(affairId: Long): AffairWithItems

    @Query("SELECT * FROM affair WHERE id = :affairId")
    abstract suspend fun getAffair(affairId: Long): Affair

    @Query("SELECT title FROM affair WHERE id = :affairId")
    abstract suspend fun getAffairTitle(affairId: Long): String

    /**
     * With ABORT, inserting an id that is already stored throws instead of overwriting; an id of 0
     * becomes a new row whose generated id is returned.
     */
    @Insert(onConflict = ABORT)
    abstract suspend fun insertAffair(affair: Affair): Long

    @Update(onConflict = REPLACE)
    abstract suspend fun updateAffair(affair: Affair)

    /**
     * REPLACE lets items that keep their id overwrite their stored row, while items with id 0 get
     * fresh ids.
     */
    @Insert(onConflict = REPLACE)
    abstract suspend fun insertAffairItems(items: List<AffairItem>)

    /**
     * With an empty keep list, SQLite treats NOT IN () as true, so every item of the affair is
     * deleted.
     */
    @Query("DELETE FROM affair_items WHERE affair_id = :affairId AND id NOT IN (:itemIdsToKeep)")
    abstract suspend fun deleteAffairItems(affairId: Long, itemIdsToKeep: List<Long>)

    /**
     * An affair with id 0 is inserted, any other is updated. Its items get the affair's id; stored
     * items of the affair that are not in the list are deleted. Returns the affair's id.
     */
    @Transaction
    open suspend fun insertAffairWithItems(affairWithItems: AffairWithItems): Long {
        val affair = affairWithItems.affair
        // Example: an affair with id 0 goes through insertAffair and the new id, say 7, is used
        // below; an affair with id 5 is updated and 5 is kept.
        val affairId = if (affair.id == 0L) {
            insertAffair(affair)
        } else {
            updateAffair(affair)
            affair.id
        }
        // onEach sets affairId on the item objects themselves, so new items of a new affair point
        // at the id just created before they are written.
        val items = affairWithItems.items.onEach { it.affairId = affairId }
        // Deleting before the upsert removes items dropped from the list while keeping the listed
        // ids for replacement. Example: stored ids 10, 11 and 12 with list ids 10 and 0 delete 11
        // and 12; the insert then replaces 10 and adds one new row.
        deleteAffairItems(affairId, items.map { it.id })
        insertAffairItems(items)
        return affairId
    }

    /**
     * Stores a new affair with the title, category, state, background and items of the given one.
     * Returns the new affair's id.
     */
    @Transaction
    open suspend fun copyAffair(affairId: Long): Long {
        val original = getAffairWithItemsOnce(affairId)
        return insertAffairWithItems(
            AffairWithItems(
                affair = original.affair.copy(id = 0),
                items = original.items.map { it.copy(id = 0) }
            )
        )
    }

    @Query("UPDATE affair SET isActive = :isActive WHERE id = :affairId")
    abstract suspend fun updateAffairActiveStatus(affairId: Long, isActive: Boolean)

    /**
     * Runs the same update as updateAffairActiveStatus; both use one shared statement in
     * AffairDao_Impl.
     */
    @Query("UPDATE affair SET isActive = :isActive WHERE id = :affairId")
    abstract suspend fun updateAffairIsActive(affairId: Long, isActive: Boolean)

    /**
     * A null categoryId clears the affair's category.
     */
    @Query("UPDATE affair SET category = :categoryId WHERE id = :affairId")
    abstract suspend fun updateAffairCategory(affairId: Long, categoryId: Long?)

    @Query("SELECT backgroundIndex FROM affair WHERE id = :affairId")
    abstract suspend fun getAffairBackgroundIndex(affairId: Long): Int

    @Query("UPDATE affair SET backgroundIndex = :backgroundIndex WHERE id = :affairId")
    abstract suspend fun updateAffairBackgroundIndex(affairId: Long, backgroundIndex: Int)

    @Query("UPDATE affair_items SET checked = :checked WHERE id = :itemId")
    abstract suspend fun updateAffairItemChecked(itemId: Long, checked: Boolean)

    /**
     * COUNT always yields one row, so an affair with no unchecked items, or an unknown id, gives
     * 0.
     */
    @Query("SELECT COUNT(*) FROM affair_items WHERE affair_id = :affairId AND checked = 0")
    abstract suspend fun getAffairUncheckedItemsCount(affairId: Long): Long

    @Query("DELETE FROM affair_items WHERE affair_id = :affairId")
    abstract suspend fun deleteAllAffairItems(affairId: Long)

    @Query("DELETE FROM affairreminder WHERE affairId = :affairId")
    abstract suspend fun deleteAffairReminders(affairId: Long)

    @Query("DELETE FROM affair WHERE id = :affairId")
    abstract suspend fun deleteAffairRow(affairId: Long)

    /**
     * Deletes the affair with its items and its reminder links; the reminders themselves stay.
     */
    @Transaction
    open suspend fun deleteAffair(affairId: Long) {
        // The three deletes share one transaction, so a failure in any of them leaves the affair,
        // its items and its links in place.
        deleteAllAffairItems(affairId)
        deleteAffairReminders(affairId)
        deleteAffairRow(affairId)
    }

    /**
     * Null when the affair has no reminder link.
     */
    @Query("SELECT * FROM affairreminder WHERE affairId = :affairId LIMIT 1")
    abstract suspend fun getAffairReminder(affairId: Long): AffairReminder?

    @Query("SELECT reminderId FROM affairreminder WHERE id = :affairReminderId LIMIT 1")
    abstract suspend fun getReminderId(affairReminderId: Long): Long

    @Query("SELECT description FROM reminder WHERE id = :reminderId")
    abstract suspend fun getReminderContent(reminderId: Long): String
}
