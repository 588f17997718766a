/*
 * Lists the objects an affair-list screen may receive from its host. AffairListComponent depends
 * on this interface. AffairsFlowComponent extends it, so the flow component itself can be handed
 * down as these dependencies.
 */
package com.jalverio.organizer.affairsflow.di

import com.jalverio.organizer.affairs.data.AffairsChangesChannel
import com.jalverio.organizer.affairs.domain.AffairImageGenerationUseCase
import com.jalverio.organizer.affairsflow.domain.AffairsInteractor
import com.jalverio.organizer.affairsflow.presentation.AffairsFlowReachableScreens
import com.jalverio.organizer.categoryselection.presentation.CategoriesHolder
import com.jalverio.organizer.common.di.ScreenDependencies
import com.jalverio.organizer.common.presentation.SearchChannel
import com.jalverio.organizer.reminders.domain.AffairReminderChangesChannel
import com.jalverio.organizer.reminders.domain.DeleteReminderUseCase

interface AffairListDependencies : ScreenDependencies {

    // Domain //
    fun affairsInteractor(): AffairsInteractor
    /**
     * Exposed so list-level code can learn of the writes that AffairsRepositoryImpl announces on
     * this channel.
     */
    fun affairsChangesChannel(): AffairsChangesChannel
    fun affairReminderChangesChannel(): AffairReminderChangesChannel
    fun deleteReminderUseCase(): DeleteReminderUseCase
    fun affairImageGenerationUseCase(): AffairImageGenerationUseCase

    // presentation //
    fun affairsFlowReachableScreens(): AffairsFlowReachableScreens
    fun searchChannel(): SearchChannel
    fun categoriesHolder(): CategoriesHolder
}
