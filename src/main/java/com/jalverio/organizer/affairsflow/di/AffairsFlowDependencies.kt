/*
 * Lists what the affairs flow needs from its host: DAOs, change channels, reminder and image use
 * cases, and screen navigation. AffairsFlowComponent takes these as its component dependency. Its
 * modules must derive from them whatever else the list screens ask for, such as AffairsInteractor.
 */
package com.jalverio.organizer.affairsflow.di

import com.jalverio.organizer.affairs.data.AffairsChangesChannel
import com.jalverio.organizer.affairs.domain.AffairImageGenerationUseCase
import com.jalverio.organizer.affairsflow.presentation.AffairsFlowReachableScreens
import com.jalverio.organizer.common.di.FlowDependencies
import com.jalverio.organizer.database.dao.AffairDao
import com.jalverio.organizer.database.dao.CategoryDao
import com.jalverio.organizer.reminders.domain.AffairReminderChangesChannel
import com.jalverio.organizer.reminders.domain.DeleteReminderUseCase

interface AffairsFlowDependencies : FlowDependencies {

    // Domain //
    fun affairDao(): AffairDao
    fun categoryDao(): CategoryDao
    fun affairsChangesChannel(): AffairsChangesChannel
    fun affairReminderChangesChannel(): AffairReminderChangesChannel
    fun affairImageGenerationUseCase(): AffairImageGenerationUseCase
    fun deleteReminderUseCase(): DeleteReminderUseCase

    // presentation //
    fun affairsFlowReachableScreens(): AffairsFlowReachableScreens
}
