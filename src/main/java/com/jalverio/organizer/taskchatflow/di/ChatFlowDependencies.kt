/*
 * Lists the shared objects that the chat, task-info and doc-view components take from their host.
 * These are networking, JSON, error handling, navigation targets, update channels, session
 * holders, the tasks API and the task DAOs. Because the interface is a component dependency, each
 * method becomes a binding inside those graphs.
 */
package com.jalverio.organizer.taskchatflow.di

import com.jalverio.organizer.auth.data.AuthHolder
import com.jalverio.organizer.auth.data.ProfileHolder
import com.jalverio.organizer.common.data.CurrentFlowInfoHolder
import com.jalverio.organizer.common.di.FlowDependencies
import com.jalverio.organizer.common.presentation.DefaultErrorHandler
import com.jalverio.organizer.contacts.presentation.ContactChannel
import com.jalverio.organizer.database.dao.InboxTaskDao
import com.jalverio.organizer.database.dao.OutboxTaskDao
import com.jalverio.organizer.taskchatflow.presentation.TaskChatFlowReachableScreens
import com.jalverio.organizer.tasks.data.TasksApi
import com.jalverio.organizer.tasks.data.interfacesTags.ChatUpdatesChannel
import com.jalverio.organizer.tasks.data.interfacesTags.InboxTasksChangesChannel
import com.squareup.moshi.Moshi

import retrofit2.Retrofit

/**
 * Hosts store an instance in their dependencies map under ChatFlowDependencies::class.java, and
 * the builders cast the stored value back to this type.
 */
interface ChatFlowDependencies : FlowDependencies {

    /**
     * ChatModule uses this Retrofit to create ChatApi.
     */
    fun retrofit(): Retrofit

    fun moshi(): Moshi

    fun defaultErrorHandler(): DefaultErrorHandler

    fun taskChatFlowReachableScreens(): TaskChatFlowReachableScreens

    fun chatUpdatesChannel(): ChatUpdatesChannel

    fun inboxTasksChangesChannel(): InboxTasksChangesChannel

    fun currentFlowInfoHolder(): CurrentFlowInfoHolder

    fun contactChannel(): ContactChannel

    fun profileHolder(): ProfileHolder

    fun authHolder(): AuthHolder

    fun taskApi(): TasksApi

    fun inboxTaskDao(): InboxTaskDao

    fun outboxTaskDao(): OutboxTaskDao
}
