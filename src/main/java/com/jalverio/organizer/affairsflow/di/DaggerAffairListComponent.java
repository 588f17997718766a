/*
 * Assembles the affair list screen's object graph from an external AffairListDependencies object
 * and an active flag, then injects a presenter into AffairListFragment. Callers go through
 * builder(), set both values, and call build(), which validates them and runs initialize once to
 * wire every provider. Most providers are thin adapters that call one AffairListDependencies
 * accessor per get and reject null. The foreground context is memoized with SingleCheck and the
 * presenter with DoubleCheck, so every inject call on one component receives the same presenter.
 */
package com.jalverio.organizer.affairsflow.di;

import com.jalverio.organizer.affairs.domain.AffairImageGenerationUseCase;
import com.jalverio.organizer.affairsflow.domain.AffairsInteractor;
import com.jalverio.organizer.affairsflow.presentation.AffairListPresenter;
import com.jalverio.organizer.affairsflow.presentation.AffairListPresenter_Factory;
import com.jalverio.organizer.affairsflow.presentation.AffairsFlowReachableScreens;
import com.jalverio.organizer.affairsflow.ui.AffairListFragment;
import com.jalverio.organizer.affairsflow.ui.AffairListFragment_MembersInjector;
import com.jalverio.organizer.categoryselection.presentation.CategoriesHolder;
import com.jalverio.organizer.common.DispatchersProvider;
import com.jalverio.organizer.common.di.CoroutinesModule_ProvideForegroundContextFactory;
import com.jalverio.organizer.common.presentation.FlowRouter;
import com.jalverio.organizer.common.presentation.SearchChannel;
import com.jalverio.organizer.reminders.domain.DeleteReminderUseCase;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;
import dagger.internal.SingleCheck;

import javax.inject.Provider;

import kotlin.coroutines.CoroutineContext;

import kotlinx.coroutines.CoroutineDispatcher;

public final class DaggerAffairListComponent implements AffairListComponent {
  /**
   * Assigned in initialize rather than at declaration, and null until it runs. For that reason
   * none of these fields is final.
   */
  private Provider<AffairListPresenter> affairListPresenterProvider;

  private Provider<CoroutineDispatcher> foregroundDispatcherProvider;

  /**
   * Memoized. The first get builds the context from the dispatcher, and later gets return that
   * same object.
   */
  private Provider<CoroutineContext> provideForegroundContextProvider;

  private Provider<DispatchersProvider> dispatchersProvider;

  private Provider<FlowRouter> flowRouterProvider;

  private Provider<AffairsInteractor> affairsInteractorProvider;

  /**
   * Returns the Boolean captured at build time, so the flag is fixed for the component's whole
   * life.
   */
  private Provider<Boolean> activeProvider;

  private Provider<AffairsFlowReachableScreens> affairsFlowReachableScreensProvider;

  private Provider<SearchChannel> searchChannelProvider;

  private Provider<CategoriesHolder> categoriesHolderProvider;

  private Provider<DeleteReminderUseCase> deleteReminderUseCaseProvider;

  private Provider<AffairImageGenerationUseCase> affairImageGenerationUseCaseProvider;

  /**
   * Private so that construction happens only through Builder.build, which has already checked
   * both arguments.
   */
  private DaggerAffairListComponent(AffairListDependencies affairListDependencies,
      Boolean activeParam) {

    initialize(affairListDependencies, activeParam);
  }

  public static AffairListComponent.Builder builder() {
    return new DaggerAffairListComponent.Builder();
  }

