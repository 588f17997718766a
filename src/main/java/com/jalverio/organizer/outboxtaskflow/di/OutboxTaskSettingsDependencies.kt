/*
 * Declares what the settings screen's component expects from its parent, beyond
 * ScreenDependencies. OutboxTaskSettingsComponent takes it as its only dependency source, so every
 * object the fragment injects must come from here or from CoroutinesModule.
 */
package com.jalverio.organizer.outboxtaskflow.di

import com.jalverio.organizer.categoryselection.domain.CategoriesInteractor
import com.jalverio.organizer.common.di.ScreenDependencies
import com.jalverio.organizer.common.presentation.DefaultErrorHandler
import com.jalverio.organizer.outboxtaskflow.domain.OutboxTaskIds
import com.jalverio.organizer.outboxtaskflow.domain.OutboxTaskInteractor
import com.jalverio.organizer.tasks.domain.OutboxTaskImageGenerationUseCase

interface OutboxTaskSettingsDependencies : ScreenDependencies {

  fun categoriesInteractor(): CategoriesInteractor

  fun taskIds(): OutboxTaskIds

  fun outboxTaskInteractor(): OutboxTaskInteractor

  fun defaultErrorHandler(): DefaultErrorHandler

  fun outboxTaskImageGenerationUseCase(): OutboxTaskImageGenerationUseCase
}
