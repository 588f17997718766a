/*
 * Renders an affair's title and item texts into an image file. It reads one snapshot of the affair
 * and its items from the DAO, then runs the generator on the computation dispatcher. The date on
 * the image is the current time, not any time stored with the affair.
 */
package com.jalverio.organizer.affairflow.domain

import com.jalverio.organizer.affairs.domain.AffairImageGenerationUseCase
import com.jalverio.organizer.common.di.Coroutines
import com.jalverio.organizer.database.dao.AffairDao
import com.jalverio.organizer.listimage.data.DataRepresentation
import com.jalverio.organizer.listimage.data.ListImageGenerator

import java.io.File

import javax.inject.Inject

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.withContext

import org.threeten.bp.Instant

class AffairImageGenerationUseCaseImpl @Inject constructor(
        @Coroutines.ComputationDispatcher private val computationDispatcher: CoroutineDispatcher,
        private val affairDao: AffairDao,
        private val listImageGenerator: ListImageGenerator
) : AffairImageGenerationUseCase {

    override suspend fun execute(affairId: Long): File {
        // first() suspends until the flow emits, takes that one value and stops collecting; a flow
        // that completes without emitting makes it throw NoSuchElementException.
        val affairWithItems = affairDao.getAffairWithItems(affairId).first()
        // Only the image generation runs on the computation dispatcher; the read above stays on
        // the caller's context.
        return withContext(computationDispatcher) {
            listImageGenerator.generateImage(
                    DataRepresentation(
                            title = affairWithItems.affair.title,
                            date = Instant.now(),
                            list = affairWithItems.items.map { it.text }
                    )
            )
        }
    }
}
