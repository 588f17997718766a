/*
 * Builds the reminders flow's object graph from a RemindersFlowDependencies object and injects a
 * RemindersFlowFragment with its presenter and a map of dependencies for child screens. The
 * component also serves those child screens: it is placed in that map under
 * ReminderListDependencies.class, and its accessor methods either pass values straight through
 * from the parent dependencies or return objects it owns and caches. The objects it owns are the
 * Cicerone holder, the FlowRouter built from it, the flow presenter, the reminder list repository
 * and the interactor built on that repository. initialize() must wire each provider before the
 * factories that consume it.
 */
package com.jalverio.organizer.remindersflow.di;

import com.jalverio.organizer.common.DispatchersProvider;
import com.jalverio.organizer.common.di.ComponentDependencies;
import com.jalverio.organizer.common.di.CoroutinesModule;
import com.jalverio.organizer.common.di.CoroutinesModule_ProvideForegroundContextFactory;
import com.jalverio.organizer.common.di.FlowNavigationModule;
import com.jalverio.organizer.common.di.FlowNavigationModule_ProvideCiceroneFactory;
import com.jalverio.organizer.common.di.FlowNavigationModule_ProvideFlowRouterFactory;
import com.jalverio.organizer.common.presentation.FlowRouter;
import com.jalverio.organizer.database.dao.ReminderDao;
import com.jalverio.organizer.reminders.domain.DeleteReminderUseCase;
import com.jalverio.organizer.reminders.domain.RemindersChangesChannel;
import com.jalverio.organizer.remindersflow.data.ReminderListRepositoryImpl;
import com.jalverio.organizer.remindersflow.data.ReminderListRepositoryImpl_Factory;
import com.jalverio.organizer.remindersflow.domain.ReminderListInteractor;
import com.jalverio.organizer.remindersflow.domain.ReminderListInteractorImpl;
import com.jalverio.organizer.remindersflow.domain.ReminderListInteractorImpl_Factory;
import com.jalverio.organizer.remindersflow.domain.ReminderListRepository;
import com.jalverio.organizer.remindersflow.presentation.RemindersFlowPresenter;
import com.jalverio.organizer.remindersflow.presentation.RemindersFlowPresenter_Factory;
import com.jalverio.organizer.remindersflow.presentation.RemindersFlowReachableScreens;
import com.jalverio.organizer.remindersflow.ui.RemindersFlowFragment;
import com.jalverio.organizer.remindersflow.ui.RemindersFlowFragment_MembersInjector;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import dagger.internal.SingleCheck;

import java.util.Collections;
import java.util.Map;

import javax.inject.Provider;

import kotlin.coroutines.CoroutineContext;

import kotlinx.coroutines.CoroutineDispatcher;

import ru.terrakok.cicerone.Cicerone;
import ru.terrakok.cicerone.Router;

public final class DaggerRemindersFlowComponent implements RemindersFlowComponent {
  /**
   * Kept after initialize() because the pass-through accessor methods below read from it on every
   * call.
   */
  private final RemindersFlowDependencies remindersFlowDependencies;

  private Provider<CoroutineDispatcher> foregroundDispatcherProvider;

  private Provider<CoroutineContext> provideForegroundContextProvider;

  /**
   * The parent's Router, passed to FlowNavigationModule's Cicerone factory below.
   */
  private Provider<Router> routerProvider;

  private Provider<Cicerone<FlowRouter>> provideCiceroneProvider;

  private Provider<FlowRouter> provideFlowRouterProvider;

  private Provider<RemindersFlowReachableScreens> remindersFlowReachableScreensProvider;

  private Provider<RemindersFlowPresenter> remindersFlowPresenterProvider;

  private Provider<ReminderDao> reminderDaoProvider;

  private Provider<ReminderListRepositoryImpl> reminderListRepositoryImplProvider;

  private Provider<ReminderListRepository> provideReminderListRepositoryProvider;

  private Provider<ReminderListInteractorImpl> reminderListInteractorImplProvider;

  private Provider<ReminderListInteractor> provideReminderListInteractorProvider;

