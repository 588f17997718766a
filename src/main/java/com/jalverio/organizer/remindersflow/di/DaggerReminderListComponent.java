/*
 * Assembles the reminder list screen's object graph and injects its presenter into a
 * ReminderListFragment. The builder takes a reminders type and a ReminderListDependencies object,
 * and build() passes both to the constructor, whose initialize() wires one provider per presenter
 * input. Most inputs are read from the dependencies object on each request through small adapter
 * classes that reject null results, while the type is wrapped as a fixed instance. The presenter
 * provider caches its first result, so every inject() call on one component hands out the same
 * presenter.
 */
package com.jalverio.organizer.remindersflow.di;

import com.jalverio.organizer.common.di.CoroutinesModule_ProvideForegroundContextFactory;
import com.jalverio.organizer.common.presentation.FlowRouter;
import com.jalverio.organizer.reminders.domain.DeleteReminderUseCase;
import com.jalverio.organizer.reminders.domain.RemindersChangesChannel;
import com.jalverio.organizer.remindersflow.domain.ReminderListInteractor;
import com.jalverio.organizer.remindersflow.presentation.ReminderListPresenter;
import com.jalverio.organizer.remindersflow.presentation.ReminderListPresenter_Factory;
import com.jalverio.organizer.remindersflow.presentation.RemindersFlowReachableScreens;
import com.jalverio.organizer.remindersflow.ui.ReminderListFragment;
import com.jalverio.organizer.remindersflow.ui.ReminderListFragment_MembersInjector;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;
import dagger.internal.SingleCheck;

import javax.inject.Provider;

import kotlin.coroutines.CoroutineContext;

import kotlinx.coroutines.CoroutineDispatcher;

public final class DaggerReminderListComponent implements ReminderListComponent {
  /**
   * The reminders type given to the builder, wrapped so the presenter factory can read it like any
   * other input.
   */
  private Provider<Integer> remindersTypeProvider;

  private Provider<CoroutineDispatcher> foregroundDispatcherProvider;

  /**
   * Context built from the foreground dispatcher by CoroutinesModule's factory, then kept after
   * the first build.
   */
  private Provider<CoroutineContext> provideForegroundContextProvider;

  private Provider<ReminderListInteractor> reminderListInteractorProvider;

  private Provider<FlowRouter> flowRouterProvider;

  private Provider<RemindersFlowReachableScreens> remindersFlowReachableScreensProvider;

  private Provider<RemindersChangesChannel> remindersChangesChannelProvider;

  private Provider<DeleteReminderUseCase> deleteReminderUseCaseProvider;

  /**
   * Holds the single presenter for this component instance, and injectReminderListFragment takes
   * the fragment's presenter from here.
   */
  private Provider<ReminderListPresenter> reminderListPresenterProvider;

  private DaggerReminderListComponent(ReminderListDependencies reminderListDependenciesParam,
      Integer remindersTypeParam) {

    initialize(reminderListDependenciesParam, remindersTypeParam);
  }

