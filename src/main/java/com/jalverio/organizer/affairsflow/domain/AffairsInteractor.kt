/*
 * Domain contract the affair screens use to read affairs filtered by the active flag, to copy,
 * complete and delete them, and to resolve reminder ids.
 */
package com.jalverio.organizer.affairsflow.domain

import com.jalverio.organizer.affairs.domain.AffairWithItemsAndReminderId
import kotlinx.coroutines.flow.Flow

interface AffairsInteractor {
    fun getAffairs(active: Boolean): Flow<List<AffairWithItemsAndReminderId>>
    suspend fun copyAffair(affairId: Long): Long
    suspend fun completeAffair(affairId: Long)
    suspend fun deleteAffair(affairId: Long)
    suspend fun getReminderId(affairReminderId: Long): Long
}
