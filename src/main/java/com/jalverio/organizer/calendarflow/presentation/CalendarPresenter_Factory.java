/*
 * Supplies CalendarPresenter objects by collecting eight dependencies from their providers and
 * passing them to the presenter's constructor. The constructor and create only store the
 * providers, and nothing is resolved until get() runs. Each get() resolves every provider again
 * and builds a new presenter, so whether two presenters share a router, interactor or channel
 * depends on the providers passed in. newInstance lets a caller that already holds the eight
 * values build a presenter without any provider.
 */
package com.jalverio.organizer.calendarflow.presentation;

import com.jalverio.organizer.affairs.data.AffairsChangesChannel;
import com.jalverio.organizer.calendarflow.domain.CalendarInteractor;
import com.jalverio.organizer.reminders.domain.RemindersChangesChannel;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.terrakok.cicerone.Router;

public final class CalendarPresenter_Factory implements Factory<CalendarPresenter> {
  /**
   * The field order mirrors the parameter order of newInstance and the presenter constructor,
   * which get() relies on when it forwards the resolved values.
   */
  private final Provider<kotlin.coroutines.CoroutineContext> foregroundContextProvider;

  private final Provider<ru.terrakok.cicerone.Router> routerProvider;

  private final Provider<CalendarInteractor> calendarInteractorProvider;

  private final Provider<MonthRemindersGenerator> monthRemindersGeneratorProvider;

  private final Provider<DayEventsSetGenerator> dayEventsSetGeneratorProvider;

  private final Provider<CalendarFlowReachableScreens> screensProvider;

  private final Provider<RemindersChangesChannel> remindersChangesChannelProvider;

  private final Provider<AffairsChangesChannel> affairsChangesChannelProvider;

  /**
   * Only stores references and calls no provider, so building the factory cannot fail on an
   * unavailable dependency; such a failure shows up later, when get() asks for it.
   */
  public CalendarPresenter_Factory(
      Provider<kotlin.coroutines.CoroutineContext> foregroundContextProvider,
      Provider<ru.terrakok.cicerone.Router> routerProvider,
      Provider<CalendarInteractor> calendarInteractorProvider,
      Provider<MonthRemindersGenerator> monthRemindersGeneratorProvider,
      Provider<DayEventsSetGenerator> dayEventsSetGeneratorProvider,
      Provider<CalendarFlowReachableScreens> screensProvider,
      Provider<RemindersChangesChannel> remindersChangesChannelProvider,
      Provider<AffairsChangesChannel> affairsChangesChannelProvider) {
    this.foregroundContextProvider = foregroundContextProvider;
    this.routerProvider = routerProvider;
    this.calendarInteractorProvider = calendarInteractorProvider;
    this.monthRemindersGeneratorProvider = monthRemindersGeneratorProvider;
    this.dayEventsSetGeneratorProvider = dayEventsSetGeneratorProvider;
    this.screensProvider = screensProvider;
    this.remindersChangesChannelProvider = remindersChangesChannelProvider;
    this.affairsChangesChannelProvider = affairsChangesChannelProvider;
  }

  @Override
  public CalendarPresenter get() {
    // Providers are queried left to right in constructor order on every call. A provider that
    // caches its value yields the same object to each presenter; any other provider may yield a
    // fresh one.
    return newInstance(foregroundContextProvider.get(), routerProvider.get(), calendarInteractorProvider.get(), monthRemindersGeneratorProvider.get(), dayEventsSetGeneratorProvider.get(), screensProvider.get(), remindersChangesChannelProvider.get(), affairsChangesChannelProvider.get());
  }

  public static CalendarPresenter_Factory create(
      Provider<kotlin.coroutines.CoroutineContext> foregroundContextProvider,
      Provider<ru.terrakok.cicerone.Router> routerProvider,
      Provider<CalendarInteractor> calendarInteractorProvider,
      Provider<MonthRemindersGenerator> monthRemindersGeneratorProvider,
      Provider<DayEventsSetGenerator> dayEventsSetGeneratorProvider,
      Provider<CalendarFlowReachableScreens> screensProvider,
      Provider<RemindersChangesChannel> remindersChangesChannelProvider,
      Provider<AffairsChangesChannel> affairsChangesChannelProvider) {
    return new CalendarPresenter_Factory(foregroundContextProvider, routerProvider, calendarInteractorProvider, monthRemindersGeneratorProvider, dayEventsSetGeneratorProvider, screensProvider, remindersChangesChannelProvider, affairsChangesChannelProvider);
  }

  /**
   * Builds a presenter from values already in hand and touches no provider. Arguments go to the
   * constructor unchanged and in the same order, with no null checks here.
   */
  public static CalendarPresenter newInstance(
      kotlin.coroutines.CoroutineContext foregroundContext, Router router,
      CalendarInteractor calendarInteractor, MonthRemindersGenerator monthRemindersGenerator,
      DayEventsSetGenerator dayEventsSetGenerator, CalendarFlowReachableScreens screens,
      RemindersChangesChannel remindersChangesChannel,
      AffairsChangesChannel affairsChangesChannel) {
    return new CalendarPresenter(foregroundContext, router, calendarInteractor, monthRemindersGenerator, dayEventsSetGenerator, screens, remindersChangesChannel, affairsChangesChannel);
  }
}
