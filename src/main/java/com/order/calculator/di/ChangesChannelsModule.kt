/*
 * Supplies change-notification channels to Dagger, one binding per interface type. Each provider
 * wraps a new coroutine channel in an anonymous object that implements the requested interface and
 * forwards the channel calls to it by delegation. Every channel carries only Unit, so the distinct
 * interface types are what let Dagger tell the bindings apart. With @Singleton, each component
 * hands the same instance to every injection site, so senders and receivers share one stream.
 */
package com.order.calculator.di

import com.jalverio.organizer.affairs.data.AffairsChangesChannel
import com.jalverio.organizer.messages.data.MessagesChangesChannel
import com.jalverio.organizer.reminders.domain.RemindersChangesChannel
import com.jalverio.organizer.reminders.presentation.TransitionToReminderChannel
import com.jalverio.organizer.tasks.data.interfacesTags.ChatUpdatesChannel
import com.jalverio.organizer.tasks.data.interfacesTags.InboxTaskUpdatesChannel
import com.jalverio.organizer.tasks.data.interfacesTags.InboxTasksChangesChannel
import com.jalverio.organizer.tasks.data.interfacesTags.OutboxTaskUpdatesChannel
import com.jalverio.organizer.tasks.data.interfacesTags.OutboxTasksChangesChannel
import dagger.Module
import dagger.Provides
import javax.inject.Singleton
import kotlin.jvm.JvmStatic
import kotlinx.coroutines.channels.BroadcastChannel
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.channels.ConflatedBroadcastChannel

@Module
object ChangesChannelsModule {

    /**
     * A conflated broadcast channel keeps only the latest Unit, so senders never suspend and a new
     * subscriber at once receives the last signal; two sends before a read arrive as one.
     */
    @Provides
    @Singleton
    @JvmStatic
    fun provideRemindersChangesChannel(): RemindersChangesChannel =
        @Suppress("RemoveExplicitTypeArguments")
        object : RemindersChangesChannel, BroadcastChannel<Unit> by ConflatedBroadcastChannel<Unit>() {}

    /**
     * Channel() with no capacity is a rendezvous channel: send suspends until a receiver takes the
     * Unit, and each signal reaches one receiver rather than every subscriber.
     */
    @Provides
    @Singleton
    @JvmStatic
    fun provideTransitionToReminderChannel(): TransitionToReminderChannel =
        @Suppress("RemoveExplicitTypeArguments")
        object : TransitionToReminderChannel, Channel<Unit> by Channel<Unit>() {}

    @Provides
    @Singleton
    @JvmStatic
    fun provideAffairsChangesChannel(): AffairsChangesChannel =
        @Suppress("RemoveExplicitTypeArguments")
        object : AffairsChangesChannel, BroadcastChannel<Unit> by ConflatedBroadcastChannel<Unit>() {}

    @Provides
    @Singleton
    @JvmStatic
    fun provideInboxTasksChangesChannel(): InboxTasksChangesChannel =
        @Suppress("RemoveExplicitTypeArguments")
        object : InboxTasksChangesChannel, BroadcastChannel<Unit> by ConflatedBroadcastChannel<Unit>() {}

    @Provides
    @Singleton
    @JvmStatic
    fun provideInboxTaskUpdatesChannel(): InboxTaskUpdatesChannel =
        @Suppress("RemoveExplicitTypeArguments")
        object : InboxTaskUpdatesChannel, BroadcastChannel<Unit> by ConflatedBroadcastChannel<Unit>() {}

    @Provides
    @Singleton
    @JvmStatic
    fun provideOutboxTasksChangesChannel(): OutboxTasksChangesChannel =
        @Suppress("RemoveExplicitTypeArguments")
        object : OutboxTasksChangesChannel, BroadcastChannel<Unit> by ConflatedBroadcastChannel<Unit>() {}

    @Provides
    @Singleton
    @JvmStatic
    fun provideChatUpdatesChannel(): ChatUpdatesChannel =
        @Suppress("RemoveExplicitTypeArguments")
        object : ChatUpdatesChannel, BroadcastChannel<Unit> by ConflatedBroadcastChannel<Unit>() {}

    @Provides
    @Singleton
    @JvmStatic
    fun provideOutboxTaskUpdatesChannell(): OutboxTaskUpdatesChannel =
        @Suppress("RemoveExplicitTypeArguments")
        object : OutboxTaskUpdatesChannel, BroadcastChannel<Unit> by ConflatedBroadcastChannel<Unit>() {}

    @Provides
    @Singleton
    @JvmStatic
    fun provideMessagesChangesChannel(): MessagesChangesChannel =
        @Suppress("RemoveExplicitTypeArguments")
        object : MessagesChangesChannel, BroadcastChannel<Unit> by ConflatedBroadcastChannel<Unit>() {}
}