  private DaggerRemindersFlowComponent(RemindersFlowDependencies remindersFlowDependenciesParam) {
    this.remindersFlowDependencies = remindersFlowDependenciesParam;
    initialize(remindersFlowDependenciesParam);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Returns a new immutable one-entry map on each call, keyed by ReminderListDependencies.class
   * with this component as the value, so a lookup for any other key finds nothing.
   */
  private Map<Class<? extends ComponentDependencies>, ComponentDependencies> getMapOfClassOfAndComponentDependencies(
      ) {
    return Collections.<Class<? extends ComponentDependencies>, ComponentDependencies>singletonMap(ReminderListDependencies.class, this);
  }

  @SuppressWarnings("unchecked")
  private void initialize(final RemindersFlowDependencies remindersFlowDependenciesParam) {
    this.foregroundDispatcherProvider =
        new com_jalverio_organizer_remindersflow_di_RemindersFlowDependencies_foregroundDispatcher(
            remindersFlowDependenciesParam);
    // Cached after the first build through SingleCheck, without locking.
    this.provideForegroundContextProvider =
        SingleCheck.provider(
            CoroutinesModule_ProvideForegroundContextFactory.create(
                foregroundDispatcherProvider));
    this.routerProvider =
        new com_jalverio_organizer_remindersflow_di_RemindersFlowDependencies_router(remindersFlowDependenciesParam);
    // One Cicerone per component: DoubleCheck builds it from the parent's router on first use and
    // returns it from then on, so the flow router below is also built only once.
    this.provideCiceroneProvider =
        DoubleCheck.provider(FlowNavigationModule_ProvideCiceroneFactory.create(routerProvider));
    // Because this is cached, the flow presenter and flowRouter(), and so any list screen using
    // this component as its dependencies, receive the same FlowRouter.
    this.provideFlowRouterProvider =
        DoubleCheck.provider(FlowNavigationModule_ProvideFlowRouterFactory.create(provideCiceroneProvider));
    this.remindersFlowReachableScreensProvider =
        new com_jalverio_organizer_remindersflow_di_RemindersFlowDependencies_remindersFlowReachableScreens(
            remindersFlowDependenciesParam);
    // The presenter is cached per component, so injecting a second fragment with the same
    // component gives it the same presenter instance.
    this.remindersFlowPresenterProvider =
        DoubleCheck.provider(
            RemindersFlowPresenter_Factory.create(
                provideForegroundContextProvider,
                provideFlowRouterProvider,
                remindersFlowReachableScreensProvider));
    this.reminderDaoProvider =
        new com_jalverio_organizer_remindersflow_di_RemindersFlowDependencies_reminderDao(
            remindersFlowDependenciesParam);
    // Unscoped factory: each get() makes a new repository, which is why the next line wraps it.
    this.reminderListRepositoryImplProvider =
        ReminderListRepositoryImpl_Factory.create(reminderDaoProvider);
    // The raw Provider cast lets the implementation's provider serve as a provider of the
    // ReminderListRepository interface, and DoubleCheck then keeps one repository for this
    // component.
    this.provideReminderListRepositoryProvider =
        DoubleCheck.provider((Provider) reminderListRepositoryImplProvider);
    // Takes the cached repository provider, so every interactor built here shares that one
    // repository.
    this.reminderListInteractorImplProvider =
        ReminderListInteractorImpl_Factory.create(provideReminderListRepositoryProvider);
    // The same cast-and-cache step for the interactor interface, so reminderListInteractor()
    // returns this single instance.
    this.provideReminderListInteractorProvider =
        DoubleCheck.provider((Provider) reminderListInteractorImplProvider);
  }

  @Override
  public void inject(RemindersFlowFragment remindersFlowFragment) {
    injectRemindersFlowFragment(remindersFlowFragment);
  }

  @Override
  public CoroutineDispatcher foregroundDispatcher() {
    // Pass-through accessors such as this one call the parent dependencies on every request, with
    // no caching, and throw NullPointerException if the parent returns null.
    return Preconditions.checkNotNull(remindersFlowDependencies.foregroundDispatcher(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public CoroutineDispatcher ioDispatcher() {
    return Preconditions.checkNotNull(remindersFlowDependencies.ioDispatcher(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public DispatchersProvider dispatchersProvider() {
    return Preconditions.checkNotNull(remindersFlowDependencies.dispatchersProvider(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public FlowRouter flowRouter() {
    // Returns the component's cached router rather than one from the parent, so every caller
    // shares the flow's own navigation.
    return provideFlowRouterProvider.get();
  }

  @Override
  public ReminderListInteractor reminderListInteractor() {
    // The first call builds the chain from the parent's DAO through the repository to the
    // interactor, and later calls return the same interactor.
    return provideReminderListInteractorProvider.get();
  }

  @Override
  public RemindersFlowReachableScreens remindersFlowReachableScreens() {
    return Preconditions.checkNotNull(remindersFlowDependencies.remindersFlowReachableScreens(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public RemindersChangesChannel remindersChangesChannel() {
    return Preconditions.checkNotNull(remindersFlowDependencies.remindersChangesChannel(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public DeleteReminderUseCase deleteReminderUseCase() {
    return Preconditions.checkNotNull(remindersFlowDependencies.deleteReminderUseCase(), "Cannot return null from a non-@Nullable component method");
  }

  private RemindersFlowFragment injectRemindersFlowFragment(
      RemindersFlowFragment remindersFlowFragment) {
    // Hands the fragment a map through which this component can be found as
    // ReminderListDependencies; each injection passes a new map, but always the same component.
    RemindersFlowFragment_MembersInjector.injectDependencies(remindersFlowFragment, getMapOfClassOfAndComponentDependencies());
    // The presenter is created here on the first injection, which is when the foreground
    // dispatcher, the Router and the reachable screens are first requested from the parent.
    RemindersFlowFragment_MembersInjector.injectPresenter(remindersFlowFragment, remindersFlowPresenterProvider.get());
    return remindersFlowFragment;
  }

  /**
   * Builder with one required input; the two module setters only check their argument for null and
   * change nothing.
   */
  public static final class Builder {
    private RemindersFlowDependencies remindersFlowDependencies;

    private Builder() {
    }

    @Deprecated
    public Builder flowNavigationModule(FlowNavigationModule flowNavigationModule) {
      Preconditions.checkNotNull(flowNavigationModule);
      return this;
    }

    @Deprecated
    public Builder coroutinesModule(CoroutinesModule coroutinesModule) {
      Preconditions.checkNotNull(coroutinesModule);
      return this;
    }

    public Builder remindersFlowDependencies(
        RemindersFlowDependencies remindersFlowDependencies) {
      this.remindersFlowDependencies = Preconditions.checkNotNull(remindersFlowDependencies);
      return this;
    }

    public RemindersFlowComponent build() {
      // Throws IllegalStateException if remindersFlowDependencies(...) was never called.
      Preconditions.checkBuilderRequirement(remindersFlowDependencies, RemindersFlowDependencies.class);
      return new DaggerRemindersFlowComponent(remindersFlowDependencies);
    }
  }

  /**
   * Each adapter below calls one method on the parent dependencies per get() and rejects a null
   * result with NullPointerException.
   */
  private static class com_jalverio_organizer_remindersflow_di_RemindersFlowDependencies_foregroundDispatcher implements Provider<CoroutineDispatcher> {
    private final RemindersFlowDependencies remindersFlowDependencies;

    com_jalverio_organizer_remindersflow_di_RemindersFlowDependencies_foregroundDispatcher(RemindersFlowDependencies remindersFlowDependencies) {
      this.remindersFlowDependencies = remindersFlowDependencies;
    }

    @Override
    public CoroutineDispatcher get() {
      return Preconditions.checkNotNull(remindersFlowDependencies.foregroundDispatcher(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class com_jalverio_organizer_remindersflow_di_RemindersFlowDependencies_router implements Provider<Router> {
    private final RemindersFlowDependencies remindersFlowDependencies;

    com_jalverio_organizer_remindersflow_di_RemindersFlowDependencies_router(RemindersFlowDependencies remindersFlowDependencies) {
      this.remindersFlowDependencies = remindersFlowDependencies;
    }

    @Override
    public Router get() {
      return Preconditions.checkNotNull(remindersFlowDependencies.router(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class com_jalverio_organizer_remindersflow_di_RemindersFlowDependencies_remindersFlowReachableScreens implements Provider<RemindersFlowReachableScreens> {
    private final RemindersFlowDependencies remindersFlowDependencies;

    com_jalverio_organizer_remindersflow_di_RemindersFlowDependencies_remindersFlowReachableScreens(RemindersFlowDependencies remindersFlowDependencies) {
      this.remindersFlowDependencies = remindersFlowDependencies;
    }

    @Override
    public RemindersFlowReachableScreens get() {
      return Preconditions.checkNotNull(remindersFlowDependencies.remindersFlowReachableScreens(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * The DAO is requested from the parent only when the repository is first built, because the
   * repository provider above caches its result.
   */
  private static class com_jalverio_organizer_remindersflow_di_RemindersFlowDependencies_reminderDao implements Provider<ReminderDao> {
    private final RemindersFlowDependencies remindersFlowDependencies;

    com_jalverio_organizer_remindersflow_di_RemindersFlowDependencies_reminderDao(RemindersFlowDependencies remindersFlowDependencies) {
      this.remindersFlowDependencies = remindersFlowDependencies;
    }

    @Override
    public ReminderDao get() {
      return Preconditions.checkNotNull(remindersFlowDependencies.reminderDao(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
