/*
 * Builds and holds the object graph for the outbox task edit screen, using one required
 * OutboxTaskEditDependencies instance that Builder collects and build() checks. initialize wires
 * nine delegating providers, each of which asks the dependencies object for one value on every
 * get() and rejects a null result. The foreground dispatcher is turned into a CoroutineContext
 * through the CoroutinesModule factory, and that context is cached. The presenter provider is
 * cached per component, so each inject call on one component hands fragments the same presenter.
 * Callers go builder(), outboxTaskEditDependencies(...), build(), then inject(fragment).
 */
package com.jalverio.organizer.outboxtaskflow.di;

import android.content.Context;

import com.jalverio.organizer.common.di.CoroutinesModule;
import com.jalverio.organizer.common.di.CoroutinesModule_ProvideForegroundContextFactory;
import com.jalverio.organizer.common.presentation.DefaultErrorHandler;
import com.jalverio.organizer.common.presentation.FlowRouter;
import com.jalverio.organizer.contacts.presentation.ContactChannel;
import com.jalverio.organizer.outboxtaskflow.domain.OutboxTaskIds;
import com.jalverio.organizer.outboxtaskflow.domain.OutboxTaskInteractor;
import com.jalverio.organizer.outboxtaskflow.presentation.OutboxTaskEditPresenter;
import com.jalverio.organizer.outboxtaskflow.presentation.OutboxTaskEditPresenter_Factory;
import com.jalverio.organizer.outboxtaskflow.presentation.OutboxTaskFlowReachableScreens;
import com.jalverio.organizer.outboxtaskflow.ui.OutboxTaskEditFragment;
import com.jalverio.organizer.outboxtaskflow.ui.OutboxTaskEditFragment_MembersInjector;
import com.jalverio.organizer.tasks.domain.OutboxTaskImageGenerationUseCase;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import dagger.internal.SingleCheck;

import javax.inject.Provider;

import kotlin.coroutines.CoroutineContext;

