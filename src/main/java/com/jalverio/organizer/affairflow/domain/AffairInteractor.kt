/*
 * Domain API for one affair: a live flow of the affair with its items, one-shot reads, saving,
 * deletion, and updates to its category, background index and item check state. Flows are exposed
 * for continuous observation, while suspend functions give single reads or writes.
 */
package com.jalverio.organizer.affairflow.domain

import com.jalverio.organizer.affairs.domain.Affair
import com.jalverio.organizer.affairs.domain.AffairReminder
import com.jalverio.organizer.affairs.domain.AffairWithItems

import kotlinx.coroutines.flow.Flow

interface AffairInteractor {

    fun getAffairWithItems(affairId: Long): Flow<AffairWithItems>

    suspend fun getAffair(id: Long): Affair

    /**
     * A negative result signals a validation failure rather than an id; the implementation returns
     * -1 and -2.
     */
    suspend fun saveAffair(affairWithItems: AffairWithItems): Long

    suspend fun deleteAffair(id: Long)

    suspend fun updateAffairCategory(affairId: Long, categoryId: Long?)

    /**
     * Returns the reminder itself, or null, despite the name.
     */
    suspend fun getReminderId(affairId: Long): AffairReminder?

    suspend fun getAffairBackgroundIndex(affairId: Long): Int

    suspend fun updateAffairBackgroundIndex(affairId: Long, backgroundIndex: Int)

    suspend fun updateAffairItem(affairId: Long, affairItemId: Long, checked: Boolean)

}
