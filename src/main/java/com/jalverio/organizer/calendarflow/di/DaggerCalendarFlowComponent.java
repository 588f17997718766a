/*
 * Assembles the object graph for the calendar flow and uses it to give CalendarFlowFragment its
 * CalendarPresenter. Every external input comes from one CalendarFlowDependencies object passed to
 * the Builder: the dispatchers, router, reminder DAO, reachable screens and both change channels.
 * Small adapter providers read from that object on each get. initialize wires these into factories
 * for the repository, interactor, generators and presenter, and caches most of them, so one
 * component instance keeps one of each. Each inject call on a component hands out the same
 * presenter.
 */
package com.jalverio.organizer.calendarflow.di;

import com.jalverio.organizer.affairs.data.AffairsChangesChannel;
import com.jalverio.organizer.calendarflow.data.CalendarRepositoryImpl;
import com.jalverio.organizer.calendarflow.data.CalendarRepositoryImpl_Factory;
import com.jalverio.organizer.calendarflow.domain.CalendarInteractor;
import com.jalverio.organizer.calendarflow.domain.CalendarInteractorImpl;
import com.jalverio.organizer.calendarflow.domain.CalendarInteractorImpl_Factory;
import com.jalverio.organizer.calendarflow.domain.CalendarRepository;
import com.jalverio.organizer.calendarflow.presentation.CalendarFlowReachableScreens;
import com.jalverio.organizer.calendarflow.presentation.CalendarPresenter;
import com.jalverio.organizer.calendarflow.presentation.CalendarPresenter_Factory;
import com.jalverio.organizer.calendarflow.presentation.DayEventsSetGenerator;
import com.jalverio.organizer.calendarflow.presentation.DayEventsSetGenerator_Factory;
import com.jalverio.organizer.calendarflow.presentation.MonthRemindersGenerator;
import com.jalverio.organizer.calendarflow.presentation.MonthRemindersGenerator_Factory;
import com.jalverio.organizer.calendarflow.ui.CalendarFlowFragment;
import com.jalverio.organizer.calendarflow.ui.CalendarFlowFragment_MembersInjector;
import com.jalverio.organizer.common.di.CoroutinesModule;
import com.jalverio.organizer.common.di.CoroutinesModule_ProvideForegroundContextFactory;
import com.jalverio.organizer.database.dao.ReminderDao;
import com.jalverio.organizer.reminders.domain.RemindersChangesChannel;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import dagger.internal.SingleCheck;

import javax.inject.Provider;

import kotlin.coroutines.CoroutineContext;

import kotlinx.coroutines.CoroutineDispatcher;

import ru.terrakok.cicerone.Router;

public final class DaggerCalendarFlowComponent implements CalendarFlowComponent {
  /**
   * Foreground context built from the foreground dispatcher. SingleCheck caches the result without
   * locking, so under concurrent first use the context may be created more than once.
   */
  private Provider<CoroutineContext> provideForegroundContextProvider;

  private Provider<CoroutineDispatcher> foregroundDispatcherProvider;

  private Provider<Router> routerProvider;

  /**
   * Exposes the interactor under its interface type. The implementation field below keeps the
   * uncached factory that this cached provider wraps.
   */
  private Provider<CalendarInteractor> provideCalendarInteractorProvider;

  private Provider<CalendarInteractorImpl> calendarInteractorImplProvider;

  private Provider<CalendarRepository> provideCalendarRepositoryProvider;

  private Provider<CalendarRepositoryImpl> calendarRepositoryImplProvider;

  private Provider<ReminderDao> reminderDaoProvider;

  private Provider<MonthRemindersGenerator> monthRemindersGeneratorProvider;

  private Provider<DayEventsSetGenerator> dayEventsSetGeneratorProvider;

  private Provider<CoroutineDispatcher> ioDispatcherProvider;

  private Provider<CalendarFlowReachableScreens> calendarFlowReachableScreensProvider;

  private Provider<RemindersChangesChannel> remindersChangesChannelProvider;

  private Provider<AffairsChangesChannel> affairsChangesChannelProvider;

