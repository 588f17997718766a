/*
 * Lists what the tasks flow receives from its parent graph: the network API, DAOs, auth storage,
 * and shared channels and helpers. Dagger exposes only these provision methods to
 * TasksFlowComponent, and the holder found at build time must supply an implementation under this
 * interface's key.
 */
package com.jalverio.organizer.tasksflow.di

import com.jalverio.organizer.auth.data.AuthStorage
import com.jalverio.organizer.common.di.FlowDependencies
import com.jalverio.organizer.common.presentation.DefaultErrorHandler
import com.jalverio.organizer.database.dao.CategoryDao
import com.jalverio.organizer.database.dao.InboxTaskDao
import com.jalverio.organizer.database.dao.OutboxTaskDao
import com.jalverio.organizer.database.dao.UserDao
import com.jalverio.organizer.tasks.data.TasksApi
import com.jalverio.organizer.tasks.data.interfacesTags.InboxTasksChangesChannel
import com.jalverio.organizer.tasks.data.interfacesTags.OutboxTasksChangesChannel
import com.jalverio.organizer.tasks.domain.OutboxTaskImageGenerationUseCase
import com.jalverio.organizer.tasksflow.presentation.TasksFlowReachableScreens

interface TasksFlowDependencies : FlowDependencies {
    fun tasksApi(): TasksApi
    fun inboxTaskDao(): InboxTaskDao
    fun outboxTaskDao(): OutboxTaskDao
    fun userDao(): UserDao
    fun authStorage(): AuthStorage
    /**
     * This provision, defaultErrorHandler, the image-generation use case and both changes channels
     * are also declared in TaskListDependencies, so the flow graph can satisfy them from here for
     * the task list.
     */
    fun tasksFlowReachableScreens(): TasksFlowReachableScreens
    fun defaultErrorHandler(): DefaultErrorHandler
    fun outboxTaskImageGenerationUseCase(): OutboxTaskImageGenerationUseCase
    fun categoryDao(): CategoryDao
    fun outboxTasksChangesChannel(): OutboxTasksChangesChannel
    fun inboxTasksChangesChannel(): InboxTasksChangesChannel
}
