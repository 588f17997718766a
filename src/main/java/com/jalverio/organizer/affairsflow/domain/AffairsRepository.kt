/*
 * Data-layer contract that mirrors AffairsInteractor method for method; the flow's DI module binds
 * it to AffairsRepositoryImpl in per-flow scope.
 */
package com.jalverio.organizer.affairsflow.domain

import com.jalverio.organizer.affairs.domain.AffairWithItemsAndReminderId
import kotlinx.coroutines.flow.Flow

interface AffairsRepository {
    fun getAffairs(active: Boolean): Flow<List<AffairWithItemsAndReminderId>>
    suspend fun copyAffair(affairId: Long): Long
    suspend fun completeAffair(affairId: Long)
    suspend fun deleteAffair(affairId: Long)
    suspend fun getReminderId(affairReminderId: Long): Long
}
