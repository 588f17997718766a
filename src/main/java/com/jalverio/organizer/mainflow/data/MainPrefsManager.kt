/*
 * Keeps the module order in SharedPreferences as one int per Module, keyed by its name and holding
 * its position; loading rebuilds an array indexed by position.
 */
package com.jalverio.organizer.mainflow.data

import android.content.SharedPreferences
import androidx.core.content.edit

import com.jalverio.organizer.mainflow.domain.Module

class MainPrefsManager(
    private val prefs: SharedPreferences
) {

    fun getModulesOrder(): IntArray {
        val availableModules = Module.values()
        val modulesId = IntArray(availableModules.size)

        val orderIndexes = availableModules.mapIndexed { index, module ->
            prefs.getInt(module.name, index)
        }.toSet()

        // Stored positions are broken or duplicated: fall back to the default order
        if (orderIndexes.size != availableModules.size) {
            for (i in modulesId.indices) {
                modulesId[i] = i
            }
        } else {
            // The set keeps enum order, so index is the ordinal and module the stored position:
            // positions 2,0,1 yield [1,2,0], the ordinal at each position.
            orderIndexes.forEachIndexed { index, module ->
                modulesId[module] = index
            }
        }

        return modulesId
    }

    fun saveModulesOrder(modules: List<Module>) {
        prefs.edit { modules.forEachIndexed { index, module -> putInt(module.name, index) } }
    }

}
