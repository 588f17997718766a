/*
 * Lists what the OutboxTaskEditFragment component takes from its parent: a Context, the reachable
 * screens, the task interactor, the image generation use case, the contact channel, the task ids
 * and the default error handler. OutboxTaskFlowComponent supplies these by implementing this
 * interface.
 */
package com.jalverio.organizer.outboxtaskflow.di

import android.content.Context
import com.jalverio.organizer.common.di.ScreenDependencies
import com.jalverio.organizer.common.presentation.DefaultErrorHandler
import com.jalverio.organizer.contacts.presentation.ContactChannel
import com.jalverio.organizer.outboxtaskflow.domain.OutboxTaskIds
import com.jalverio.organizer.outboxtaskflow.domain.OutboxTaskInteractor
import com.jalverio.organizer.outboxtaskflow.presentation.OutboxTaskFlowReachableScreens
import com.jalverio.organizer.tasks.domain.OutboxTaskImageGenerationUseCase

interface OutboxTaskEditDependencies : ScreenDependencies {

    fun context(): Context

    fun outboxTaskFlowReachableScreens(): OutboxTaskFlowReachableScreens

    fun outboxTaskInteractor(): OutboxTaskInteractor

    fun outboxTaskImageGenerationUseCase(): OutboxTaskImageGenerationUseCase

    fun contactChannel(): ContactChannel

    fun taskIds(): OutboxTaskIds

    fun defaultErrorHandler(): DefaultErrorHandler
}
