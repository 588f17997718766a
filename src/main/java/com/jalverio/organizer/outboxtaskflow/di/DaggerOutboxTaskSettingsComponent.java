/*
 * Builds the object graph for the outbox task settings screen from a single
 * OutboxTaskSettingsDependencies object and uses it to put a presenter into
 * OutboxTaskSettingsFragment. Callers go through Builder: they supply the dependencies, then call
 * build(), which hands them to the private constructor. initialize() wraps each dependency
 * accessor in a small Provider, turns the dispatcher into a foreground CoroutineContext, and feeds
 * seven providers into the presenter factory. The wrapper providers do not call their accessor
 * until get() runs, so a missing or null dependency only fails when the presenter is first
 * created.
 */
package com.jalverio.organizer.outboxtaskflow.di;

import com.jalverio.organizer.categoryselection.domain.CategoriesInteractor;
import com.jalverio.organizer.common.di.CoroutinesModule;
import com.jalverio.organizer.common.di.CoroutinesModule_ProvideForegroundContextFactory;
import com.jalverio.organizer.common.presentation.DefaultErrorHandler;
import com.jalverio.organizer.common.presentation.FlowRouter;
import com.jalverio.organizer.outboxtaskflow.domain.OutboxTaskIds;
import com.jalverio.organizer.outboxtaskflow.domain.OutboxTaskInteractor;
import com.jalverio.organizer.outboxtaskflow.presentation.OutboxTaskSettingsPresenter;
import com.jalverio.organizer.outboxtaskflow.presentation.OutboxTaskSettingsPresenter_Factory;
import com.jalverio.organizer.outboxtaskflow.ui.OutboxTaskSettingsFragment;
import com.jalverio.organizer.outboxtaskflow.ui.OutboxTaskSettingsFragment_MembersInjector;
import com.jalverio.organizer.tasks.domain.OutboxTaskImageGenerationUseCase;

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
public final class DaggerOutboxTaskSettingsComponent implements OutboxTaskSettingsComponent {
  // Calls taskIds() on the dependencies at each get() and keeps no copy, so the value is read when
  // the presenter is first built.
  private Provider<OutboxTaskIds> taskIdsProvider;

  private Provider<CoroutineDispatcher> foregroundDispatcherProvider;

  // SingleCheck keeps the context from the first get() and reuses it afterwards. It does not lock,
  // so two threads racing on the first call may each compute one.
  private Provider<CoroutineContext> provideForegroundContextProvider;

  private Provider<FlowRouter> flowRouterProvider;

  private Provider<OutboxTaskInteractor> outboxTaskInteractorProvider;

  private Provider<CategoriesInteractor> categoriesInteractorProvider;

  private Provider<OutboxTaskImageGenerationUseCase> outboxTaskImageGenerationUseCaseProvider;

  private Provider<DefaultErrorHandler> defaultErrorHandlerProvider;

  // DoubleCheck creates the presenter once, under a lock, on the first get(). Every fragment
  // injected through this component instance therefore shares that one presenter, while a new
  // component gets a new one.
  private Provider<OutboxTaskSettingsPresenter> outboxTaskSettingsPresenterProvider;

  // Only build() reaches this constructor, and only after it has checked that the dependencies are
  // present, so the parameter is never null here.
  private DaggerOutboxTaskSettingsComponent(OutboxTaskSettingsDependencies outboxTaskSettingsDependenciesParam) {
    initialize(outboxTaskSettingsDependenciesParam);

  }

  public static Builder builder() {
    return new Builder();
  }

