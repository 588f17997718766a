/*
 * Lists what a TaskListComponent may pull from its parent. Dagger exposes only these provision
 * methods to the child graph, so anything the list needs from outside must be added here and be
 * providable by the implementer, which in this flow is TasksFlowComponent.
 */
package com.jalverio.organizer.tasksflow.di

import com.jalverio.organizer.categoryselection.presentation.CategoriesChannel
import com.jalverio.organizer.common.di.ScreenDependencies
import com.jalverio.organizer.common.presentation.DefaultErrorHandler
import com.jalverio.organizer.common.presentation.SearchChannel
import com.jalverio.organizer.tasks.data.interfacesTags.InboxTasksChangesChannel
import com.jalverio.organizer.tasks.data.interfacesTags.OutboxTasksChangesChannel
import com.jalverio.organizer.tasks.domain.OutboxTaskImageGenerationUseCase
import com.jalverio.organizer.tasksflow.domain.TasksInteractor
import com.jalverio.organizer.tasksflow.presentation.TasksFlowReachableScreens

interface TaskListDependencies : ScreenDependencies {
    /**
     * In the tasks flow this is the flow-scoped interactor, so the list shares one instance per
     * flow.
     */
    fun tasksInteractor(): TasksInteractor
    fun outboxTaskImageGenerationUseCase(): OutboxTaskImageGenerationUseCase
    fun searchChannel(): SearchChannel
    fun defaultErrorHandler(): DefaultErrorHandler
    fun categoriesChannel(): CategoriesChannel
    fun tasksFlowReachableScreens(): TasksFlowReachableScreens
    fun outboxTasksChangesChannel(): OutboxTasksChangesChannel
    fun inboxTasksChangesChannel(): InboxTasksChangesChannel
}
