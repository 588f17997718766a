/*
 * Lists what a parent must supply, on top of FlowDependencies, to build AffairFlowComponent. That
 * covers the reachable screens, the affair and category DAOs, the image generation and reminder
 * deletion use cases, and the channels that carry reminder and affair changes. The flow component
 * passes the reachable screens on to child screens through AffairDependencies.
 */
package com.jalverio.organizer.affairflow.di

import com.jalverio.organizer.affairflow.presentation.AffairFlowReachableScreens
import com.jalverio.organizer.affairs.data.AffairsChangesChannel
import com.jalverio.organizer.affairs.domain.AffairImageGenerationUseCase
import com.jalverio.organizer.common.di.FlowDependencies
import com.jalverio.organizer.database.dao.AffairDao
import com.jalverio.organizer.database.dao.CategoryDao
import com.jalverio.organizer.reminders.domain.AffairReminderChangesChannel
import com.jalverio.organizer.reminders.domain.DeleteReminderUseCase

interface AffairFlowDependencies : FlowDependencies {

    fun affairFlowReachableScreens(): AffairFlowReachableScreens

    fun affairDao(): AffairDao

    fun categoryDao(): CategoryDao

    fun affairImageGenerationUseCase(): AffairImageGenerationUseCase

    fun deleteReminderUseCase(): DeleteReminderUseCase

    fun affairReminderChangesChannel(): AffairReminderChangesChannel

    fun affairsChangesChannel(): AffairsChangesChannel
}
