/*
 * Suspending contract that builds an image file for an affair id.
 */
package com.jalverio.organizer.affairs.domain

import java.io.File

interface AffairImageGenerationUseCase {
    suspend fun execute(affairId: Long): File
}