  /**
   * Cached with DoubleCheck, so every fragment injected by this component receives the same
   * presenter instance.
   */
  private Provider<CalendarPresenter> calendarPresenterProvider;

  /**
   * Private so that instances come only from Builder.build, which has already checked that the
   * dependencies object is present.
   */
  private DaggerCalendarFlowComponent(CalendarFlowDependencies calendarFlowDependencies) {

    initialize(calendarFlowDependencies);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final CalendarFlowDependencies calendarFlowDependencies) {
    this.provideForegroundContextProvider = SingleCheck.provider(CoroutinesModule_ProvideForegroundContextFactory.create(foregroundDispatcherProvider = new ForegroundDispatcherProvider(calendarFlowDependencies)));
    this.routerProvider = new RouterProvider(calendarFlowDependencies);
    // Reads from the inside out. The DAO adapter feeds the repository factory, which is cached and
    // then feeds the interactor factory, which is cached the same way. The raw Provider casts let
    // a provider of an implementation be stored as a provider of its interface. Each nested
    // assignment also keeps the intermediate provider in its field.
    this.provideCalendarInteractorProvider = DoubleCheck.provider((Provider) (calendarInteractorImplProvider = CalendarInteractorImpl_Factory.create(provideCalendarRepositoryProvider = DoubleCheck.provider((Provider) (calendarRepositoryImplProvider = CalendarRepositoryImpl_Factory.create(reminderDaoProvider = new ReminderDaoProvider(calendarFlowDependencies)))))));
    // The IO dispatcher adapter is created here and reused by the day events generator on the next
    // line. This line must run first, or the next one would receive a null provider.
    this.monthRemindersGeneratorProvider = DoubleCheck.provider(MonthRemindersGenerator_Factory.create(ioDispatcherProvider = new IoDispatcherProvider(calendarFlowDependencies)));
    this.dayEventsSetGeneratorProvider = DoubleCheck.provider(DayEventsSetGenerator_Factory.create(ioDispatcherProvider));
    this.calendarFlowReachableScreensProvider = new CalendarFlowReachableScreensProvider(calendarFlowDependencies);
    this.remindersChangesChannelProvider = new RemindersChangesChannelProvider(calendarFlowDependencies);
    this.affairsChangesChannelProvider = new AffairsChangesChannelProvider(calendarFlowDependencies);
    // Runs last because it reads every provider assigned above. Moving it earlier would pass null
    // providers to the presenter factory.
    this.calendarPresenterProvider = DoubleCheck.provider(CalendarPresenter_Factory.create(provideForegroundContextProvider, routerProvider, provideCalendarInteractorProvider, monthRemindersGeneratorProvider, dayEventsSetGeneratorProvider, calendarFlowReachableScreensProvider, remindersChangesChannelProvider, affairsChangesChannelProvider));
  }

  @Override
  public void inject(CalendarFlowFragment target) {
    injectCalendarFlowFragment(target);
  }

  private CalendarFlowFragment injectCalendarFlowFragment(CalendarFlowFragment instance) {
    // Resolves the presenter through the cached provider. The first injection builds the
    // presenter, and later injections reuse it.
    CalendarFlowFragment_MembersInjector.injectPresenter(instance, calendarPresenterProvider.get());
    return instance;
  }

  /**
   * Collects the one required input. Build fails if calendarFlowDependencies was never set.
   */
  public static final class Builder {
    private CalendarFlowDependencies calendarFlowDependencies;

    private Builder() {
    }

    /**
     * @deprecated This module is declared, but an instance is not used in the component. This method is a no-op.
     */
    @Deprecated
    public Builder coroutinesModule(CoroutinesModule coroutinesModule) {
      // Rejects null even though the module is otherwise ignored, then returns the builder for
      // chaining.
      Preconditions.checkNotNull(coroutinesModule);
      return this;
    }

    public Builder calendarFlowDependencies(CalendarFlowDependencies calendarFlowDependencies) {
      // A null argument throws here, at once, instead of surfacing later in build.
      this.calendarFlowDependencies = Preconditions.checkNotNull(calendarFlowDependencies);
      return this;
    }

