/*
 * Lists what the inbox task flow component takes from outside instead of building itself: task
 * storage access, error handling, two task channels, the tasks API, current flow info and the
 * screens the flow can open. An instance is looked up by this interface's class in a
 * HasChildDependencies holder and given to the component builder.
 */
package com.jalverio.organizer.inboxtaskflow.di

import com.jalverio.organizer.common.data.CurrentFlowInfoHolder
import com.jalverio.organizer.common.di.FlowDependencies
import com.jalverio.organizer.common.presentation.DefaultErrorHandler
import com.jalverio.organizer.database.dao.InboxTaskDao
import com.jalverio.organizer.inboxtaskflow.presentation.InboxTaskFlowReachableScreens
import com.jalverio.organizer.tasks.data.TasksApi
import com.jalverio.organizer.tasks.data.interfacesTags.InboxTaskUpdatesChannel
import com.jalverio.organizer.tasks.data.interfacesTags.InboxTasksChangesChannel

interface InboxTaskFlowDependencies : FlowDependencies {
    fun inboxTaskDao(): InboxTaskDao
    fun defaultErrorHandler(): DefaultErrorHandler
    fun inboxTasksChangesChannel(): InboxTasksChangesChannel
    fun inboxTaskUpdatesChannel(): InboxTaskUpdatesChannel
    fun tasksApi(): TasksApi
    fun currentFlowInfoHolder(): CurrentFlowInfoHolder
    fun inboxTaskFlowReachableScreens(): InboxTaskFlowReachableScreens
}