  // The order of assignment matters, because each factory captures the provider fields as they
  // stand at that moment. The dispatcher provider must exist before the context provider wraps it,
  // and all seven inputs must exist before the presenter factory is created, or those factories
  // would hold null.
  private void initialize(final OutboxTaskSettingsDependencies outboxTaskSettingsDependenciesParam) {
    this.taskIdsProvider = new TaskIdsProvider(outboxTaskSettingsDependenciesParam);
    this.foregroundDispatcherProvider = new ForegroundDispatcherProvider(outboxTaskSettingsDependenciesParam);
    this.provideForegroundContextProvider = SingleCheck.provider(CoroutinesModule_ProvideForegroundContextFactory.create(foregroundDispatcherProvider));
    this.flowRouterProvider = new FlowRouterProvider(outboxTaskSettingsDependenciesParam);
    this.outboxTaskInteractorProvider = new OutboxTaskInteractorProvider(outboxTaskSettingsDependenciesParam);
    this.categoriesInteractorProvider = new CategoriesInteractorProvider(outboxTaskSettingsDependenciesParam);
    this.outboxTaskImageGenerationUseCaseProvider = new OutboxTaskImageGenerationUseCaseProvider(outboxTaskSettingsDependenciesParam);
    this.defaultErrorHandlerProvider = new DefaultErrorHandlerProvider(outboxTaskSettingsDependenciesParam);
    // The arguments follow the factory's create signature: task ids, foreground context, router,
    // task interactor, categories interactor, image generation use case, error handler. Reordering
    // two providers of different types fails to compile, but the order is still fixed by that
    // signature.
    this.outboxTaskSettingsPresenterProvider = DoubleCheck.provider(OutboxTaskSettingsPresenter_Factory.create(taskIdsProvider, provideForegroundContextProvider, flowRouterProvider, outboxTaskInteractorProvider, categoriesInteractorProvider, outboxTaskImageGenerationUseCaseProvider, defaultErrorHandlerProvider));
  }

  @Override
  public void inject(OutboxTaskSettingsFragment fragment) {
    injectOutboxTaskSettingsFragment(fragment);
  }

  // Calling get() on the presenter provider for the first time pulls all seven dependencies
  // through their wrappers. A null from any of them throws here, inside inject().
  private OutboxTaskSettingsFragment injectOutboxTaskSettingsFragment(
      OutboxTaskSettingsFragment instance) {
    OutboxTaskSettingsFragment_MembersInjector.injectPresenter(instance, outboxTaskSettingsPresenterProvider.get());
    return instance;
  }

  public static final class Builder {
    private OutboxTaskSettingsDependencies outboxTaskSettingsDependencies;

    private Builder() {
    }

    /**
     * The module is only null-checked and then dropped. The foreground context comes from the
     * dispatcher in the dependencies, so passing a module changes nothing except that a null
     * argument throws.
     */
    @Deprecated
    public Builder coroutinesModule(CoroutinesModule coroutinesModule) {
      Preconditions.checkNotNull(coroutinesModule);
      return this;
    }

    /**
     * A null argument throws NullPointerException at once, not later in build(). Calling this
     * again replaces the earlier value.
     */
    public Builder outboxTaskSettingsDependencies(
        OutboxTaskSettingsDependencies outboxTaskSettingsDependencies) {
      this.outboxTaskSettingsDependencies = Preconditions.checkNotNull(outboxTaskSettingsDependencies);
      return this;
    }

    /**
     * If outboxTaskSettingsDependencies was never set, checkBuilderRequirement throws
     * IllegalStateException naming the missing class, and no component is created.
     */
    public OutboxTaskSettingsComponent build() {
      Preconditions.checkBuilderRequirement(outboxTaskSettingsDependencies, OutboxTaskSettingsDependencies.class);
      return new DaggerOutboxTaskSettingsComponent(outboxTaskSettingsDependencies);
    }
  }

  // Adapts the taskIds() accessor to Provider so that it can be passed to factories. The other
  // nested providers below follow the same pattern for their own accessors.
  private static class TaskIdsProvider implements Provider<OutboxTaskIds> {
    private final OutboxTaskSettingsDependencies outboxTaskSettingsDependencies;

    TaskIdsProvider(OutboxTaskSettingsDependencies outboxTaskSettingsDependencies) {
      this.outboxTaskSettingsDependencies = outboxTaskSettingsDependencies;
    }

