/*
 * Wires the affair settings screen: the Builder takes one AffairSettingsDependencies object, and
 * the constructor builds a Provider for each value the presenter needs. inject then gives the
 * fragment its presenter. Each dependency provider asks the dependencies object again on every
 * get, and all but the affair id reject null. The foreground context is cached with SingleCheck
 * and the presenter with DoubleCheck, so repeated inject calls on one component hand out the same
 * presenter. build fails unless the dependencies were set first.
 */
package com.jalverio.organizer.affairflow.di;

import com.jalverio.organizer.affairflow.domain.AffairInteractor;
import com.jalverio.organizer.affairflow.presentation.AffairFlowReachableScreens;
import com.jalverio.organizer.affairflow.presentation.AffairSettingsPresenter;
import com.jalverio.organizer.affairflow.presentation.AffairSettingsPresenter_Factory;
import com.jalverio.organizer.affairflow.ui.AffairSettingsFragment;
import com.jalverio.organizer.affairflow.ui.AffairSettingsFragment_MembersInjector;
import com.jalverio.organizer.affairs.domain.AffairImageGenerationUseCase;
import com.jalverio.organizer.categoryselection.domain.CategoriesInteractor;
import com.jalverio.organizer.common.di.CoroutinesModule;
import com.jalverio.organizer.common.di.CoroutinesModule_ProvideForegroundContextFactory;
import com.jalverio.organizer.common.presentation.FlowRouter;
import com.jalverio.organizer.reminders.domain.AffairReminderChangesChannel;
import com.jalverio.organizer.reminders.domain.DeleteReminderUseCase;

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
public final class DaggerAffairSettingsComponent implements AffairSettingsComponent {
  private Provider<Long> affairIdProvider;

  private Provider<CoroutineDispatcher> foregroundDispatcherProvider;

  // Turns the foreground dispatcher into a CoroutineContext through the CoroutinesModule factory.
  // SingleCheck caches the first value without locking, so two threads making the first call at
  // once could each compute it.
  private Provider<CoroutineContext> provideForegroundContextProvider;

  private Provider<FlowRouter> flowRouterProvider;

  private Provider<AffairInteractor> affairInteractorProvider;

  private Provider<CategoriesInteractor> categoriesInteractorProvider;

  private Provider<AffairFlowReachableScreens> affairFlowReachableScreensProvider;

  private Provider<DeleteReminderUseCase> deleteReminderUseCaseProvider;

  private Provider<AffairReminderChangesChannel> affairReminderChangesChannelProvider;

  private Provider<AffairImageGenerationUseCase> affairImageGenerationUseCaseProvider;

  // Wrapped in DoubleCheck: the first get builds the presenter, and every later get on this
  // component returns that same object.
  private Provider<AffairSettingsPresenter> affairSettingsPresenterProvider;

  private DaggerAffairSettingsComponent(
      AffairSettingsDependencies affairSettingsDependenciesParam) {
    // Creating the component only builds provider objects; nothing is read from the dependencies
    // until some provider's get is called.
    initialize(affairSettingsDependenciesParam);

  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final AffairSettingsDependencies affairSettingsDependenciesParam) {
    this.affairIdProvider = new AffairIdProvider(affairSettingsDependenciesParam);
    this.foregroundDispatcherProvider = new ForegroundDispatcherProvider(affairSettingsDependenciesParam);
    this.provideForegroundContextProvider = SingleCheck.provider(CoroutinesModule_ProvideForegroundContextFactory.create(foregroundDispatcherProvider));
    this.flowRouterProvider = new FlowRouterProvider(affairSettingsDependenciesParam);
    this.affairInteractorProvider = new AffairInteractorProvider(affairSettingsDependenciesParam);
    this.categoriesInteractorProvider = new CategoriesInteractorProvider(affairSettingsDependenciesParam);
    this.affairFlowReachableScreensProvider = new AffairFlowReachableScreensProvider(affairSettingsDependenciesParam);
    this.deleteReminderUseCaseProvider = new DeleteReminderUseCaseProvider(affairSettingsDependenciesParam);
    this.affairReminderChangesChannelProvider = new AffairReminderChangesChannelProvider(affairSettingsDependenciesParam);
    this.affairImageGenerationUseCaseProvider = new AffairImageGenerationUseCaseProvider(affairSettingsDependenciesParam);
    // The nine arguments must follow the parameter order of
    // AffairSettingsPresenter_Factory.create. Swapping two providers of compatible types would
    // wire the wrong value without a compile error.
    this.affairSettingsPresenterProvider = DoubleCheck.provider(AffairSettingsPresenter_Factory.create(affairIdProvider, provideForegroundContextProvider, flowRouterProvider, affairInteractorProvider, categoriesInteractorProvider, affairFlowReachableScreensProvider, deleteReminderUseCaseProvider, affairReminderChangesChannelProvider, affairImageGenerationUseCaseProvider));
  }

  @Override
  public void inject(AffairSettingsFragment fragment) {
    // The injected instance that the helper returns is not needed here and is dropped.
    injectAffairSettingsFragment(fragment);
  }

  private AffairSettingsFragment injectAffairSettingsFragment(AffairSettingsFragment instance) {
    // The first injection builds the presenter through the DoubleCheck. A later injection, even
    // into a new fragment, gets the cached presenter as long as it uses this same component.
    AffairSettingsFragment_MembersInjector.injectPresenter(instance, affairSettingsPresenterProvider.get());
    return instance;
  }

  public static final class Builder {
    private AffairSettingsDependencies affairSettingsDependencies;

    private Builder() {
    }

