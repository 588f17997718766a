/*
 * Lists what the affair settings screen's component needs from its parent: the affair id plus the
 * interactors, use cases and reminder channel it works with. The builder module looks this up by
 * this interface's class and casts the result to it. Whatever object is stored under that key must
 * therefore implement every method here.
 */
package com.jalverio.organizer.affairflow.di

import com.jalverio.organizer.affairflow.domain.AffairInteractor
import com.jalverio.organizer.affairflow.presentation.AffairFlowReachableScreens
import com.jalverio.organizer.affairs.domain.AffairImageGenerationUseCase
import com.jalverio.organizer.categoryselection.domain.CategoriesInteractor
import com.jalverio.organizer.common.di.ScreenDependencies
import com.jalverio.organizer.reminders.domain.AffairReminderChangesChannel
import com.jalverio.organizer.reminders.domain.DeleteReminderUseCase

interface AffairSettingsDependencies : ScreenDependencies {

    fun affairId(): Long

    fun affairFlowReachableScreens(): AffairFlowReachableScreens

    fun affairInteractor(): AffairInteractor

    fun categoriesInteractor(): CategoriesInteractor

    fun affairImageGenerationUseCase(): AffairImageGenerationUseCase

    fun affairReminderChangesChannel(): AffairReminderChangesChannel

    fun deleteReminderUseCase(): DeleteReminderUseCase
}