    @Override
    public OutboxTaskIds get() {
      // Each call goes back to the dependencies object, and a null result throws
      // NullPointerException with this message instead of reaching the presenter.
      return Preconditions.checkNotNull(outboxTaskSettingsDependencies.taskIds(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class ForegroundDispatcherProvider implements Provider<CoroutineDispatcher> {
    private final OutboxTaskSettingsDependencies outboxTaskSettingsDependencies;

    ForegroundDispatcherProvider(OutboxTaskSettingsDependencies outboxTaskSettingsDependencies) {
      this.outboxTaskSettingsDependencies = outboxTaskSettingsDependencies;
    }

    @Override
    public CoroutineDispatcher get() {
      // The dispatcher is read here only when the context provider first needs it. After that the
      // cached context is reused and this accessor is not called again through that path.
      return Preconditions.checkNotNull(outboxTaskSettingsDependencies.foregroundDispatcher(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class FlowRouterProvider implements Provider<FlowRouter> {
    private final OutboxTaskSettingsDependencies outboxTaskSettingsDependencies;

    FlowRouterProvider(OutboxTaskSettingsDependencies outboxTaskSettingsDependencies) {
      this.outboxTaskSettingsDependencies = outboxTaskSettingsDependencies;
    }

    @Override
    public FlowRouter get() {
      // The router is fetched each time get() runs. Since the presenter is cached, in practice
      // that happens once per component.
      return Preconditions.checkNotNull(outboxTaskSettingsDependencies.flowRouter(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class OutboxTaskInteractorProvider implements Provider<OutboxTaskInteractor> {
    private final OutboxTaskSettingsDependencies outboxTaskSettingsDependencies;

    OutboxTaskInteractorProvider(OutboxTaskSettingsDependencies outboxTaskSettingsDependencies) {
      this.outboxTaskSettingsDependencies = outboxTaskSettingsDependencies;
    }

    @Override
    public OutboxTaskInteractor get() {
      // A null interactor from the dependencies fails here, at presenter creation, not when the
      // component is built.
      return Preconditions.checkNotNull(outboxTaskSettingsDependencies.outboxTaskInteractor(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class CategoriesInteractorProvider implements Provider<CategoriesInteractor> {
    private final OutboxTaskSettingsDependencies outboxTaskSettingsDependencies;

    CategoriesInteractorProvider(OutboxTaskSettingsDependencies outboxTaskSettingsDependencies) {
      this.outboxTaskSettingsDependencies = outboxTaskSettingsDependencies;
    }

    @Override
    public CategoriesInteractor get() {
      // Same lazy, null-checked pass-through, for the categories interactor.
      return Preconditions.checkNotNull(outboxTaskSettingsDependencies.categoriesInteractor(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class OutboxTaskImageGenerationUseCaseProvider implements Provider<OutboxTaskImageGenerationUseCase> {
    private final OutboxTaskSettingsDependencies outboxTaskSettingsDependencies;

    OutboxTaskImageGenerationUseCaseProvider(
        OutboxTaskSettingsDependencies outboxTaskSettingsDependencies) {
      this.outboxTaskSettingsDependencies = outboxTaskSettingsDependencies;
    }

    @Override
    public OutboxTaskImageGenerationUseCase get() {
      // Same lazy, null-checked pass-through, for the image generation use case.
      return Preconditions.checkNotNull(outboxTaskSettingsDependencies.outboxTaskImageGenerationUseCase(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class DefaultErrorHandlerProvider implements Provider<DefaultErrorHandler> {
    private final OutboxTaskSettingsDependencies outboxTaskSettingsDependencies;

    DefaultErrorHandlerProvider(OutboxTaskSettingsDependencies outboxTaskSettingsDependencies) {
      this.outboxTaskSettingsDependencies = outboxTaskSettingsDependencies;
    }

    @Override
    public DefaultErrorHandler get() {
      // Same lazy, null-checked pass-through, for the error handler. It is the last of the seven
      // presenter inputs.
      return Preconditions.checkNotNull(outboxTaskSettingsDependencies.defaultErrorHandler(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