    /**
     * The module argument is checked for null and then discarded. initialize calls the context
     * factory statically and never uses a module instance.
     */
    @Deprecated
    public Builder coroutinesModule(CoroutinesModule coroutinesModule) {
      Preconditions.checkNotNull(coroutinesModule);
      return this;
    }

    public Builder affairSettingsDependencies(
        AffairSettingsDependencies affairSettingsDependencies) {
      // A null argument throws NullPointerException at once. Calling this again replaces the
      // earlier value, and only the last one reaches build.
      this.affairSettingsDependencies = Preconditions.checkNotNull(affairSettingsDependencies);
      return this;
    }

    public AffairSettingsComponent build() {
      // If affairSettingsDependencies was never called, this throws IllegalStateException naming
      // the missing type. Each successful build returns a separate component with its own
      // presenter cache.
      Preconditions.checkBuilderRequirement(affairSettingsDependencies, AffairSettingsDependencies.class);
      return new DaggerAffairSettingsComponent(affairSettingsDependencies);
    }
  }

  // Exposes the dependencies' affairId as a Provider. Nothing is cached, so each get asks the
  // dependencies again.
  private static class AffairIdProvider implements Provider<Long> {
    private final AffairSettingsDependencies affairSettingsDependencies;

    AffairIdProvider(AffairSettingsDependencies affairSettingsDependencies) {
      this.affairSettingsDependencies = affairSettingsDependencies;
    }

    @Override
    public Long get() {
      return affairSettingsDependencies.affairId();
    }
  }

  // This class and the similar adapters below each wrap one method of the dependencies object.
  // Each one forwards get to that method and keeps no state apart from the shared dependencies
  // reference.
  private static class ForegroundDispatcherProvider implements Provider<CoroutineDispatcher> {
    private final AffairSettingsDependencies affairSettingsDependencies;

    ForegroundDispatcherProvider(AffairSettingsDependencies affairSettingsDependencies) {
      this.affairSettingsDependencies = affairSettingsDependencies;
    }

    @Override
    public CoroutineDispatcher get() {
      // The null check runs when get is called, not at build time. A missing dispatcher therefore
      // surfaces as NullPointerException only when the context or presenter is first built.
      return Preconditions.checkNotNull(affairSettingsDependencies.foregroundDispatcher(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class FlowRouterProvider implements Provider<FlowRouter> {
    private final AffairSettingsDependencies affairSettingsDependencies;

    FlowRouterProvider(AffairSettingsDependencies affairSettingsDependencies) {
      this.affairSettingsDependencies = affairSettingsDependencies;
    }

    @Override
    public FlowRouter get() {
      return Preconditions.checkNotNull(affairSettingsDependencies.flowRouter(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class AffairInteractorProvider implements Provider<AffairInteractor> {
    private final AffairSettingsDependencies affairSettingsDependencies;

    AffairInteractorProvider(AffairSettingsDependencies affairSettingsDependencies) {
      this.affairSettingsDependencies = affairSettingsDependencies;
    }

    @Override
    public AffairInteractor get() {
      return Preconditions.checkNotNull(affairSettingsDependencies.affairInteractor(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class CategoriesInteractorProvider implements Provider<CategoriesInteractor> {
    private final AffairSettingsDependencies affairSettingsDependencies;

    CategoriesInteractorProvider(AffairSettingsDependencies affairSettingsDependencies) {
      this.affairSettingsDependencies = affairSettingsDependencies;
    }

    @Override
    public CategoriesInteractor get() {
      return Preconditions.checkNotNull(affairSettingsDependencies.categoriesInteractor(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class AffairFlowReachableScreensProvider implements Provider<AffairFlowReachableScreens> {
    private final AffairSettingsDependencies affairSettingsDependencies;

    AffairFlowReachableScreensProvider(AffairSettingsDependencies affairSettingsDependencies) {
      this.affairSettingsDependencies = affairSettingsDependencies;
    }

    @Override
    public AffairFlowReachableScreens get() {
      return Preconditions.checkNotNull(affairSettingsDependencies.affairFlowReachableScreens(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class DeleteReminderUseCaseProvider implements Provider<DeleteReminderUseCase> {
    private final AffairSettingsDependencies affairSettingsDependencies;

    DeleteReminderUseCaseProvider(AffairSettingsDependencies affairSettingsDependencies) {
      this.affairSettingsDependencies = affairSettingsDependencies;
    }

    @Override
    public DeleteReminderUseCase get() {
      return Preconditions.checkNotNull(affairSettingsDependencies.deleteReminderUseCase(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class AffairReminderChangesChannelProvider implements Provider<AffairReminderChangesChannel> {
    private final AffairSettingsDependencies affairSettingsDependencies;

    AffairReminderChangesChannelProvider(AffairSettingsDependencies affairSettingsDependencies) {
      this.affairSettingsDependencies = affairSettingsDependencies;
    }

    @Override
    public AffairReminderChangesChannel get() {
      return Preconditions.checkNotNull(affairSettingsDependencies.affairReminderChangesChannel(), "Cannot return null from a non-@Nullable component method");
    }
  }

  // Last of the adapters. Its value is the ninth argument to the presenter factory.
  private static class AffairImageGenerationUseCaseProvider implements Provider<AffairImageGenerationUseCase> {
    private final AffairSettingsDependencies affairSettingsDependencies;

    AffairImageGenerationUseCaseProvider(AffairSettingsDependencies affairSettingsDependencies) {
      this.affairSettingsDependencies = affairSettingsDependencies;
    }

    @Override
    public AffairImageGenerationUseCase get() {
      return Preconditions.checkNotNull(affairSettingsDependencies.affairImageGenerationUseCase(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