  /**
   * Order matters: every provider handed to a factory must already be assigned. The presenter
   * provider is therefore built last, after all ten providers it consumes exist. Moving that step
   * earlier would pass null providers into its factory. No dependency accessor is called here;
   * only provider objects are created.
   */
  private void initialize(final AffairListDependencies affairListDependencies,
      final Boolean activeParam) {
    this.foregroundDispatcherProvider = new com_jalverio_organizer_affairsflow_di_AffairListDependencies_foregroundDispatcher(affairListDependencies);
    // SingleCheck caches the first value it obtains. The dispatcher accessor is not touched until
    // something asks for the context.
    this.provideForegroundContextProvider = SingleCheck.provider(CoroutinesModule_ProvideForegroundContextFactory.create(foregroundDispatcherProvider));
    this.dispatchersProvider = new com_jalverio_organizer_affairsflow_di_AffairListDependencies_dispatchersProvider(affairListDependencies);
    this.flowRouterProvider = new com_jalverio_organizer_affairsflow_di_AffairListDependencies_flowRouter(affairListDependencies);
    this.affairsInteractorProvider = new com_jalverio_organizer_affairsflow_di_AffairListDependencies_affairsInteractor(affairListDependencies);
    // Wraps the already-validated flag so it can go to the presenter factory like any other
    // provider.
    this.activeProvider = InstanceFactory.create(activeParam);
    this.affairsFlowReachableScreensProvider = new com_jalverio_organizer_affairsflow_di_AffairListDependencies_affairsFlowReachableScreens(affairListDependencies);
    this.searchChannelProvider = new com_jalverio_organizer_affairsflow_di_AffairListDependencies_searchChannel(affairListDependencies);
    this.categoriesHolderProvider = new com_jalverio_organizer_affairsflow_di_AffairListDependencies_categoriesHolder(affairListDependencies);
    this.deleteReminderUseCaseProvider = new com_jalverio_organizer_affairsflow_di_AffairListDependencies_deleteReminderUseCase(affairListDependencies);
    this.affairImageGenerationUseCaseProvider = new com_jalverio_organizer_affairsflow_di_AffairListDependencies_affairImageGenerationUseCase(affairListDependencies);
    // Arguments follow AffairListPresenter_Factory.create's parameter order, and swapping two of
    // the same type would wire them silently. DoubleCheck builds the presenter lazily on first get
    // and returns it afterwards. For example, two fragments injected by one component share a
    // single presenter.
    this.affairListPresenterProvider = DoubleCheck.provider(AffairListPresenter_Factory.create(provideForegroundContextProvider, dispatchersProvider, flowRouterProvider, affairsInteractorProvider, activeProvider, affairsFlowReachableScreensProvider, searchChannelProvider, categoriesHolderProvider, deleteReminderUseCaseProvider, affairImageGenerationUseCaseProvider));
  }

  @Override
  public void inject(AffairListFragment target) {
    // The fragment must already exist. Only its presenter member is set, and the returned instance
    // is ignored.
    injectAffairListFragment(target);
  }

  private AffairListFragment injectAffairListFragment(AffairListFragment instance) {
    // The first call constructs the presenter and resolves all ten input providers. Later calls
    // reuse that presenter.
    AffairListFragment_MembersInjector.injectPresenter(instance, affairListPresenterProvider.get());
    return instance;
  }

  /**
   * Both setters must run before build, in either order. Calling a setter twice keeps the last
   * value.
   */
  private static final class Builder implements AffairListComponent.Builder {
    private Boolean active;

    private AffairListDependencies affairListDependencies;

    @Override
    public Builder active(boolean active) {
      // The primitive argument is autoboxed before the check, so this check cannot fail. A
      // non-null field is what marks the flag as set for build.
      this.active = Preconditions.checkNotNull(active);
      return this;
    }

    @Override
    public Builder affairListDependencies(AffairListDependencies affairListDependencies) {
      // A null argument fails here with a NullPointerException, earlier than the check in build
      // would.
      this.affairListDependencies = Preconditions.checkNotNull(affairListDependencies);
      return this;
    }

    @Override
    public AffairListComponent build() {
      // A skipped setter leaves its field null, and this throws an IllegalStateException naming
      // the missing type.
      Preconditions.checkBuilderRequirement(active, Boolean.class);
      Preconditions.checkBuilderRequirement(affairListDependencies, AffairListDependencies.class);
      // The constructor takes the dependencies first and active second.
      return new DaggerAffairListComponent(affairListDependencies, active);
    }
  }

  /**
   * Each adapter class below keeps the dependencies object and calls exactly one of its accessors
   * on every get, with no caching. A null return becomes a NullPointerException with the shown
   * message.
   */
  private static class com_jalverio_organizer_affairsflow_di_AffairListDependencies_foregroundDispatcher implements Provider<CoroutineDispatcher> {
    private final AffairListDependencies affairListDependencies;

    com_jalverio_organizer_affairsflow_di_AffairListDependencies_foregroundDispatcher(AffairListDependencies affairListDependencies) {
      this.affairListDependencies = affairListDependencies;
    }