    public CalendarFlowComponent build() {
      // Throws IllegalStateException naming CalendarFlowDependencies when its setter was never
      // called.
      Preconditions.checkBuilderRequirement(calendarFlowDependencies, CalendarFlowDependencies.class);
      return new DaggerCalendarFlowComponent(calendarFlowDependencies);
    }
  }

  /**
   * Reads the channel from the dependencies object on each get, without caching it. A null result
   * becomes a NullPointerException with the message below.
   */
  private static class AffairsChangesChannelProvider implements Provider<AffairsChangesChannel> {
    private final CalendarFlowDependencies calendarFlowDependencies;

    AffairsChangesChannelProvider(CalendarFlowDependencies calendarFlowDependencies) {
      this.calendarFlowDependencies = calendarFlowDependencies;
    }

    @Override
    public AffairsChangesChannel get() {
      return Preconditions.checkNotNull(calendarFlowDependencies.affairsChangesChannel(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Follows the same pattern as the affairs adapter, for the reminders change channel.
   */
  private static class RemindersChangesChannelProvider implements Provider<RemindersChangesChannel> {
    private final CalendarFlowDependencies calendarFlowDependencies;

    RemindersChangesChannelProvider(CalendarFlowDependencies calendarFlowDependencies) {
      this.calendarFlowDependencies = calendarFlowDependencies;
    }

    @Override
    public RemindersChangesChannel get() {
      return Preconditions.checkNotNull(calendarFlowDependencies.remindersChangesChannel(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Forwards calendarFlowReachableScreens from the dependencies object and checks it for null on
   * each call.
   */
  private static class CalendarFlowReachableScreensProvider implements Provider<CalendarFlowReachableScreens> {
    private final CalendarFlowDependencies calendarFlowDependencies;

    CalendarFlowReachableScreensProvider(CalendarFlowDependencies calendarFlowDependencies) {
      this.calendarFlowDependencies = calendarFlowDependencies;
    }

    @Override
    public CalendarFlowReachableScreens get() {
      return Preconditions.checkNotNull(calendarFlowDependencies.calendarFlowReachableScreens(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * The month and day generator providers both draw from this one adapter.
   */
  private static class IoDispatcherProvider implements Provider<CoroutineDispatcher> {
    private final CalendarFlowDependencies calendarFlowDependencies;

    IoDispatcherProvider(CalendarFlowDependencies calendarFlowDependencies) {
      this.calendarFlowDependencies = calendarFlowDependencies;
    }

    @Override
    public CoroutineDispatcher get() {
      return Preconditions.checkNotNull(calendarFlowDependencies.ioDispatcher(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Feeds the repository factory. A null DAO from the dependencies stops repository creation with
   * a NullPointerException.
   */
  private static class ReminderDaoProvider implements Provider<ReminderDao> {
    private final CalendarFlowDependencies calendarFlowDependencies;

    ReminderDaoProvider(CalendarFlowDependencies calendarFlowDependencies) {
      this.calendarFlowDependencies = calendarFlowDependencies;
    }

    @Override
    public ReminderDao get() {
      return Preconditions.checkNotNull(calendarFlowDependencies.reminderDao(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * The presenter factory receives this uncached provider, so the router is read from the
   * dependencies object whenever the factory pulls it.
   */
  private static class RouterProvider implements Provider<Router> {
    private final CalendarFlowDependencies calendarFlowDependencies;

    RouterProvider(CalendarFlowDependencies calendarFlowDependencies) {
      this.calendarFlowDependencies = calendarFlowDependencies;
    }

    @Override
    public Router get() {
      return Preconditions.checkNotNull(calendarFlowDependencies.router(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Used only to build the foreground context provider, which caches the resulting context.
   */
  private static class ForegroundDispatcherProvider implements Provider<CoroutineDispatcher> {
    private final CalendarFlowDependencies calendarFlowDependencies;

    ForegroundDispatcherProvider(CalendarFlowDependencies calendarFlowDependencies) {
      this.calendarFlowDependencies = calendarFlowDependencies;
    }

    @Override
    public CoroutineDispatcher get() {
      return Preconditions.checkNotNull(calendarFlowDependencies.foregroundDispatcher(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
