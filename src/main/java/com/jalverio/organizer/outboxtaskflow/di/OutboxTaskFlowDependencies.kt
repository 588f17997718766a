/*
 * Declares the objects the outbox-task flow needs from whatever hosts it, as an extension of
 * FlowDependencies. Each method is an abstract provision the host must implement, so nothing here
 * creates or scopes instances. The flow's own code reaches its API, database access, channels,
 * error handling and image generation only through these methods.
 */
package com.jalverio.organizer.outboxtaskflow.di

import android.content.Context

import com.jalverio.organizer.common.data.CurrentFlowInfoHolder
import com.jalverio.organizer.common.di.FlowDependencies
import com.jalverio.organizer.common.presentation.DefaultErrorHandler
import com.jalverio.organizer.contacts.presentation.ContactChannel
import com.jalverio.organizer.database.dao.CategoryDao
import com.jalverio.organizer.database.dao.OutboxTaskDao
import com.jalverio.organizer.database.dao.UserDao
import com.jalverio.organizer.outboxtaskflow.presentation.OutboxTaskFlowReachableScreens
import com.jalverio.organizer.tasks.data.TasksApi
import com.jalverio.organizer.tasks.data.interfacesTags.OutboxTaskUpdatesChannel
import com.jalverio.organizer.tasks.data.interfacesTags.OutboxTasksChangesChannel
import com.jalverio.organizer.tasks.domain.OutboxTaskImageGenerationUseCase

interface OutboxTaskFlowDependencies : FlowDependencies {

  fun outboxTaskFlowReachableScreens(): OutboxTaskFlowReachableScreens

  fun outboxTasksChangesChannel(): OutboxTasksChangesChannel

  fun outboxTaskUpdatesChannel():OutboxTaskUpdatesChannel

  fun context(): Context

  fun defaultErrorHandler(): DefaultErrorHandler

  fun currentFlowInfoHolder(): CurrentFlowInfoHolder

  fun contactChannel(): ContactChannel

  fun tasksApi(): TasksApi

  fun outboxTaskDao(): OutboxTaskDao

  /**
   * The type is UserDao, but callers must look it up under the name assigneeDao.
   */
  fun assigneeDao(): UserDao

  fun categoryDao(): CategoryDao

  fun outboxTaskImageGenerationUseCase(): OutboxTaskImageGenerationUseCase
}
