/*
 * Builds a dependency-injection graph for the language bottom dialog from one
 * LanguageDialogDependencies object and fills the dialog fragment's fields from it. The builder
 * needs the dependencies before build(), and the constructor then wires every provider in one
 * pass. The foreground coroutine context and the presenter are cached inside the component; the
 * interactor, change channel, dispatcher and lingver are fetched from the dependencies on each
 * request.
 */
package com.jalverio.organizer.mainflow.di;

import com.jalverio.organizer.common.di.CoroutinesModule;
import com.jalverio.organizer.common.di.CoroutinesModule_ProvideForegroundContextFactory;
import com.jalverio.organizer.mainflow.domain.LanguageChangeChannel;
import com.jalverio.organizer.mainflow.domain.LanguageInteractor;
import com.jalverio.organizer.mainflow.presentation.LanguageDialogPresenter;
import com.jalverio.organizer.mainflow.presentation.LanguageDialogPresenter_Factory;
import com.jalverio.organizer.mainflow.ui.LanguageBottomDialogFragment;
import com.jalverio.organizer.mainflow.ui.LanguageBottomDialogFragment_MembersInjector;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import dagger.internal.SingleCheck;

import javax.inject.Provider;

import kotlin.coroutines.CoroutineContext;

import kotlinx.coroutines.CoroutineDispatcher;

public final class DaggerLanguageDialogComponent implements LanguageDialogComponent {
  /**
   * Kept as a field only because lingver is read straight from the dependencies at injection time
   * instead of through a provider.
   */
  private final LanguageDialogDependencies languageDialogDependencies;

  private Provider<CoroutineDispatcher> foregroundDispatcherProvider;

  private Provider<CoroutineContext> provideForegroundContextProvider;

  private Provider<LanguageInteractor> languageInteractorProvider;

  private Provider<LanguageChangeChannel> languageChangeChannelProvider;

  private Provider<LanguageDialogPresenter> languageDialogPresenterProvider;

  /**
   * Wiring happens here, so a component is fully usable as soon as build() returns.
   */
  private DaggerLanguageDialogComponent(LanguageDialogDependencies languageDialogDependenciesParam) {
    this.languageDialogDependencies = languageDialogDependenciesParam;
    initialize(languageDialogDependenciesParam);

  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Order matters: each factory's create() receives provider fields already assigned above it, so
   * moving a line below its users would pass null into that factory.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final LanguageDialogDependencies languageDialogDependenciesParam) {
    this.foregroundDispatcherProvider = new ForegroundDispatcherProvider(languageDialogDependenciesParam);
    // SingleCheck caches the first context it builds, but under concurrent first calls the factory
    // may run more than once; later calls return the cached value.
    this.provideForegroundContextProvider = SingleCheck.provider(CoroutinesModule_ProvideForegroundContextFactory.create(foregroundDispatcherProvider));
    this.languageInteractorProvider = new LanguageInteractorProvider(languageDialogDependenciesParam);
    this.languageChangeChannelProvider = new LanguageChangeChannelProvider(languageDialogDependenciesParam);
    // DoubleCheck runs the presenter factory at most once per component, so every fragment
    // injected by the same component shares one presenter.
    this.languageDialogPresenterProvider = DoubleCheck.provider(LanguageDialogPresenter_Factory.create(provideForegroundContextProvider, languageInteractorProvider, languageChangeChannelProvider));
  }

  @Override
  public void inject(LanguageBottomDialogFragment languageDialogFragment) {
    injectLanguageBottomDialogFragment(languageDialogFragment);
  }

  private LanguageBottomDialogFragment injectLanguageBottomDialogFragment(
      LanguageBottomDialogFragment instance) {
    // The first get() creates the presenter, pulling the context, interactor and channel; later
    // calls reuse it.
    LanguageBottomDialogFragment_MembersInjector.injectPresenter(instance, languageDialogPresenterProvider.get());
    // lingver is requested anew on every injection and a null result throws NullPointerException
    // with the given message.
    LanguageBottomDialogFragment_MembersInjector.injectLingver(instance, Preconditions.checkNotNull(languageDialogDependencies.lingver(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * Unscoped adapter: every get() calls foregroundDispatcher() again and throws on null, so any
   * caching is left to the wrapper around it.
   */
  private static class ForegroundDispatcherProvider implements Provider<CoroutineDispatcher> {
    private final LanguageDialogDependencies languageDialogDependencies;

    ForegroundDispatcherProvider(
        LanguageDialogDependencies languageDialogDependencies) {
      this.languageDialogDependencies = languageDialogDependencies;
    }

    @Override
    public CoroutineDispatcher get() {
      return Preconditions.checkNotNull(languageDialogDependencies.foregroundDispatcher(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Same pattern: no caching, a fresh languageInteractor() call per get(), null rejected.
   */
  private static class LanguageInteractorProvider implements Provider<LanguageInteractor> {
    private final LanguageDialogDependencies languageDialogDependencies;

    LanguageInteractorProvider(LanguageDialogDependencies languageDialogDependencies) {
      this.languageDialogDependencies = languageDialogDependencies;
    }

    @Override
    public LanguageInteractor get() {
      return Preconditions.checkNotNull(languageDialogDependencies.languageInteractor(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Same pattern for the change channel; the presenter factory is its only consumer here.
   */
  private static class LanguageChangeChannelProvider implements Provider<LanguageChangeChannel> {
    private final LanguageDialogDependencies languageDialogDependencies;

    LanguageChangeChannelProvider(LanguageDialogDependencies languageDialogDependencies) {
      this.languageDialogDependencies = languageDialogDependencies;
    }

    @Override
    public LanguageChangeChannel get() {
      return Preconditions.checkNotNull(languageDialogDependencies.languageChangeChannel(), "Cannot return null from a non-@Nullable component method");
    }
  }

  public static final class Builder {
    private LanguageDialogDependencies languageDialogDependencies;

    private Builder() {
    }

    /**
     * Throws on null but stores nothing; the foreground context is derived from the dispatcher in
     * the dependencies instead.
     */
    @Deprecated
    public Builder coroutinesModule(CoroutinesModule coroutinesModule) {
      Preconditions.checkNotNull(coroutinesModule);
      return this;
    }

    public Builder languageDialogDependencies(LanguageDialogDependencies languageDialogDependencies) {
      // Null is rejected here at once; calling this again replaces the earlier value.
      this.languageDialogDependencies = Preconditions.checkNotNull(languageDialogDependencies);
      return this;
    }

    /**
     * Throws IllegalStateException if languageDialogDependencies() was never called, before any
     * provider is wired.
     */
    public LanguageDialogComponent build() {
      Preconditions.checkBuilderRequirement(languageDialogDependencies, LanguageDialogDependencies.class);
      return new DaggerLanguageDialogComponent(languageDialogDependencies);
    }
  }
}
