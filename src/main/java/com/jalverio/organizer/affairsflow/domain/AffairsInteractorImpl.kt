/*
 * Forwards every call unchanged to the injected AffairsRepository. It adds no logic, caching or
 * threading of its own, so the choice of dispatcher and the handling of errors are left to the
 * repository and its callers.
 */
package com.jalverio.organizer.affairsflow.domain

import com.jalverio.organizer.affairs.domain.AffairWithItemsAndReminderId
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow

class AffairsInteractorImpl @Inject constructor(
    private val affairsRepository: AffairsRepository
) : AffairsInteractor {
    /**
     * The Flow is returned untouched, so its collection, cancellation and re-emission all follow
     * the repository's Flow.
     */
    override fun getAffairs(active: Boolean): Flow<List<AffairWithItemsAndReminderId>> {
        return affairsRepository.getAffairs(active)
    }

    override suspend fun copyAffair(affairId: Long): Long {
        return affairsRepository.copyAffair(affairId)
    }

    override suspend fun completeAffair(affairId: Long) {
        affairsRepository.completeAffair(affairId)
    }

    override suspend fun deleteAffair(affairId: Long) {
        affairsRepository.deleteAffair(affairId)
    }

    override suspend fun getReminderId(affairReminderId: Long): Long {
        return affairsRepository.getReminderId(affairReminderId)
    }
}
