/*
 * Lists what the OutboxTaskFragment component takes from its parent: the reachable screens, the
 * task interactor, the update channel, the task ids and the default error handler.
 * OutboxTaskFlowComponent supplies these by implementing this interface.
 */
package com.jalverio.organizer.outboxtaskflow.di

import com.jalverio.organizer.common.di.ScreenDependencies
import com.jalverio.organizer.common.presentation.DefaultErrorHandler
import com.jalverio.organizer.outboxtaskflow.domain.OutboxTaskIds
import com.jalverio.organizer.outboxtaskflow.domain.OutboxTaskInteractor
import com.jalverio.organizer.outboxtaskflow.presentation.OutboxTaskFlowReachableScreens
import com.jalverio.organizer.tasks.data.interfacesTags.OutboxTaskUpdatesChannel

interface OutboxTaskDependencies : ScreenDependencies {
    fun outboxTaskFlowReachableScreens(): OutboxTaskFlowReachableScreens

    fun outboxTaskInteractor(): OutboxTaskInteractor

    fun outboxTaskChangeChannel(): OutboxTaskUpdatesChannel

    fun taskIds(): OutboxTaskIds

    fun defaultErrorHandler(): DefaultErrorHandler
}
