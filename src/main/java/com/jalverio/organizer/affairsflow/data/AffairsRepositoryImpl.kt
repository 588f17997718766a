/*
 * Reads affairs from AffairDao and changes them through it. After each successful write it sends
 * Unit on the shared AffairsChangesChannel so other parts can react. Reads return a Flow of mapped
 * domain objects. Writes are suspend calls that finish the DAO call before the notification goes
 * out.
 */
package com.jalverio.organizer.affairsflow.data

import com.jalverio.organizer.affairs.data.AffairsChangesChannel
import com.jalverio.organizer.affairs.domain.AffairWithItemsAndReminderId
import com.jalverio.organizer.affairsflow.domain.AffairsRepository
import com.jalverio.organizer.database.dao.AffairDao
import com.jalverio.organizer.database.mapper.toAffairWithItemsAndReminderId
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

class AffairsRepositoryImpl @Inject constructor(
    private val affairDao: AffairDao,
    private val affairsChangesChannel: AffairsChangesChannel,
) : AffairsRepository {

    /**
     * Each list the DAO flow emits is converted item by item into the domain type, so the result
     * emits a new list whenever the DAO flow does.
     */
    override fun getAffairs(active: Boolean): Flow<List<AffairWithItemsAndReminderId>> {
        return affairDao.getAffairWithItemsAndReminderIdList(
            active
        ).map { list ->
            list.map { it.toAffairWithItemsAndReminderId() }
        }
    }

    override suspend fun copyAffair(affairId: Long): Long {
        val copiedAffairId = affairDao.copyAffair(affairId)
        // Sent only after the copy returns; if the DAO call throws, no change is announced.
        affairsChangesChannel.send(Unit)
        return copiedAffairId
    }

    override suspend fun completeAffair(affairId: Long) {
        // Completing only sets the active flag to false, the same value getAffairs passes to the
        // DAO.
        affairDao.updateAffairActiveStatus(affairId, false)
        affairsChangesChannel.send(Unit)
    }

    override suspend fun deleteAffair(affairId: Long) {
        affairDao.deleteAffair(affairId)
        affairsChangesChannel.send(Unit)
    }

    /**
     * This is a read-only lookup, so nothing is sent on the channel.
     */
    override suspend fun getReminderId(affairReminderId: Long): Long {
        return affairDao.getReminderId(affairReminderId)
    }

}
