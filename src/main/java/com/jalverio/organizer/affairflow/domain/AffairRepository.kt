/*
 * Storage contract for affairs, their items, category, reminder and background index, which
 * AffairInteractorImpl calls. Reads come either as a flow that keeps emitting or as suspend
 * one-shot calls.
 */
package com.jalverio.organizer.affairflow.domain

import com.jalverio.organizer.affairs.domain.Affair
import com.jalverio.organizer.affairs.domain.AffairReminder
import com.jalverio.organizer.affairs.domain.AffairWithItems

import kotlinx.coroutines.flow.Flow

interface AffairRepository {

    fun getAffairWithItems(affairId: Long): Flow<AffairWithItems>

    suspend fun getAffair(affairId: Long): Affair

    /**
     * The interactor hands this value back as is, next to its own -1 and -2 codes, so a result of
     * -1 or -2 here would look like a validation failure to callers.
     */
    suspend fun saveAffair(affairWithItems: AffairWithItems): Long

    suspend fun deleteAffair(id: Long)

    /**
     * categoryId is nullable, so callers may pass null here.
     */
    suspend fun updateAffairCategory(
        affairId: Long,
        categoryId: Long?
    )

    suspend fun getReminderId(affairId: Long): AffairReminder?

    suspend fun getAffairBackgroundIndex(affairId: Long): Int

    suspend fun updateAffairBackgroundIndex(affairId: Long, backgroundIndex: Int)

    suspend fun updateAffairItem(affairId: Long, affairItemId: Long, checked: Boolean)
}
