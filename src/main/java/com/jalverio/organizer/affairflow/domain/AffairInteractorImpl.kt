/*
 * Passes each call straight to AffairRepository, except for saveAffair, which checks the input
 * first. The validation returns sentinel codes instead of throwing, so callers must check the sign
 * of the result before using it as an id. Every other method returns exactly what the repository
 * returns and adds no checks of its own.
 */
package com.jalverio.organizer.affairflow.domain

import com.jalverio.organizer.affairs.domain.Affair
import com.jalverio.organizer.affairs.domain.AffairReminder
import com.jalverio.organizer.affairs.domain.AffairWithItems

import javax.inject.Inject

import kotlinx.coroutines.flow.Flow

class AffairInteractorImpl @Inject constructor(
    private val affairRepository: AffairRepository
) : AffairInteractor {
    override fun getAffairWithItems(affairId: Long): Flow<AffairWithItems> {
        return affairRepository.getAffairWithItems(affairId)
    }

    override suspend fun getAffair(id: Long): Affair {
        return affairRepository.getAffair(id)
    }

    override suspend fun saveAffair(affairWithItems: AffairWithItems): Long {
        // The checks run in order, so an affair with an empty title and only empty items returns
        // -1, not -2. all() is true for an empty list, so an affair with no items returns -2. For
        // example, a title of "Shopping" with items "" and "" returns -2 and nothing is saved.
        return when {
            // -1: empty title
            affairWithItems.affair.title.isEmpty() -> -1L
            // -2: no item with text
            affairWithItems.items.all { it.text.isEmpty() } -> -2L
            else -> affairRepository.saveAffair(affairWithItems)
        }
    }

    override suspend fun deleteAffair(id: Long) {
        affairRepository.deleteAffair(id)
    }

    override suspend fun updateAffairCategory(affairId: Long, categoryId: Long?) {
        affairRepository.updateAffairCategory(affairId, categoryId)
    }

    override suspend fun getReminderId(affairId: Long): AffairReminder? {
        return affairRepository.getReminderId(affairId)
    }

    override suspend fun getAffairBackgroundIndex(affairId: Long): Int {
        return affairRepository.getAffairBackgroundIndex(affairId)
    }

    override suspend fun updateAffairBackgroundIndex(affairId: Long, backgroundIndex: Int) {
        affairRepository.updateAffairBackgroundIndex(affairId, backgroundIndex)
    }

    override suspend fun updateAffairItem(affairId: Long, affairItemId: Long, checked: Boolean) {
        affairRepository.updateAffairItem(affairId, affairItemId, checked)
    }
}
