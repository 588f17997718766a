/*
 * Produces ReminderPresenter instances from five providers: a Long reminder id, a coroutine
 * context, a flow router, the reminder interactor and the current-reminder change channel. get()
 * resolves each provider on every call, in that order, and forwards the values through newInstance
 * to the presenter's constructor, so no presenter is kept here.
 */
package com.jalverio.organizer.reminderflow.presentation;

import com.jalverio.organizer.common.presentation.FlowRouter;
import com.jalverio.organizer.reminderflow.domain.CurrentReminderChangesChannel;
import com.jalverio.organizer.reminderflow.domain.ReminderInteractor;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlin.coroutines.CoroutineContext;

public final class ReminderPresenter_Factory implements Factory<ReminderPresenter> {
  /**
   * This is the only Long provider here, so unlike the edit presenter factory, same-typed ids
   * cannot be swapped by mistake.
   */
  private final Provider<Long> reminderIdProvider;

  private final Provider<CoroutineContext> foregroundContextProvider;

  private final Provider<FlowRouter> flowRouterProvider;

  private final Provider<ReminderInteractor> reminderInteractorProvider;

  private final Provider<CurrentReminderChangesChannel> currentReminderChangesChannelProvider;

  public ReminderPresenter_Factory(Provider<Long> reminderIdProvider,
      Provider<CoroutineContext> foregroundContextProvider, Provider<FlowRouter> flowRouterProvider,
      Provider<ReminderInteractor> reminderInteractorProvider,
      Provider<CurrentReminderChangesChannel> currentReminderChangesChannelProvider) {
    this.reminderIdProvider = reminderIdProvider;
    this.foregroundContextProvider = foregroundContextProvider;
    this.flowRouterProvider = flowRouterProvider;
    this.reminderInteractorProvider = reminderInteractorProvider;
    this.currentReminderChangesChannelProvider = currentReminderChangesChannelProvider;
  }

  /**
   * Unboxes the Long from reminderIdProvider into a long parameter; a null id throws a
   * NullPointerException before the presenter is created.
   */
  @Override
  public ReminderPresenter get() {
    return newInstance(reminderIdProvider.get(), foregroundContextProvider.get(), flowRouterProvider.get(), reminderInteractorProvider.get(), currentReminderChangesChannelProvider.get());
  }

  public static ReminderPresenter_Factory create(Provider<Long> reminderIdProvider,
      Provider<CoroutineContext> foregroundContextProvider, Provider<FlowRouter> flowRouterProvider,
      Provider<ReminderInteractor> reminderInteractorProvider,
      Provider<CurrentReminderChangesChannel> currentReminderChangesChannelProvider) {
    return new ReminderPresenter_Factory(reminderIdProvider, foregroundContextProvider, flowRouterProvider, reminderInteractorProvider, currentReminderChangesChannelProvider);
  }

  /**
   * Builds directly from values that are already resolved; the argument order must match the
   * ReminderPresenter constructor.
   */
  public static ReminderPresenter newInstance(long reminderId,
      CoroutineContext foregroundContext, FlowRouter flowRouter,
      ReminderInteractor reminderInteractor,
      CurrentReminderChangesChannel currentReminderChangesChannel) {
    return new ReminderPresenter(reminderId, foregroundContext, flowRouter, reminderInteractor, currentReminderChangesChannel);
  }
}
