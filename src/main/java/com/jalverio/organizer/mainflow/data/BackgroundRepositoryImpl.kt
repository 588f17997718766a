/*
 * Implements the domain BackgroundRepository by handing both the read and the save of the
 * background index straight to BackgroundManager, with no caching or checks.
 */
package com.jalverio.organizer.mainflow.data

import com.jalverio.organizer.mainflow.domain.BackgroundRepository

import javax.inject.Inject

class BackgroundRepositoryImpl @Inject constructor(
    private val backgroundManager: BackgroundManager
) : BackgroundRepository {

    override fun getBackgroundIndex(): Int {
        return backgroundManager.getBackgroundIndex()
    }

    override fun saveBackgroundIndex(index: Int) {
        backgroundManager.saveBackgroundIndex(index)
    }

}
