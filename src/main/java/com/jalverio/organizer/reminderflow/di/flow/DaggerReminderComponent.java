/*
 * Wires the reminder screen: it takes a ReminderDependencies object, wraps each of its accessors
 * in a Provider, and combines them into a single presenter that is handed to each ReminderFragment
 * passed to inject. The builder must receive the dependencies before build, and initialize
 * assembles the provider graph once, in dependency order. The presenter is cached per component,
 * so every fragment injected by the same component gets the same presenter instance, while the
 * dependency accessors behind it are only called when that presenter is first created.
 */
package com.jalverio.organizer.reminderflow.di.flow;

import com.jalverio.organizer.common.di.CoroutinesModule;
import com.jalverio.organizer.common.di.CoroutinesModule_ProvideForegroundContextFactory;
import com.jalverio.organizer.common.presentation.FlowRouter;
import com.jalverio.organizer.reminderflow.domain.CurrentReminderChangesChannel;
import com.jalverio.organizer.reminderflow.domain.ReminderInteractor;
import com.jalverio.organizer.reminderflow.presentation.ReminderPresenter;
import com.jalverio.organizer.reminderflow.presentation.ReminderPresenter_Factory;
import com.jalverio.organizer.reminderflow.ui.ReminderFragment;
import com.jalverio.organizer.reminderflow.ui.ReminderFragment_MembersInjector;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import dagger.internal.SingleCheck;

import javax.inject.Provider;

import kotlin.coroutines.CoroutineContext;

import kotlinx.coroutines.CoroutineDispatcher;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DaggerReminderComponent implements ReminderComponent {
  private Provider<Long> reminderIdProvider;

  private Provider<CoroutineDispatcher> foregroundDispatcherProvider;

  // SingleCheck caches the context after the first get; it takes no lock, so concurrent first
  // calls could each build one.
  private Provider<CoroutineContext> provideForegroundContextProvider;

  private Provider<FlowRouter> flowRouterProvider;

  private Provider<ReminderInteractor> reminderInteractorProvider;

  private Provider<CurrentReminderChangesChannel> currentReminderChangesChannelProvider;

  // DoubleCheck builds the presenter once, under a lock, and returns that same instance on every
  // later get.
  private Provider<ReminderPresenter> reminderPresenterProvider;

  // Only reachable through Builder.build, which has already rejected a missing dependencies
  // object, so initialize always receives a non-null argument.
  private DaggerReminderComponent(ReminderDependencies reminderDependenciesParam) {

    initialize(reminderDependenciesParam);

  }

  public static Builder builder() {
    return new Builder();
  }

  // Assignment order matters: the dispatcher provider must exist before the context factory wraps
  // it, and the presenter factory comes last because it takes all five providers built above.
  private void initialize(final ReminderDependencies reminderDependenciesParam) {
    this.reminderIdProvider = new ReminderIdProvider(reminderDependenciesParam);
    this.foregroundDispatcherProvider = new ForegroundDispatcherProvider(reminderDependenciesParam);
    this.provideForegroundContextProvider = SingleCheck.provider(CoroutinesModule_ProvideForegroundContextFactory.create(foregroundDispatcherProvider));
    this.flowRouterProvider = new FlowRouterProvider(reminderDependenciesParam);
    this.reminderInteractorProvider = new ReminderInteractorProvider(reminderDependenciesParam);
    this.currentReminderChangesChannelProvider = new CurrentReminderChangesChannelProvider(reminderDependenciesParam);
    // Nothing is resolved here; the five providers are only queried on the first get of this
    // presenter provider.
    this.reminderPresenterProvider = DoubleCheck.provider(ReminderPresenter_Factory.create(reminderIdProvider, provideForegroundContextProvider, flowRouterProvider, reminderInteractorProvider, currentReminderChangesChannelProvider));
  }

  @Override
  public void inject(ReminderFragment fragment) {
    // Delegates to the private helper, which also returns the instance for chaining.
    injectReminderFragment(fragment);
  }

  private ReminderFragment injectReminderFragment(ReminderFragment instance) {
    // The first injection creates the presenter; a second fragment injected through this component
    // receives the identical presenter.
    ReminderFragment_MembersInjector.injectPresenter(instance, reminderPresenterProvider.get());
    return instance;
  }

  public static final class Builder {
    private ReminderDependencies reminderDependencies;

    private Builder() {
    }

    @Deprecated
    public Builder coroutinesModule(CoroutinesModule coroutinesModule) {
      Preconditions.checkNotNull(coroutinesModule);
      return this;
    }

    public Builder reminderDependencies(ReminderDependencies reminderDependencies) {
      // Fails fast with a NullPointerException so a null is rejected here rather than at build
      // time.
      this.reminderDependencies = Preconditions.checkNotNull(reminderDependencies);
      return this;
    }

    public ReminderComponent build() {
      // Throws IllegalStateException when reminderDependencies was never set.
      Preconditions.checkBuilderRequirement(reminderDependencies, ReminderDependencies.class);
      return new DaggerReminderComponent(reminderDependencies);
    }
  }

  // Calls reminderId on every get with no null check, so a null boxed id would reach the presenter
  // factory as is; in practice it is asked once, when the presenter is built.
  private static class ReminderIdProvider implements Provider<Long> {
    private final ReminderDependencies reminderDependencies;

    ReminderIdProvider(ReminderDependencies reminderDependencies) {
      this.reminderDependencies = reminderDependencies;
    }

    @Override
    public Long get() {
      return reminderDependencies.reminderId();
    }
  }

  private static class ForegroundDispatcherProvider implements Provider<CoroutineDispatcher> {
    private final ReminderDependencies reminderDependencies;

    ForegroundDispatcherProvider(ReminderDependencies reminderDependencies) {
      this.reminderDependencies = reminderDependencies;
    }

    @Override
    public CoroutineDispatcher get() {
      // A null dispatcher causes a NullPointerException carrying this message; the interactor,
      // router and channel providers below apply the same check.
      return Preconditions.checkNotNull(reminderDependencies.foregroundDispatcher(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class FlowRouterProvider implements Provider<FlowRouter> {
    private final ReminderDependencies reminderDependencies;

    FlowRouterProvider(ReminderDependencies reminderDependencies) {
      this.reminderDependencies = reminderDependencies;
    }

    @Override
    public FlowRouter get() {
      return Preconditions.checkNotNull(reminderDependencies.flowRouter(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class ReminderInteractorProvider implements Provider<ReminderInteractor> {
    private final ReminderDependencies reminderDependencies;

    ReminderInteractorProvider(ReminderDependencies reminderDependencies) {
      this.reminderDependencies = reminderDependencies;
    }

    @Override
    public ReminderInteractor get() {
      return Preconditions.checkNotNull(reminderDependencies.reminderInteractor(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class CurrentReminderChangesChannelProvider implements Provider<CurrentReminderChangesChannel> {
    private final ReminderDependencies reminderDependencies;

    CurrentReminderChangesChannelProvider(ReminderDependencies reminderDependencies) {
      this.reminderDependencies = reminderDependencies;
    }

    @Override
    public CurrentReminderChangesChannel get() {
      // Read only while the presenter is first built, so a later change in what the dependencies
      // object returns is not seen by that presenter.
      return Preconditions.checkNotNull(reminderDependencies.currentReminderChangesChannel(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
