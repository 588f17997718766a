/*
 * Domain contract for loading and saving the order of main-screen modules.
 */
package com.jalverio.organizer.mainflow.domain

interface MainInteractor {

    fun getModules(): List<Module>
    fun saveModulesOrder(modules: List<Module>)

}
