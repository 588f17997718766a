/*
 * Supplies an OutboxTaskFragment with its presenter, wiring the presenter's seven inputs from an
 * OutboxTaskDependencies object given to the Builder. initialize builds one Provider per input.
 * Six of them read the dependencies on each get(), while the coroutine context is derived from the
 * foreground dispatcher and then stored. The presenter is wrapped so that each component instance
 * creates it at most once, and every fragment injected through the same component receives that
 * one presenter. build() requires the dependencies, while the coroutines module setter only checks
 * its argument for null.
 */
package com.jalverio.organizer.outboxtaskflow.di;

import com.jalverio.organizer.common.di.CoroutinesModule;
import com.jalverio.organizer.common.di.CoroutinesModule_ProvideForegroundContextFactory;
import com.jalverio.organizer.common.presentation.DefaultErrorHandler;
import com.jalverio.organizer.common.presentation.FlowRouter;
import com.jalverio.organizer.outboxtaskflow.domain.OutboxTaskIds;
import com.jalverio.organizer.outboxtaskflow.domain.OutboxTaskInteractor;
import com.jalverio.organizer.outboxtaskflow.presentation.OutboxTaskFlowReachableScreens;
import com.jalverio.organizer.outboxtaskflow.presentation.OutboxTaskPresenter;
import com.jalverio.organizer.outboxtaskflow.presentation.OutboxTaskPresenter_Factory;
import com.jalverio.organizer.outboxtaskflow.ui.OutboxTaskFragment;
import com.jalverio.organizer.outboxtaskflow.ui.OutboxTaskFragment_MembersInjector;
import com.jalverio.organizer.tasks.data.interfacesTags.OutboxTaskUpdatesChannel;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import dagger.internal.SingleCheck;

import javax.inject.Provider;

import kotlin.coroutines.CoroutineContext;

import kotlinx.coroutines.CoroutineDispatcher;

public final class DaggerOutboxTaskComponent implements OutboxTaskComponent {
  /**
   * Every provider field is assigned only in initialize, which the constructor calls, so all are
   * set before inject can run.
   */
  private Provider<OutboxTaskIds> taskIdsProvider;

  /**
   * Holds the context built from the first dispatcher obtained, then returns that same context.
   */
  private Provider<CoroutineContext> provideForegroundContextProvider;

  private Provider<CoroutineDispatcher> foregroundDispatcherProvider;

  private Provider<FlowRouter> flowRouterProvider;

  private Provider<OutboxTaskInteractor> outboxTaskInteractorProvider;

  /**
   * Typed as OutboxTaskUpdatesChannel but filled from the dependencies' outboxTaskChangeChannel
   * method.
   */
  private Provider<OutboxTaskUpdatesChannel> outboxTaskChangeChannelProvider;

  private Provider<DefaultErrorHandler> defaultErrorHandlerProvider;

  private Provider<OutboxTaskFlowReachableScreens> outboxTaskFlowReachableScreensProvider;

  /**
   * Scoped provider: the first get() creates the presenter and later calls return that same
   * object.
   */
  private Provider<OutboxTaskPresenter> outboxTaskPresenterProvider;