    @Override
    public CoroutineDispatcher get() {
      // Reached only through the SingleCheck context provider, so this normally runs once per
      // component. It runs again only if an earlier call threw.
      return Preconditions.checkNotNull(affairListDependencies.foregroundDispatcher(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class com_jalverio_organizer_affairsflow_di_AffairListDependencies_dispatchersProvider implements Provider<DispatchersProvider> {
    private final AffairListDependencies affairListDependencies;

    com_jalverio_organizer_affairsflow_di_AffairListDependencies_dispatchersProvider(AffairListDependencies affairListDependencies) {
      this.affairListDependencies = affairListDependencies;
    }

    @Override
    public DispatchersProvider get() {
      // Used only as a presenter input, and DoubleCheck calls the presenter factory once, so this
      // accessor normally runs once per component.
      return Preconditions.checkNotNull(affairListDependencies.dispatchersProvider(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class com_jalverio_organizer_affairsflow_di_AffairListDependencies_flowRouter implements Provider<FlowRouter> {
    private final AffairListDependencies affairListDependencies;

    com_jalverio_organizer_affairsflow_di_AffairListDependencies_flowRouter(AffairListDependencies affairListDependencies) {
      this.affairListDependencies = affairListDependencies;
    }

    @Override
    public FlowRouter get() {
      // Whether presenters in different components share one router depends on what the
      // dependencies object returns, not on this adapter.
      return Preconditions.checkNotNull(affairListDependencies.flowRouter(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class com_jalverio_organizer_affairsflow_di_AffairListDependencies_affairsInteractor implements Provider<AffairsInteractor> {
    private final AffairListDependencies affairListDependencies;

    com_jalverio_organizer_affairsflow_di_AffairListDependencies_affairsInteractor(AffairListDependencies affairListDependencies) {
      this.affairListDependencies = affairListDependencies;
    }

    @Override
    public AffairsInteractor get() {
      // Like the other inputs, this is resolved when the presenter is first built, during the
      // first inject call, not during initialize.
      return Preconditions.checkNotNull(affairListDependencies.affairsInteractor(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class com_jalverio_organizer_affairsflow_di_AffairListDependencies_affairsFlowReachableScreens implements Provider<AffairsFlowReachableScreens> {
    private final AffairListDependencies affairListDependencies;

    com_jalverio_organizer_affairsflow_di_AffairListDependencies_affairsFlowReachableScreens(AffairListDependencies affairListDependencies) {
      this.affairListDependencies = affairListDependencies;
    }

    @Override
    public AffairsFlowReachableScreens get() {
      // A null from the dependencies object surfaces only at that first inject, not at build time.
      return Preconditions.checkNotNull(affairListDependencies.affairsFlowReachableScreens(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class com_jalverio_organizer_affairsflow_di_AffairListDependencies_searchChannel implements Provider<SearchChannel> {
    private final AffairListDependencies affairListDependencies;

    com_jalverio_organizer_affairsflow_di_AffairListDependencies_searchChannel(AffairListDependencies affairListDependencies) {
      this.affairListDependencies = affairListDependencies;
    }

    @Override
    public SearchChannel get() {
      // Repeated calls simply forward to the dependencies object, which decides whether they share
      // one channel.
      return Preconditions.checkNotNull(affairListDependencies.searchChannel(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class com_jalverio_organizer_affairsflow_di_AffairListDependencies_categoriesHolder implements Provider<CategoriesHolder> {
    private final AffairListDependencies affairListDependencies;

    com_jalverio_organizer_affairsflow_di_AffairListDependencies_categoriesHolder(AffairListDependencies affairListDependencies) {
      this.affairListDependencies = affairListDependencies;
    }

    @Override
    public CategoriesHolder get() {
      // The returned holder goes straight to the presenter constructor without any wrapping.
      return Preconditions.checkNotNull(affairListDependencies.categoriesHolder(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class com_jalverio_organizer_affairsflow_di_AffairListDependencies_deleteReminderUseCase implements Provider<DeleteReminderUseCase> {
    private final AffairListDependencies affairListDependencies;

    com_jalverio_organizer_affairsflow_di_AffairListDependencies_deleteReminderUseCase(AffairListDependencies affairListDependencies) {
      this.affairListDependencies = affairListDependencies;
    }

    @Override
    public DeleteReminderUseCase get() {
      // Same pattern as the adapters above: no local caching, only a null check on the result.
      return Preconditions.checkNotNull(affairListDependencies.deleteReminderUseCase(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class com_jalverio_organizer_affairsflow_di_AffairListDependencies_affairImageGenerationUseCase implements Provider<AffairImageGenerationUseCase> {
    private final AffairListDependencies affairListDependencies;

    com_jalverio_organizer_affairsflow_di_AffairListDependencies_affairImageGenerationUseCase(AffairListDependencies affairListDependencies) {
      this.affairListDependencies = affairListDependencies;
    }

    @Override
    public AffairImageGenerationUseCase get() {
      // Last of the ten presenter inputs, matching the final argument passed to
      // AffairListPresenter_Factory.create.
      return Preconditions.checkNotNull(affairListDependencies.affairImageGenerationUseCase(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