  public static ReminderListComponent.Builder builder() {
    return new DaggerReminderListComponent.Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(ReminderListDependencies reminderListDependenciesParam,
      final Integer remindersTypeParam) {
    // InstanceFactory rejects a null instance and returns the same boxed value on every get().
    this.remindersTypeProvider = InstanceFactory.create(remindersTypeParam);
    this.foregroundDispatcherProvider =
        new com_jalverio_organizer_remindersflow_di_ReminderListDependencies_foregroundDispatcher(
            reminderListDependenciesParam);
    // SingleCheck keeps the first context it builds without locking, so concurrent first calls may
    // each build one, but later calls reuse the stored value.
    this.provideForegroundContextProvider =
        SingleCheck.provider(
            CoroutinesModule_ProvideForegroundContextFactory.create(
                foregroundDispatcherProvider));
    // This adapter and the next four forward to the dependencies object on every get(), with no
    // caching, so the lifetimes of their instances are set by whoever implements
    // ReminderListDependencies.
    this.reminderListInteractorProvider =
        new com_jalverio_organizer_remindersflow_di_ReminderListDependencies_reminderListInteractor(
            reminderListDependenciesParam);
    this.flowRouterProvider =
        new com_jalverio_organizer_remindersflow_di_ReminderListDependencies_flowRouter(
            reminderListDependenciesParam);
    this.remindersFlowReachableScreensProvider =
        new com_jalverio_organizer_remindersflow_di_ReminderListDependencies_remindersFlowReachableScreens(
            reminderListDependenciesParam);
    this.remindersChangesChannelProvider =
        new com_jalverio_organizer_remindersflow_di_ReminderListDependencies_remindersChangesChannel(
            reminderListDependenciesParam);
    this.deleteReminderUseCaseProvider =
        new com_jalverio_organizer_remindersflow_di_ReminderListDependencies_deleteReminderUseCase(
            reminderListDependenciesParam);
    // Must come last: ReminderListPresenter_Factory.create captures the provider fields' current
    // values, so a field assigned after this line would reach the factory as null. DoubleCheck
    // then builds the presenter once, locking on first use, and returns that instance from then
    // on.
    this.reminderListPresenterProvider =
        DoubleCheck.provider(
            ReminderListPresenter_Factory.create(
                remindersTypeProvider,
                provideForegroundContextProvider,
                reminderListInteractorProvider,
                flowRouterProvider,
                remindersFlowReachableScreensProvider,
                remindersChangesChannelProvider,
                deleteReminderUseCaseProvider));
  }

  @Override
  public void inject(ReminderListFragment reminderListFragment) {
    // Only sets the presenter, so calling it twice on one fragment sets the same cached presenter
    // again.
    injectReminderListFragment(reminderListFragment);
  }

  private ReminderListFragment injectReminderListFragment(
      ReminderListFragment reminderListFragment) {
    // The presenter is created lazily on the first injection, which is also when the dependency
    // methods and the foreground context are first queried.
    ReminderListFragment_MembersInjector.injectPresenter(
        reminderListFragment, reminderListPresenterProvider.get());
    return reminderListFragment;
  }

  /**
   * Collects the two required inputs. Each setter rejects null and returns the builder for
   * chaining, and a later call replaces the earlier value.
   */
  private static final class Builder implements ReminderListComponent.Builder {
    private Integer remindersType;

    private ReminderListDependencies reminderListDependencies;

    @Override
    public DaggerReminderListComponent.Builder remindersType(int remindersType) {
      // The int argument is boxed for storage as an Integer, which lets build() tell an unset type
      // (null) from a set one, including 0.
      this.remindersType = Preconditions.checkNotNull(remindersType);
      return this;
    }

    @Override
    public DaggerReminderListComponent.Builder reminderListDependencies(
        ReminderListDependencies reminderListDependencies) {
      this.reminderListDependencies = Preconditions.checkNotNull(reminderListDependencies);
      return this;
    }

    @Override
    public ReminderListComponent build() {
      // Throws IllegalStateException naming the missing type if either setter was never called, so
      // a component never exists with a null input.
      Preconditions.checkBuilderRequirement(remindersType, Integer.class);
      Preconditions.checkBuilderRequirement(reminderListDependencies,
          ReminderListDependencies.class);
      return new DaggerReminderListComponent(reminderListDependencies, remindersType);
    }
  }

  /**
   * Each get() calls foregroundDispatcher() on the dependencies object and throws
   * NullPointerException with the given message if it returns null. The five adapter classes below
   * follow the same pattern, each with its own method.
   */
  private static class com_jalverio_organizer_remindersflow_di_ReminderListDependencies_foregroundDispatcher implements Provider<CoroutineDispatcher> {
    private final ReminderListDependencies reminderListDependencies;

    com_jalverio_organizer_remindersflow_di_ReminderListDependencies_foregroundDispatcher(ReminderListDependencies reminderListDependencies) {
      this.reminderListDependencies = reminderListDependencies;
    }

    @Override
    public CoroutineDispatcher get() {
      return Preconditions.checkNotNull(reminderListDependencies.foregroundDispatcher(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * When the dependencies object is DaggerRemindersFlowComponent, this returns that component's
   * cached interactor, so list screens built from it share one interactor.
   */
  private static class com_jalverio_organizer_remindersflow_di_ReminderListDependencies_reminderListInteractor implements Provider<ReminderListInteractor> {
    private final ReminderListDependencies reminderListDependencies;

    com_jalverio_organizer_remindersflow_di_ReminderListDependencies_reminderListInteractor(ReminderListDependencies reminderListDependencies) {
      this.reminderListDependencies = reminderListDependencies;
    }

    @Override
    public ReminderListInteractor get() {
      return Preconditions.checkNotNull(reminderListDependencies.reminderListInteractor(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * When the dependencies object is DaggerRemindersFlowComponent, this yields that component's
   * single cached FlowRouter, the same one its flow presenter uses.
   */
  private static class com_jalverio_organizer_remindersflow_di_ReminderListDependencies_flowRouter implements Provider<FlowRouter> {
    private final ReminderListDependencies reminderListDependencies;

    com_jalverio_organizer_remindersflow_di_ReminderListDependencies_flowRouter(ReminderListDependencies reminderListDependencies) {
      this.reminderListDependencies = reminderListDependencies;
    }

    @Override
    public FlowRouter get() {
      return Preconditions.checkNotNull(reminderListDependencies.flowRouter(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class com_jalverio_organizer_remindersflow_di_ReminderListDependencies_remindersFlowReachableScreens implements Provider<RemindersFlowReachableScreens> {
    private final ReminderListDependencies reminderListDependencies;

    com_jalverio_organizer_remindersflow_di_ReminderListDependencies_remindersFlowReachableScreens(ReminderListDependencies reminderListDependencies) {
      this.reminderListDependencies = reminderListDependencies;
    }

    @Override
    public RemindersFlowReachableScreens get() {
      return Preconditions.checkNotNull(reminderListDependencies.remindersFlowReachableScreens(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class com_jalverio_organizer_remindersflow_di_ReminderListDependencies_remindersChangesChannel implements Provider<RemindersChangesChannel> {
    private final ReminderListDependencies reminderListDependencies;

    com_jalverio_organizer_remindersflow_di_ReminderListDependencies_remindersChangesChannel(ReminderListDependencies reminderListDependencies) {
      this.reminderListDependencies = reminderListDependencies;
    }

    @Override
    public RemindersChangesChannel get() {
      return Preconditions.checkNotNull(reminderListDependencies.remindersChangesChannel(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class com_jalverio_organizer_remindersflow_di_ReminderListDependencies_deleteReminderUseCase implements Provider<DeleteReminderUseCase> {
    private final ReminderListDependencies reminderListDependencies;

    com_jalverio_organizer_remindersflow_di_ReminderListDependencies_deleteReminderUseCase(ReminderListDependencies reminderListDependencies) {
      this.reminderListDependencies = reminderListDependencies;
    }

    @Override
    public DeleteReminderUseCase get() {
      return Preconditions.checkNotNull(reminderListDependencies.deleteReminderUseCase(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