  private DaggerOutboxTaskComponent(OutboxTaskDependencies outboxTaskDependenciesParam) {

    initialize(outboxTaskDependenciesParam);

  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Order matters for the derived providers. foregroundDispatcherProvider must be assigned before
   * it is passed to the context factory, which would otherwise receive null instead of a provider.
   * Likewise, all seven inputs must exist before the presenter factory is created.
   */
  private void initialize(final OutboxTaskDependencies outboxTaskDependenciesParam) {
    this.taskIdsProvider = new TaskIdsProvider(outboxTaskDependenciesParam);
    this.foregroundDispatcherProvider = new ForegroundDispatcherProvider(outboxTaskDependenciesParam);
    // SingleCheck stores the first context it computes and returns it afterwards. Later changes in
    // what the dependencies return for the dispatcher are therefore not seen here.
    this.provideForegroundContextProvider = SingleCheck.provider(CoroutinesModule_ProvideForegroundContextFactory.create(foregroundDispatcherProvider));
    this.flowRouterProvider = new FlowRouterProvider(outboxTaskDependenciesParam);
    this.outboxTaskInteractorProvider = new InteractorProvider(outboxTaskDependenciesParam);
    this.outboxTaskChangeChannelProvider = new ChangeChannelProvider(outboxTaskDependenciesParam);
    this.defaultErrorHandlerProvider = new ErrorHandlerProvider(outboxTaskDependenciesParam);
    this.outboxTaskFlowReachableScreensProvider = new ReachableScreensProvider(outboxTaskDependenciesParam);
    // DoubleCheck locks around first creation, so even concurrent first calls yield one presenter
    // per component. The seven providers are passed in the order
    // OutboxTaskPresenter_Factory.create declares.
    this.outboxTaskPresenterProvider = DoubleCheck.provider(OutboxTaskPresenter_Factory.create(taskIdsProvider, provideForegroundContextProvider, flowRouterProvider, outboxTaskInteractorProvider, outboxTaskChangeChannelProvider, defaultErrorHandlerProvider, outboxTaskFlowReachableScreensProvider));
  }

  @Override
  public void inject(OutboxTaskFragment outboxTaskFragment) {
    injectOutboxTaskFragment(outboxTaskFragment);
  }

  /**
   * Calls the scoped provider, so injecting two fragments through one component gives both the
   * same presenter; inject ignores the returned instance.
   */
  private OutboxTaskFragment injectOutboxTaskFragment(OutboxTaskFragment instance) {
    OutboxTaskFragment_MembersInjector.injectPresenter(instance, outboxTaskPresenterProvider.get());
    return instance;
  }

  public static final class Builder {
    private OutboxTaskDependencies outboxTaskDependencies;

    private Builder() {
    }

    /**
     * Accepts a module only to null-check it; the value is not stored, and build() never uses it.
     */
    @Deprecated
    public Builder coroutinesModule(CoroutinesModule coroutinesModule) {
      Preconditions.checkNotNull(coroutinesModule);
      return this;
    }

    public Builder outboxTaskDependencies(OutboxTaskDependencies outboxTaskDependencies) {
      // Rejects null at once with a NullPointerException rather than failing later in build().
      this.outboxTaskDependencies = Preconditions.checkNotNull(outboxTaskDependencies);
      return this;
    }

    public OutboxTaskComponent build() {
      // Throws IllegalStateException when outboxTaskDependencies was never set.
      Preconditions.checkBuilderRequirement(outboxTaskDependencies, OutboxTaskDependencies.class);
      return new DaggerOutboxTaskComponent(outboxTaskDependencies);
    }
  }

  /**
   * Each nested provider wraps the same dependencies object and queries one of its methods on
   * every get(). A null result becomes a NullPointerException with the shown message, and none of
   * these providers stores its value.
   */
  private static class ReachableScreensProvider implements Provider<OutboxTaskFlowReachableScreens> {
    private final OutboxTaskDependencies outboxTaskDependencies;

    ReachableScreensProvider(OutboxTaskDependencies outboxTaskDependencies) {
      this.outboxTaskDependencies = outboxTaskDependencies;
    }

    @Override
    public OutboxTaskFlowReachableScreens get() {
      return Preconditions.checkNotNull(outboxTaskDependencies.outboxTaskFlowReachableScreens(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Reads defaultErrorHandler() anew on each call, so whatever the dependencies return at that
   * moment is used.
   */
  private static class ErrorHandlerProvider implements Provider<DefaultErrorHandler> {
    private final OutboxTaskDependencies outboxTaskDependencies;

    ErrorHandlerProvider(OutboxTaskDependencies outboxTaskDependencies) {
      this.outboxTaskDependencies = outboxTaskDependencies;
    }

    @Override
    public DefaultErrorHandler get() {
      return Preconditions.checkNotNull(outboxTaskDependencies.defaultErrorHandler(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Bridges the dependencies' outboxTaskChangeChannel method to the presenter's
   * OutboxTaskUpdatesChannel input.
   */
  private static class ChangeChannelProvider implements Provider<OutboxTaskUpdatesChannel> {
    private final OutboxTaskDependencies outboxTaskDependencies;

    ChangeChannelProvider(OutboxTaskDependencies outboxTaskDependencies) {
      this.outboxTaskDependencies = outboxTaskDependencies;
    }

    @Override
    public OutboxTaskUpdatesChannel get() {
      return Preconditions.checkNotNull(outboxTaskDependencies.outboxTaskChangeChannel(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Supplies the interactor from outboxTaskInteractor(); the presenter factory receives it as its
   * fourth provider.
   */
  private static class InteractorProvider implements Provider<OutboxTaskInteractor> {
    private final OutboxTaskDependencies outboxTaskDependencies;

    InteractorProvider(OutboxTaskDependencies outboxTaskDependencies) {
      this.outboxTaskDependencies = outboxTaskDependencies;
    }

    @Override
    public OutboxTaskInteractor get() {
      return Preconditions.checkNotNull(outboxTaskDependencies.outboxTaskInteractor(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Supplies the FlowRouter from flowRouter(), fetched on every get().
   */
  private static class FlowRouterProvider implements Provider<FlowRouter> {
    private final OutboxTaskDependencies outboxTaskDependencies;

    FlowRouterProvider(OutboxTaskDependencies outboxTaskDependencies) {
      this.outboxTaskDependencies = outboxTaskDependencies;
    }

    @Override
    public FlowRouter get() {
      return Preconditions.checkNotNull(outboxTaskDependencies.flowRouter(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Feeds only the stored coroutine context, never the presenter directly, so after the first
   * context is built this provider is not asked again through that path.
   */
  private static class ForegroundDispatcherProvider implements Provider<CoroutineDispatcher> {
    private final OutboxTaskDependencies outboxTaskDependencies;

    ForegroundDispatcherProvider(OutboxTaskDependencies outboxTaskDependencies) {
      this.outboxTaskDependencies = outboxTaskDependencies;
    }

    @Override
    public CoroutineDispatcher get() {
      return Preconditions.checkNotNull(outboxTaskDependencies.foregroundDispatcher(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Supplies OutboxTaskIds from taskIds(); the presenter factory receives this provider first in
   * its argument list.
   */
  private static class TaskIdsProvider implements Provider<OutboxTaskIds> {
    private final OutboxTaskDependencies outboxTaskDependencies;

    TaskIdsProvider(OutboxTaskDependencies outboxTaskDependencies) {
      this.outboxTaskDependencies = outboxTaskDependencies;
    }

    @Override
    public OutboxTaskIds get() {
      return Preconditions.checkNotNull(outboxTaskDependencies.taskIds(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
