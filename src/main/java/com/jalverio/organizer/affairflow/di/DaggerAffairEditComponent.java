/*
 * Builds and injects the edit screen's presenter from values read through an AffairDependencies
 * object passed to the builder. The builder requires that object, and the constructor wires it
 * into a chain of providers: small adapters read the affair id, dispatcher, flow router and
 * interactor from it, and a cached coroutine context and a cached presenter sit on top. inject
 * hands the fragment the component's one presenter, so each fragment injected by the same
 * component instance shares it.
 */
package com.jalverio.organizer.affairflow.di;

import com.jalverio.organizer.affairflow.domain.AffairInteractor;
import com.jalverio.organizer.affairflow.presentation.AffairEditPresenter;
import com.jalverio.organizer.affairflow.presentation.AffairEditPresenter_Factory;
import com.jalverio.organizer.affairflow.ui.AffairEditFragment;
import com.jalverio.organizer.affairflow.ui.AffairEditFragment_MembersInjector;
import com.jalverio.organizer.common.di.CoroutinesModule;
import com.jalverio.organizer.common.di.CoroutinesModule_ProvideForegroundContextFactory;
import com.jalverio.organizer.common.presentation.FlowRouter;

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
public final class DaggerAffairEditComponent implements AffairEditComponent {
  private Provider<Long> affairIdProvider;

  private Provider<CoroutineDispatcher> foregroundDispatcherProvider;

  private Provider<CoroutineContext> provideForegroundContextProvider;

  private Provider<FlowRouter> flowRouterProvider;

  private Provider<AffairInteractor> affairInteractorProvider;

  private Provider<AffairEditPresenter> affairEditPresenterProvider;

  // The constructor only wires providers; no dependency is read from AffairDependencies until a
  // provider's get is first called.
  private DaggerAffairEditComponent(AffairDependencies affairDependencies) {

    initialize(affairDependencies);

  }

  // Obtain a component only through this builder; build() fails if affairDependencies was never
  // supplied.
  public static Builder builder() {
    return new Builder();
  }

  // Each factory captures the provider objects it is given at creation, so every provider must be
  // assigned before any factory that takes it; creating the presenter provider first would hand
  // its factory null providers.
  @SuppressWarnings("unchecked")
  private void initialize(final AffairDependencies affairDependencies) {
    this.affairIdProvider = new AffairIdProvider(affairDependencies);
    this.foregroundDispatcherProvider = new ForegroundDispatcherProvider(affairDependencies);
    // SingleCheck caches the context after the first get, so the dispatcher is read from the
    // dependencies only once; under concurrent first calls more than one context could be built.
    this.provideForegroundContextProvider = SingleCheck.provider(CoroutinesModule_ProvideForegroundContextFactory.create(foregroundDispatcherProvider));
    this.flowRouterProvider = new FlowRouterProvider(affairDependencies);
    this.affairInteractorProvider = new AffairInteractorProvider(affairDependencies);
    // DoubleCheck makes the presenter a per-component singleton with thread-safe lazy creation;
    // the id, context, router and interactor are read only when the first presenter is built.
    this.affairEditPresenterProvider = DoubleCheck.provider(AffairEditPresenter_Factory.create(affairIdProvider, provideForegroundContextProvider, flowRouterProvider, affairInteractorProvider));
  }

  @Override
  public void inject(AffairEditFragment fragment) {
    injectAffairEditFragment(fragment);
  }

  private AffairEditFragment injectAffairEditFragment(AffairEditFragment instance) {
    // The first inject call is what builds the presenter; later calls return the cached one.
    AffairEditFragment_MembersInjector.injectPresenter(instance, affairEditPresenterProvider.get());
    return instance;
  }

  public static final class Builder {
    private AffairDependencies affairDependencies;

    private Builder() {
    }

    /**
     * The given module is only checked for null and otherwise ignored.
     */
    @Deprecated
    public Builder coroutinesModule(CoroutinesModule coroutinesModule) {
      Preconditions.checkNotNull(coroutinesModule);
      return this;
    }

    public Builder affairDependencies(AffairDependencies affairDependencies) {
      // A null argument throws NullPointerException here rather than later in build().
      this.affairDependencies = Preconditions.checkNotNull(affairDependencies);
      return this;
    }

    public AffairEditComponent build() {
      // Throws IllegalStateException if affairDependencies(...) was not called before build().
      Preconditions.checkBuilderRequirement(affairDependencies, AffairDependencies.class);
      return new DaggerAffairEditComponent(affairDependencies);
    }
  }

  // Adapts the dependency method to a Provider; it reads the id anew on each get, with no null
  // check.
  private static class AffairIdProvider implements Provider<Long> {
    private final AffairDependencies affairDependencies;

    AffairIdProvider(AffairDependencies affairDependencies) {
      this.affairDependencies = affairDependencies;
    }

    @Override
    public Long get() {
      return affairDependencies.affairId();
    }
  }

  private static class AffairInteractorProvider implements Provider<AffairInteractor> {
    private final AffairDependencies affairDependencies;

    AffairInteractorProvider(AffairDependencies affairDependencies) {
      this.affairDependencies = affairDependencies;
    }

    @Override
    public AffairInteractor get() {
      // Read on each get and not cached here; a null from the dependencies throws
      // NullPointerException with this message.
      return Preconditions.checkNotNull(affairDependencies.affairInteractor(), "Cannot return null from a non-@Nullable component method");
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

  private static class ForegroundDispatcherProvider implements Provider<CoroutineDispatcher> {
    private final AffairDependencies affairDependencies;

    ForegroundDispatcherProvider(AffairDependencies affairDependencies) {
      this.affairDependencies = affairDependencies;
    }

    @Override
    public CoroutineDispatcher get() {
      // The cached context in initialize wraps this provider, so this normally runs once per
      // component.
      return Preconditions.checkNotNull(affairDependencies.foregroundDispatcher(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
