/*
 * Turns stored integer positions into Module constants by index and forwards saves to the
 * repository unchanged.
 */
package com.jalverio.organizer.mainflow.domain

import javax.inject.Inject

class MainInteractorImpl @Inject constructor(
    private val mainRepository: MainRepository
) : MainInteractor {

    /**
     * Each stored int indexes Module.values(), so [3, 0] yields [TASKS, MESSAGES]; any value
     * outside 0..7 throws, and reordering the enum constants changes what stored orders mean.
     */
    override fun getModules() = mainRepository.getModulesOrder()
        .map { Module.values()[it] }

    override fun saveModulesOrder(modules: List<Module>) {
        mainRepository.saveModulesOrder(modules)
    }
}
