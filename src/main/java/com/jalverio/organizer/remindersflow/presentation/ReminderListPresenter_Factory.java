/*
 * Builds ReminderListPresenter objects from seven providers: the reminders type as an Integer, a
 * foreground CoroutineContext, the list interactor, a FlowRouter, the reachable screens, the
 * reminders changes channel and the delete use case. get() pulls one value from every provider and
 * hands them to newInstance in a fixed order, which matches the order of the presenter
 * constructor's parameters. create is a static way to build the factory, and newInstance builds a
 * presenter without any providers.
 */
package com.jalverio.organizer.remindersflow.presentation;

import com.jalverio.organizer.common.presentation.FlowRouter;
import com.jalverio.organizer.reminders.domain.DeleteReminderUseCase;
import com.jalverio.organizer.reminders.domain.RemindersChangesChannel;
import com.jalverio.organizer.remindersflow.domain.ReminderListInteractor;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlin.coroutines.CoroutineContext;

public final class ReminderListPresenter_Factory implements Factory<ReminderListPresenter> {
  /**
   * Supplies the reminders type as a boxed Integer, but newInstance takes an int, so a null from
   * this provider fails with a NullPointerException when get() unboxes it.
   */
  private final Provider<Integer> remindersTypeProvider;

  private final Provider<CoroutineContext> foregroundContextProvider;

  private final Provider<ReminderListInteractor> reminderListInteractorProvider;

  private final Provider<FlowRouter> routerProvider;

  private final Provider<RemindersFlowReachableScreens> screensProvider;

  private final Provider<RemindersChangesChannel> remindersChangesChannelProvider;

  private final Provider<DeleteReminderUseCase> deleteReminderUseCaseProvider;

  public ReminderListPresenter_Factory(Provider<Integer> remindersTypeProvider,
      Provider<CoroutineContext> foregroundContextProvider,
      Provider<ReminderListInteractor> reminderListInteractorProvider,
      Provider<FlowRouter> routerProvider, Provider<RemindersFlowReachableScreens> screensProvider,
      Provider<RemindersChangesChannel> remindersChangesChannelProvider,
      Provider<DeleteReminderUseCase> deleteReminderUseCaseProvider) {
    this.remindersTypeProvider = remindersTypeProvider;
    this.foregroundContextProvider = foregroundContextProvider;
    this.reminderListInteractorProvider = reminderListInteractorProvider;
    this.routerProvider = routerProvider;
    this.screensProvider = screensProvider;
    this.remindersChangesChannelProvider = remindersChangesChannelProvider;
    this.deleteReminderUseCaseProvider = deleteReminderUseCaseProvider;
  }

  @Override
  public ReminderListPresenter get() {
    // Java evaluates arguments left to right, so the providers are queried in field order, once
    // per call, and nothing is cached between calls; two calls build two presenters.
    return newInstance(remindersTypeProvider.get(), foregroundContextProvider.get(), reminderListInteractorProvider.get(), routerProvider.get(), screensProvider.get(), remindersChangesChannelProvider.get(), deleteReminderUseCaseProvider.get());
  }

  public static ReminderListPresenter_Factory create(Provider<Integer> remindersTypeProvider,
      Provider<CoroutineContext> foregroundContextProvider,
      Provider<ReminderListInteractor> reminderListInteractorProvider,
      Provider<FlowRouter> routerProvider, Provider<RemindersFlowReachableScreens> screensProvider,
      Provider<RemindersChangesChannel> remindersChangesChannelProvider,
      Provider<DeleteReminderUseCase> deleteReminderUseCaseProvider) {
    return new ReminderListPresenter_Factory(remindersTypeProvider, foregroundContextProvider, reminderListInteractorProvider, routerProvider, screensProvider, remindersChangesChannelProvider, deleteReminderUseCaseProvider);
  }

  /**
   * Takes the reminders type as a primitive int, so a caller that already knows the value can
   * build a presenter without boxing it or going through any provider.
   */
  public static ReminderListPresenter newInstance(int remindersType,
      CoroutineContext foregroundContext, ReminderListInteractor reminderListInteractor,
      FlowRouter router, RemindersFlowReachableScreens screens,
      RemindersChangesChannel remindersChangesChannel,
      DeleteReminderUseCase deleteReminderUseCase) {
    return new ReminderListPresenter(remindersType, foregroundContext, reminderListInteractor, router, screens, remindersChangesChannel, deleteReminderUseCase);
  }
}
