/*
 * Storage contract whose order is read back as ints but saved as Module values.
 */
package com.jalverio.organizer.mainflow.domain

interface MainRepository {

    fun getModulesOrder(): IntArray
    fun saveModulesOrder(modules: List<Module>)

}
