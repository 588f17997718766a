/*
 * Wires the multi-category selection dialog. A Builder collects the selected category ids and a
 * CategoriesDialogDependencies object, and build() checks that both were set. The constructor then
 * turns them into a chain of providers. inject gives the fragment a CategoriesDialogPresenter
 * built from three things: the ids, a foreground CoroutineContext derived from the dispatcher in
 * the dependencies, and the CategoriesInteractor those dependencies expose. The presenter is
 * created once per component, so a different selection needs a new component.
 */
package com.jalverio.organizer.categoryselection.di;

import com.jalverio.organizer.categoryselection.domain.CategoriesInteractor;
import com.jalverio.organizer.categoryselection.presentation.CategoriesDialogPresenter;
import com.jalverio.organizer.categoryselection.presentation.CategoriesDialogPresenter_Factory;
import com.jalverio.organizer.categoryselection.ui.CategoriesBottomDialogFragment;
import com.jalverio.organizer.categoryselection.ui.CategoriesBottomDialogFragment_MembersInjector;
import com.jalverio.organizer.common.di.CoroutinesModule_ProvideForegroundContextFactory;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;
import dagger.internal.SingleCheck;

import javax.inject.Provider;

import kotlin.coroutines.CoroutineContext;

import kotlinx.coroutines.CoroutineDispatcher;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DaggerCategoriesDialogComponent implements CategoriesDialogComponent {
  // Fixed for the component's life; it always yields the array passed to the builder.
  private Provider<long[]> selectedCategoryIdsProvider;

  // Cached wrapper around the dispatcher-to-context conversion; the presenter depends on this
  // rather than on the dispatcher itself.
  private Provider<CoroutineContext> provideForegroundContextProvider;

  private Provider<CoroutineDispatcher> foregroundDispatcherProvider;

  private Provider<CategoriesInteractor> categoriesInteractorProvider;

  private Provider<CategoriesDialogPresenter> categoriesDialogPresenterProvider;

  // Only the Builder calls this, after it has checked that neither argument is null.
  private DaggerCategoriesDialogComponent(CategoriesDialogDependencies categoriesDialogDependenciesParam,  long[] selectedCategoryIdsParam) {

    initialize(categoriesDialogDependenciesParam, selectedCategoryIdsParam);
  }

  public static CategoriesDialogComponent.Builder builder() {
    return new Builder();
  }

  // Each provider is assigned before anything that wraps it, because create receives the field's
  // current value. If the presenter provider were set first, for example, it would capture null
  // providers and fail on its first get().
  private void initialize(final CategoriesDialogDependencies categoriesDialogDependenciesParam, final long[] selectedCategoryIdsParam) {
    // InstanceFactory returns this same array reference on every get().
    this.selectedCategoryIdsProvider = InstanceFactory.create(selectedCategoryIdsParam);
    this.foregroundDispatcherProvider = new ForegroundDispatcherProvider(categoriesDialogDependenciesParam);
    // SingleCheck stores the first computed context and returns it afterwards, so the
    // dependencies' dispatcher is normally read only once.
    this.provideForegroundContextProvider = SingleCheck.provider(CoroutinesModule_ProvideForegroundContextFactory.create(foregroundDispatcherProvider));
    // This provider has no caching: every get() asks the dependencies for the interactor again.
    this.categoriesInteractorProvider = new CategoriesInteractorProvider(categoriesDialogDependenciesParam);
    // DoubleCheck creates the presenter lazily under a lock and then reuses it, making it one
    // presenter per component.
    this.categoriesDialogPresenterProvider = DoubleCheck.provider(CategoriesDialogPresenter_Factory.create(selectedCategoryIdsProvider, provideForegroundContextProvider, categoriesInteractorProvider));
  }

  @Override
  public void inject(CategoriesBottomDialogFragment categoriesDialogFragment) {
    injectCategoriesBottomDialogFragment(categoriesDialogFragment);
  }

  private CategoriesBottomDialogFragment injectCategoriesBottomDialogFragment(CategoriesBottomDialogFragment instance) {
    // Sets the fragment's presenter; injecting several fragments from one component gives them all
    // the same presenter.
    CategoriesBottomDialogFragment_MembersInjector.injectPresenter(instance, categoriesDialogPresenterProvider.get());
    return instance;
  }

  // Setters return the builder for chaining, and they may be called in any order before build.
  private static final class Builder implements CategoriesDialogComponent.Builder {
    private CategoriesDialogDependencies categoriesDialogDependencies;

    private long[] selectedCategoryIds;

    @Override
    public Builder selectedCategoryIds( long[] selectedCategoryIds) {
      // A null array throws at once here; an empty array is accepted unchanged.
      this.selectedCategoryIds = Preconditions.checkNotNull(selectedCategoryIds);
      return this;
    }

    @Override
    public Builder categoriesDialogDependencies(
        CategoriesDialogDependencies categoriesDialogDependenciesParam) {
      this.categoriesDialogDependencies = Preconditions.checkNotNull(categoriesDialogDependenciesParam);
      return this;
    }

    @Override
    public CategoriesDialogComponent build() {
      // If either setter was never called, build throws IllegalStateException naming the missing
      // type, and no component is created.
      Preconditions.checkBuilderRequirement(selectedCategoryIds, long[].class);
      Preconditions.checkBuilderRequirement(categoriesDialogDependencies, CategoriesDialogDependencies.class);
      return new DaggerCategoriesDialogComponent(categoriesDialogDependencies, selectedCategoryIds);
    }
  }

  // Reads the dispatcher from the dependencies on each get(), turning the method on the
  // dependencies into a Provider for the context factory.
  private static class ForegroundDispatcherProvider implements Provider<CoroutineDispatcher> {
    private final CategoriesDialogDependencies categoriesDialogDependencies;

    ForegroundDispatcherProvider(CategoriesDialogDependencies categoriesDialogDependencies) {
      this.categoriesDialogDependencies = categoriesDialogDependencies;
    }

    @Override
    public CoroutineDispatcher get() {
      return Preconditions.checkNotNull(categoriesDialogDependencies.foregroundDispatcher(), "Cannot return null from a non-@Nullable component method");
    }
  }

  // Reads the interactor from the dependencies on each get(); it is a null-checked pass-through
  // with no caching.
  private static class CategoriesInteractorProvider implements Provider<CategoriesInteractor> {
    private final CategoriesDialogDependencies categoriesDialogDependencies;

    CategoriesInteractorProvider(CategoriesDialogDependencies categoriesDialogDependencies) {
      this.categoriesDialogDependencies = categoriesDialogDependencies;
    }

    @Override
    public CategoriesInteractor get() {
      return Preconditions.checkNotNull(categoriesDialogDependencies.categoriesInteractor(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
