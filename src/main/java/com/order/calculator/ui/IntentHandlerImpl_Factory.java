/*
 * Dagger factory for IntentHandlerImpl with four dependencies: the current flow info holder, the
 * channel that reopens the reminder defer prompt, and the inbox and outbox task update channels.
 * The constructor and create only store providers. get() asks each provider once and passes the
 * results to newInstance, which calls the IntentHandlerImpl constructor directly.
 */
package com.order.calculator.ui;

import com.jalverio.organizer.common.data.CurrentFlowInfoHolder;
import com.jalverio.organizer.reminders.presentation.TransitionToReminderChannel;
import com.jalverio.organizer.tasks.data.interfacesTags.InboxTaskUpdatesChannel;
import com.jalverio.organizer.tasks.data.interfacesTags.OutboxTaskUpdatesChannel;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds a new IntentHandlerImpl on each get().
 */
public final class IntentHandlerImpl_Factory implements Factory<IntentHandlerImpl> {
  /**
   * Each provider is read only in get(), so whether the four dependencies are shared or new on
   * each call is up to these providers.
   */
  private final Provider<CurrentFlowInfoHolder> currentFlowInfoHolderProvider;

  private final Provider<TransitionToReminderChannel> transitionToReminderChannelProvider;

  private final Provider<InboxTaskUpdatesChannel> inboxTaskUpdatesChannelProvider;

  private final Provider<OutboxTaskUpdatesChannel> outboxTaskUpdatesChannelProvider;

  public IntentHandlerImpl_Factory(Provider<CurrentFlowInfoHolder> currentFlowInfoHolderProvider,
      Provider<TransitionToReminderChannel> transitionToReminderChannelProvider,
      Provider<InboxTaskUpdatesChannel> inboxTaskUpdatesChannelProvider,
      Provider<OutboxTaskUpdatesChannel> outboxTaskUpdatesChannelProvider) {
    this.currentFlowInfoHolderProvider = currentFlowInfoHolderProvider;
    this.transitionToReminderChannelProvider = transitionToReminderChannelProvider;
    this.inboxTaskUpdatesChannelProvider = inboxTaskUpdatesChannelProvider;
    this.outboxTaskUpdatesChannelProvider = outboxTaskUpdatesChannelProvider;
  }

  @Override
  public IntentHandlerImpl get() {
    // The providers are called in argument order, so a provider with side effects runs the holder
    // first and the outbox channel last.
    return newInstance(currentFlowInfoHolderProvider.get(), transitionToReminderChannelProvider.get(), inboxTaskUpdatesChannelProvider.get(), outboxTaskUpdatesChannelProvider.get());
  }

  public static IntentHandlerImpl_Factory create(
      Provider<CurrentFlowInfoHolder> currentFlowInfoHolderProvider,
      Provider<TransitionToReminderChannel> transitionToReminderChannelProvider,
      Provider<InboxTaskUpdatesChannel> inboxTaskUpdatesChannelProvider,
      Provider<OutboxTaskUpdatesChannel> outboxTaskUpdatesChannelProvider) {
    return new IntentHandlerImpl_Factory(currentFlowInfoHolderProvider, transitionToReminderChannelProvider, inboxTaskUpdatesChannelProvider, outboxTaskUpdatesChannelProvider);
  }

  /**
   * Builds the handler from ready instances without providers, and the argument order must match
   * the IntentHandlerImpl constructor.
   */
  public static IntentHandlerImpl newInstance(CurrentFlowInfoHolder currentFlowInfoHolder,
      TransitionToReminderChannel transitionToReminderChannel,
      InboxTaskUpdatesChannel inboxTaskUpdatesChannel,
      OutboxTaskUpdatesChannel outboxTaskUpdatesChannel) {
    return new IntentHandlerImpl(currentFlowInfoHolder, transitionToReminderChannel, inboxTaskUpdatesChannel, outboxTaskUpdatesChannel);
  }
}
