/*
 * Lists what the NotificationsService component takes from outside: an AppCompatActivity class,
 * the current flow holder, channels for inbox and outbox task changes, task updates and chat
 * updates, the token send use case and the auth interactor. The application supplies an
 * implementation through HasChildDependencies, where the injector looks it up by this interface's
 * class.
 */
package com.jalverio.organizer.notifications.di

import androidx.appcompat.app.AppCompatActivity
import com.jalverio.organizer.auth.domain.AuthInteractor
import com.jalverio.organizer.common.data.CurrentFlowInfoHolder
import com.jalverio.organizer.common.di.ComponentDependencies
import com.jalverio.organizer.notifications.domain.FirebaseTokenSendUseCase
import com.jalverio.organizer.tasks.data.interfacesTags.ChatUpdatesChannel
import com.jalverio.organizer.tasks.data.interfacesTags.InboxTaskUpdatesChannel
import com.jalverio.organizer.tasks.data.interfacesTags.InboxTasksChangesChannel
import com.jalverio.organizer.tasks.data.interfacesTags.OutboxTaskUpdatesChannel
import com.jalverio.organizer.tasks.data.interfacesTags.OutboxTasksChangesChannel

interface NotificationsServiceDependencies: ComponentDependencies {
    /**
     * Declared with out, so any AppCompatActivity subclass can be supplied.
     */
    fun activityClass(): Class<out AppCompatActivity>
    fun currentFlowInfoHolder(): CurrentFlowInfoHolder
    fun inboxTasksChangesChannel(): InboxTasksChangesChannel
    fun outboxTasksChangesChannel(): OutboxTasksChangesChannel
    fun inboxTaskUpdatesChannel(): InboxTaskUpdatesChannel
    fun chatUpdatesChannel(): ChatUpdatesChannel
    fun outboxTaskUpdatesChannel(): OutboxTaskUpdatesChannel
    fun firebaseTokenSendUseCase(): FirebaseTokenSendUseCase
    fun authInteractor(): AuthInteractor
}
