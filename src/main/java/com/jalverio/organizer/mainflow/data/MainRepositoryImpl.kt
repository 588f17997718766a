/*
 * Implements the domain MainRepository by passing module-order reads and saves to
 * MainPrefsManager, so the loaded array maps each position to a Module ordinal.
 */
package com.jalverio.organizer.mainflow.data

import com.jalverio.organizer.mainflow.domain.MainRepository
import com.jalverio.organizer.mainflow.domain.Module

import javax.inject.Inject

class MainRepositoryImpl @Inject constructor(
    private val mainPrefsManager: MainPrefsManager
) : MainRepository {

    override fun getModulesOrder(): IntArray {
        return mainPrefsManager.getModulesOrder()
    }

    override fun saveModulesOrder(modules: List<Module>) {
        mainPrefsManager.saveModulesOrder(modules)
    }
}
