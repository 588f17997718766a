/*
 * Backs the affair repository with AffairDao, mapping database entities to domain types on reads
 * and domain objects to entities on save. Every write goes to the DAO first and then sends Unit on
 * one or more channels so that listeners learn of the change, while reads send nothing. Saves and
 * item updates signal both the affairs-changes and affair-updates channels, deletes and category
 * changes signal only the former, and background-index changes signal only the background channel.
 */
package com.jalverio.organizer.affairflow.data

import com.jalverio.organizer.affairflow.domain.AffairBackgroundChangeChannel
import com.jalverio.organizer.affairflow.domain.AffairRepository
import com.jalverio.organizer.affairs.data.AffairsChangesChannel
import com.jalverio.organizer.affairs.domain.Affair
import com.jalverio.organizer.affairs.domain.AffairReminder
import com.jalverio.organizer.affairs.domain.AffairWithItems
import com.jalverio.organizer.database.dao.AffairDao
import com.jalverio.organizer.database.mapper.toAffair
import com.jalverio.organizer.database.mapper.toAffairWithItems
import com.jalverio.organizer.database.mapper.toEntity

import javax.inject.Inject

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

class AffairRepositoryImpl @Inject constructor(
    private val affairDao: AffairDao,
    private val affairsChangesChannel: AffairsChangesChannel,
    private val affairUpdatesChannel: AffairUpdatesChannel,
    private val affairBackgroundChangeChannel: AffairBackgroundChangeChannel,
) : AffairRepository {

    override fun getAffairWithItems(affairId: Long): Flow<AffairWithItems> {
        // Each value the DAO flow emits is mapped, so collectors get a fresh AffairWithItems every
        // time the DAO emits again.
        return affairDao.getAffairWithItems(affairId).map { it.toAffairWithItems() }
    }

    override suspend fun getAffair(affairId: Long): Affair {
        return affairDao.getAffair(affairId).toAffair()
    }

    override suspend fun saveAffair(affairWithItems: AffairWithItems): Long {
        // Channels are signalled only after the insert returns, so a failing insert sends nothing
        // and the caller gets the id the DAO produced.
        val id = affairDao.insertAffairWithItems(affairWithItems.toEntity())
        affairsChangesChannel.send(Unit)
        affairUpdatesChannel.send(Unit)
        return id
    }

    override suspend fun deleteAffair(id: Long) {
        affairDao.deleteAffair(id)
        affairsChangesChannel.send(Unit)
    }

    override suspend fun updateAffairCategory(affairId: Long, categoryId: Long?) {
        affairDao.updateAffairCategory(affairId, categoryId)
        affairsChangesChannel.send(Unit)
    }

    override suspend fun getReminderId(affairId: Long): AffairReminder? {
        // Returns null when the affair has no reminder link; otherwise a second query loads the
        // content by the linked reminder id.
        val affairReminderEntity = affairDao.getAffairReminder(affairId) ?: return null
        val content = affairDao.getReminderContent(affairReminderEntity.reminderId)
        return AffairReminder(affairReminderEntity.id, affairReminderEntity.reminderId, content)
    }

    override suspend fun getAffairBackgroundIndex(affairId: Long): Int {
        return affairDao.getAffairBackgroundIndex(affairId)
    }

    override suspend fun updateAffairBackgroundIndex(
        affairId: Long,
        backgroundIndex: Int
    ) {
        affairDao.updateAffairBackgroundIndex(affairId, backgroundIndex)
        // Only the background channel is signalled here, not the affairs channels.
        affairBackgroundChangeChannel.send(Unit)
    }

    override suspend fun updateAffairItem(affairId: Long, affairItemId: Long, checked: Boolean) {
        // The item is written before counting, so the count includes its new state; for example,
        // unchecking one item of a fully checked affair gives a count of 1 and makes the affair
        // active again.
        affairDao.updateAffairItemChecked(affairItemId, checked)
        // The affair stays active while any of its items is still unchecked
        val activeItems = affairDao.getAffairUncheckedItemsCount(affairId).toInt()
        affairDao.updateAffairIsActive(affairId, activeItems > 0)
        affairsChangesChannel.send(Unit)
        affairUpdatesChannel.send(Unit)
    }
}