import kotlinx.coroutines.CoroutineDispatcher;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class DaggerOutboxTaskEditComponent implements OutboxTaskEditComponent {
  private Provider<OutboxTaskIds> taskIdsProvider;

  private Provider<CoroutineDispatcher> foregroundDispatcherProvider;

  // Derived from foregroundDispatcherProvider rather than read directly from the dependencies; the
  // presenter receives this context, not the raw dispatcher.
  private Provider<CoroutineContext> provideForegroundContextProvider;

  private Provider<FlowRouter> flowRouterProvider;

  private Provider<OutboxTaskInteractor> outboxTaskInteractorProvider;

  private Provider<DefaultErrorHandler> defaultErrorHandlerProvider;

  private Provider<OutboxTaskFlowReachableScreens> outboxTaskFlowReachableScreensProvider;

  private Provider<ContactChannel> contactChannelProvider;

  private Provider<Context> contextProvider;

  private Provider<OutboxTaskImageGenerationUseCase> outboxTaskImageGenerationUseCaseProvider;

  // Scoped per component instance, so it is shared by every fragment injected through this
  // component.
  private Provider<OutboxTaskEditPresenter> outboxTaskEditPresenterProvider;

  // Reached only from Builder.build(), which has already ensured the dependencies argument is
  // non-null.
  private DaggerOutboxTaskEditComponent(OutboxTaskEditDependencies outboxTaskEditDependencies) {

    initialize(outboxTaskEditDependencies);
  }

  // The returned builder starts with no dependencies set, so build() fails until
  // outboxTaskEditDependencies(...) is called.
  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final OutboxTaskEditDependencies outboxTaskEditDependencies) {
    // The delegating providers only keep the dependencies reference, so no dependency method is
    // called during initialization; each lookup happens on a later get().
    this.taskIdsProvider = new TaskIdsProvider(outboxTaskEditDependencies);
    this.foregroundDispatcherProvider = new ForegroundDispatcherProvider(outboxTaskEditDependencies);
    // Must come after foregroundDispatcherProvider is assigned, because the factory captures that
    // field's current value; moving it earlier would capture null. SingleCheck caches the first
    // context produced without locking.
    this.provideForegroundContextProvider = SingleCheck.provider(CoroutinesModule_ProvideForegroundContextFactory.create(foregroundDispatcherProvider));
    this.flowRouterProvider = new FlowRouterProvider(outboxTaskEditDependencies);
    this.outboxTaskInteractorProvider = new OutboxTaskInteractorProvider(outboxTaskEditDependencies);
    this.defaultErrorHandlerProvider = new DefaultErrorHandlerProvider(outboxTaskEditDependencies);
    this.outboxTaskFlowReachableScreensProvider = new OutboxTaskFlowReachableScreensProvider(outboxTaskEditDependencies);
    this.contactChannelProvider = new ContactChannelProvider(outboxTaskEditDependencies);
    this.contextProvider = new ContextProvider(outboxTaskEditDependencies);
    this.outboxTaskImageGenerationUseCaseProvider = new OutboxTaskImageGenerationUseCaseProvider(outboxTaskEditDependencies);
    // Must stay last, since it captures every provider field assigned above. DoubleCheck makes the
    // first get() build the presenter and all later get() calls return that same instance, with
    // thread-safe locking.
    this.outboxTaskEditPresenterProvider = DoubleCheck.provider(OutboxTaskEditPresenter_Factory.create(taskIdsProvider, provideForegroundContextProvider, flowRouterProvider, outboxTaskInteractorProvider, defaultErrorHandlerProvider, outboxTaskFlowReachableScreensProvider, contactChannelProvider, contextProvider, outboxTaskImageGenerationUseCaseProvider));
  }

  @Override
  public void inject(OutboxTaskEditFragment outboxTaskEditFragment) {
    // The helper's return value is not needed here; injection happens for its side effect on the
    // fragment.
    injectOutboxTaskEditFragment(outboxTaskEditFragment);
  }

  private OutboxTaskEditFragment injectOutboxTaskEditFragment(
      OutboxTaskEditFragment instance) {
    // Because the provider is DoubleCheck-wrapped, injecting two fragments with one component
    // gives both the same presenter, while a new component gives a new one.
    OutboxTaskEditFragment_MembersInjector.injectPresenter(instance, outboxTaskEditPresenterProvider.get());
    return instance;
  }

  public static final class Builder {
    /**
     * Stays null until outboxTaskEditDependencies(...) is called; build() checks for that.
     */
    private OutboxTaskEditDependencies outboxTaskEditDependencies;

    private Builder() {
    }

    /**
     * @deprecated This module is declared, but an instance is not used in the component. This method is a no-op.
     */
    @Deprecated
    @SuppressWarnings("unused")
    public Builder coroutinesModule(CoroutinesModule coroutinesModule) {
      // Even though the module is discarded, a null argument still throws NullPointerException
      // here.
      Preconditions.checkNotNull(coroutinesModule);
      return this;
    }

    public Builder outboxTaskEditDependencies(
        OutboxTaskEditDependencies outboxTaskEditDependencies) {
      // Null is rejected immediately; calling this twice keeps only the last value.
      this.outboxTaskEditDependencies = Preconditions.checkNotNull(outboxTaskEditDependencies);
      return this;
    }

    public OutboxTaskEditComponent build() {
      // Throws IllegalStateException if the dependencies were never supplied, so a component never
      // exists without them.
      Preconditions.checkBuilderRequirement(outboxTaskEditDependencies, OutboxTaskEditDependencies.class);
      return new DaggerOutboxTaskEditComponent(outboxTaskEditDependencies);
    }
  }

  // Calls taskIds() on every get() with no caching; how often that happens depends on how the
  // presenter factory reads it.
  private static class TaskIdsProvider implements Provider<OutboxTaskIds> {
    private final OutboxTaskEditDependencies outboxTaskEditDependencies;

    TaskIdsProvider(OutboxTaskEditDependencies outboxTaskEditDependencies) {
      this.outboxTaskEditDependencies = outboxTaskEditDependencies;
    }

    @Override
    public OutboxTaskIds get() {
      // A null from the dependencies becomes a NullPointerException with this message instead of
      // reaching the presenter.
      return Preconditions.checkNotNull(outboxTaskEditDependencies.taskIds(), "Cannot return null from a non-@Nullable component method");
    }
  }

  // Only read through the cached context provider, so in single-threaded use
  // foregroundDispatcher() is asked for once per component.
  private static class ForegroundDispatcherProvider implements Provider<CoroutineDispatcher> {
    private final OutboxTaskEditDependencies outboxTaskEditDependencies;

    ForegroundDispatcherProvider(OutboxTaskEditDependencies outboxTaskEditDependencies) {
      this.outboxTaskEditDependencies = outboxTaskEditDependencies;
    }

    @Override
    public CoroutineDispatcher get() {
      return Preconditions.checkNotNull(outboxTaskEditDependencies.foregroundDispatcher(), "Cannot return null from a non-@Nullable component method");
    }
  }

  // Same delegating pattern as TaskIdsProvider: fresh call to flowRouter() on each get(), null
  // rejected.
  private static class FlowRouterProvider implements Provider<FlowRouter> {
    private final OutboxTaskEditDependencies outboxTaskEditDependencies;

    FlowRouterProvider(OutboxTaskEditDependencies outboxTaskEditDependencies) {
      this.outboxTaskEditDependencies = outboxTaskEditDependencies;
    }

    @Override
    public FlowRouter get() {
      return Preconditions.checkNotNull(outboxTaskEditDependencies.flowRouter(), "Cannot return null from a non-@Nullable component method");
    }
  }

  // Forwards to outboxTaskInteractor() on each get(), with no caching.
  private static class OutboxTaskInteractorProvider implements Provider<OutboxTaskInteractor> {
    private final OutboxTaskEditDependencies outboxTaskEditDependencies;

    OutboxTaskInteractorProvider(OutboxTaskEditDependencies outboxTaskEditDependencies) {
      this.outboxTaskEditDependencies = outboxTaskEditDependencies;
    }

    @Override
    public OutboxTaskInteractor get() {
      return Preconditions.checkNotNull(outboxTaskEditDependencies.outboxTaskInteractor(), "Cannot return null from a non-@Nullable component method");
    }
  }

  // Forwards to defaultErrorHandler() on each get(); a null return throws rather than handing the
  // presenter a missing handler.
  private static class DefaultErrorHandlerProvider implements Provider<DefaultErrorHandler> {
    private final OutboxTaskEditDependencies outboxTaskEditDependencies;

    DefaultErrorHandlerProvider(OutboxTaskEditDependencies outboxTaskEditDependencies) {
      this.outboxTaskEditDependencies = outboxTaskEditDependencies;
    }

    @Override
    public DefaultErrorHandler get() {
      return Preconditions.checkNotNull(outboxTaskEditDependencies.defaultErrorHandler(), "Cannot return null from a non-@Nullable component method");
    }
  }

  // Forwards to outboxTaskFlowReachableScreens() on each get(), null rejected.
  private static class OutboxTaskFlowReachableScreensProvider implements Provider<OutboxTaskFlowReachableScreens> {
    private final OutboxTaskEditDependencies outboxTaskEditDependencies;

    OutboxTaskFlowReachableScreensProvider(OutboxTaskEditDependencies outboxTaskEditDependencies) {
      this.outboxTaskEditDependencies = outboxTaskEditDependencies;
    }

    @Override
    public OutboxTaskFlowReachableScreens get() {
      return Preconditions.checkNotNull(outboxTaskEditDependencies.outboxTaskFlowReachableScreens(), "Cannot return null from a non-@Nullable component method");
    }
  }

  // Forwards to contactChannel() on each get(), null rejected.
  private static class ContactChannelProvider implements Provider<ContactChannel> {
    private final OutboxTaskEditDependencies outboxTaskEditDependencies;

    ContactChannelProvider(OutboxTaskEditDependencies outboxTaskEditDependencies) {
      this.outboxTaskEditDependencies = outboxTaskEditDependencies;
    }

    @Override
    public ContactChannel get() {
      return Preconditions.checkNotNull(outboxTaskEditDependencies.contactChannel(), "Cannot return null from a non-@Nullable component method");
    }
  }

  // The Context comes from the dependencies object, not from the injected fragment.
  private static class ContextProvider implements Provider<Context> {
    private final OutboxTaskEditDependencies outboxTaskEditDependencies;

    ContextProvider(OutboxTaskEditDependencies outboxTaskEditDependencies) {
      this.outboxTaskEditDependencies = outboxTaskEditDependencies;
    }

    @Override
    public Context get() {
      // Null here fails with the same message used by the other delegating providers.
      return Preconditions.checkNotNull(outboxTaskEditDependencies.context(), "Cannot return null from a non-@Nullable component method");
    }
  }

  // Last dependency passed to the presenter factory; forwards to
  // outboxTaskImageGenerationUseCase() on each get() and rejects null the same way.
  private static class OutboxTaskImageGenerationUseCaseProvider implements Provider<OutboxTaskImageGenerationUseCase> {
    private final OutboxTaskEditDependencies outboxTaskEditDependencies;

    OutboxTaskImageGenerationUseCaseProvider(OutboxTaskEditDependencies outboxTaskEditDependencies) {
      this.outboxTaskEditDependencies = outboxTaskEditDependencies;
    }

    @Override
    public OutboxTaskImageGenerationUseCase get() {
      return Preconditions.checkNotNull(outboxTaskEditDependencies.outboxTaskImageGenerationUseCase(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
