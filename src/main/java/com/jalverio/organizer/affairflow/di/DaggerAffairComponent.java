/*
 * Wires an `AffairFragment`'s presenter from a single `AffairDependencies` object. `Builder` must
 * receive that object before `build`, and the constructor then runs `initialize`. `initialize`
 * makes providers that read the affair id, foreground dispatcher, flow router and interactor from
 * the dependencies on demand, then chains them into the presenter's provider. The foreground
 * context is cached with `SingleCheck` and the presenter with `DoubleCheck`, so one component
 * yields one presenter. `inject` then places that presenter into the fragment.
 */
package com.jalverio.organizer.affairflow.di;

import com.jalverio.organizer.affairflow.domain.AffairInteractor;
import com.jalverio.organizer.affairflow.presentation.AffairPresenter;
import com.jalverio.organizer.affairflow.presentation.AffairPresenter_Factory;
import com.jalverio.organizer.affairflow.ui.AffairFragment;
import com.jalverio.organizer.affairflow.ui.AffairFragment_MembersInjector;
import com.jalverio.organizer.common.di.CoroutinesModule;
import com.jalverio.organizer.common.di.CoroutinesModule_ProvideForegroundContextFactory;
import com.jalverio.organizer.common.presentation.FlowRouter;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import dagger.internal.SingleCheck;

import javax.inject.Provider;

import kotlin.coroutines.CoroutineContext;

import kotlinx.coroutines.CoroutineDispatcher;

public final class DaggerAffairComponent implements AffairComponent {
  private Provider<Long> affairIdProvider;

  private Provider<CoroutineDispatcher> foregroundDispatcherProvider;

  private Provider<CoroutineContext> provideForegroundContextProvider;

  private Provider<FlowRouter> flowRouterProvider;

  private Provider<AffairInteractor> affairInteractorProvider;

  private Provider<AffairPresenter> affairPresenterProvider;

  private DaggerAffairComponent(AffairDependencies affairDependenciesParam) {

    initialize(affairDependenciesParam);

  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final AffairDependencies affairDependenciesParam) {

    // The four adapters below call `affairDependencies` on every `get` and cache nothing
    // themselves.
    this.affairIdProvider = new AffairIdProvider(affairDependenciesParam);

    this.foregroundDispatcherProvider = new ForegroundDispatcherProvider(affairDependenciesParam);

    // `SingleCheck` keeps the first context built from the dispatcher and reuses it, without the
    // locking `DoubleCheck` uses.
    this.provideForegroundContextProvider = SingleCheck.provider(CoroutinesModule_ProvideForegroundContextFactory.create(foregroundDispatcherProvider));

    this.flowRouterProvider = new FlowRouterProvider(affairDependenciesParam);

    this.affairInteractorProvider = new AffairInteractorProvider(affairDependenciesParam);

    // Must run after the four providers above are assigned, because
    // `AffairPresenter_Factory.create` captures them. `DoubleCheck` builds the presenter once per
    // component, so repeated `inject` calls share it.
    this.affairPresenterProvider = DoubleCheck.provider(AffairPresenter_Factory.create(affairIdProvider, provideForegroundContextProvider, flowRouterProvider, affairInteractorProvider));
  }

  @Override
  public void inject(AffairFragment fragment) {

    injectAffairFragment(fragment);
  }

  private AffairFragment injectAffairFragment(AffairFragment instance) {

    // The presenter is created on the first injection, not when the component is built.
    AffairFragment_MembersInjector.injectPresenter(instance, affairPresenterProvider.get());

    return instance;
  }

  public static final class Builder {
    private AffairDependencies affairDependencies;

    private Builder() {
    }

    /**
     * Only null-checks the argument and discards it, because the foreground-context factory is
     * static and takes no module instance.
     */
    @Deprecated
    public Builder coroutinesModule(CoroutinesModule coroutinesModule) {
      Preconditions.checkNotNull(coroutinesModule);
      return this;
    }

    public Builder affairDependencies(AffairDependencies affairDependencies) {

      this.affairDependencies = Preconditions.checkNotNull(affairDependencies);
      return this;
    }

    public AffairComponent build() {
      // Throws `IllegalStateException` if `affairDependencies` was never set, so a component
      // cannot exist without its dependencies.
      Preconditions.checkBuilderRequirement(affairDependencies, AffairDependencies.class);
      return new DaggerAffairComponent(affairDependencies);
    }
  }

  private static class AffairIdProvider implements Provider<Long> {
    private final AffairDependencies affairDependencies;

    AffairIdProvider(AffairDependencies affairDependencies) {
      this.affairDependencies = affairDependencies;
    }

    @Override
    public Long get() {

      // Unlike the other adapters, no null check is applied to the id.
      return affairDependencies.affairId();
    }
  }

  private static class ForegroundDispatcherProvider implements Provider<CoroutineDispatcher> {
    private final AffairDependencies affairDependencies;

    ForegroundDispatcherProvider(AffairDependencies affairDependencies) {
      this.affairDependencies = affairDependencies;
    }

    @Override
    public CoroutineDispatcher get() {

      // A null dispatcher fails here, when the context is first requested.
      return Preconditions.checkNotNull(affairDependencies.foregroundDispatcher(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class FlowRouterProvider implements Provider<FlowRouter> {
    private final AffairDependencies affairDependencies;

    FlowRouterProvider(AffairDependencies affairDependencies) {
      this.affairDependencies = affairDependencies;
    }

    @Override
    public FlowRouter get() {

      return Preconditions.checkNotNull(affairDependencies.flowRouter(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class AffairInteractorProvider implements Provider<AffairInteractor> {
    private final AffairDependencies affairDependencies;

    AffairInteractorProvider(AffairDependencies affairDependencies) {
      this.affairDependencies = affairDependencies;
    }

    @Override
    public AffairInteractor get() {

      return Preconditions.checkNotNull(affairDependencies.affairInteractor(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
