/*
 * Wires the single-category selection dialog in the same way as the multi-category one, but it
 * carries one boxed Long id instead of an array. build() requires both the id and the
 * CategoryDialogDependencies. The constructor chains providers so that inject gives the fragment
 * one CategoryDialogPresenter per component. That presenter is built from the id, a cached
 * foreground context and the dependencies' interactor.
 */
package com.jalverio.organizer.categoryselection.di;

import com.jalverio.organizer.categoryselection.domain.CategoriesInteractor;
import com.jalverio.organizer.categoryselection.presentation.CategoryDialogPresenter;
import com.jalverio.organizer.categoryselection.presentation.CategoryDialogPresenter_Factory;
import com.jalverio.organizer.categoryselection.ui.CategoryBottomDialogFragment;
import com.jalverio.organizer.categoryselection.ui.CategoryBottomDialogFragment_MembersInjector;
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
public final class DaggerCategoryDialogComponent implements CategoryDialogComponent {
  // Always yields the id given to the builder.
  private Provider<Long> selectedCategoryIdProvider;

  private Provider<CoroutineContext> provideForegroundContextProvider;

  private Provider<CoroutineDispatcher> foregroundDispatcherProvider;

  private Provider<CategoriesInteractor> categoriesInteractorProvider;

  private Provider<CategoryDialogPresenter> categoryDialogPresenterProvider;

  // Called only from build, after both required values have been checked.
  private DaggerCategoryDialogComponent(CategoryDialogDependencies categoryDialogDependenciesParam,  Long selectedCategoryIdParam) {

    initialize(categoryDialogDependenciesParam, selectedCategoryIdParam);
  }

  public static CategoryDialogComponent.Builder builder() {
    return new Builder();
  }

  // Providers are created bottom-up so that each factory's create gets already-assigned providers;
  // the presenter factory comes last because it needs all three.
  private void initialize(final CategoryDialogDependencies categoryDialogDependenciesParam, final Long selectedCategoryIdParam) {
    this.selectedCategoryIdProvider = InstanceFactory.create(selectedCategoryIdParam);
    this.foregroundDispatcherProvider = new ForegroundDispatcherProvider(categoryDialogDependenciesParam);
    // The context is derived from the dispatcher once and then cached by SingleCheck.
    this.provideForegroundContextProvider = SingleCheck.provider(CoroutinesModule_ProvideForegroundContextFactory.create(foregroundDispatcherProvider));
    this.categoriesInteractorProvider = new CategoriesInteractorProvider(categoryDialogDependenciesParam);
    // DoubleCheck makes later get() calls return the first presenter built.
    this.categoryDialogPresenterProvider = DoubleCheck.provider(CategoryDialogPresenter_Factory.create(selectedCategoryIdProvider, provideForegroundContextProvider, categoriesInteractorProvider));
  }

  @Override
  public void inject(CategoryBottomDialogFragment categoryDialogFragment) {
    injectCategoryBottomDialogFragment(categoryDialogFragment);
  }

  private CategoryBottomDialogFragment injectCategoryBottomDialogFragment(CategoryBottomDialogFragment instance) {
    // Every fragment injected by this component receives the same presenter instance.
    CategoryBottomDialogFragment_MembersInjector.injectPresenter(instance, categoryDialogPresenterProvider.get());
    return instance;
  }

  private static final class Builder implements CategoryDialogComponent.Builder {
    private CategoryDialogDependencies categoryDialogDependencies;

    /**
     * Boxed so that null can mean "never set" for the check in build.
     */
    private Long selectedCategoryId;

    @Override
    public Builder selectedCategoryId( long selectedCategoryId) {
      // The primitive long is boxed here, so this value is never null. A missing id is caught only
      // in build, when this setter was never called.
      this.selectedCategoryId = Preconditions.checkNotNull(selectedCategoryId);
      return this;
    }

    @Override
    public Builder categoryDialogDependencies(
        CategoryDialogDependencies categoryDialogDependenciesParam) {
      this.categoryDialogDependencies = Preconditions.checkNotNull(categoryDialogDependenciesParam);
      return this;
    }

    @Override
    public CategoryDialogComponent build() {
      // For example, a builder given only the dependencies fails here with IllegalStateException
      // for Long.
      Preconditions.checkBuilderRequirement(selectedCategoryId, Long.class);
      Preconditions.checkBuilderRequirement(categoryDialogDependencies, CategoryDialogDependencies.class);
      return new DaggerCategoryDialogComponent(categoryDialogDependencies, selectedCategoryId);
    }
  }

  // Forwards to foregroundDispatcher() on each call and throws NullPointerException if it returns
  // null.
  private static class ForegroundDispatcherProvider implements Provider<CoroutineDispatcher> {
    private final CategoryDialogDependencies categoryDialogDependencies;

    ForegroundDispatcherProvider(CategoryDialogDependencies categoryDialogDependencies) {
      this.categoryDialogDependencies = categoryDialogDependencies;
    }

    @Override
    public CoroutineDispatcher get() {
      return Preconditions.checkNotNull(categoryDialogDependencies.foregroundDispatcher(), "Cannot return null from a non-@Nullable component method");
    }
  }

  // Fetches the interactor from the dependencies on every get(), with no caching at this level.
  private static class CategoriesInteractorProvider implements Provider<CategoriesInteractor> {
    private final CategoryDialogDependencies categoryDialogDependencies;

    CategoriesInteractorProvider(CategoryDialogDependencies categoryDialogDependencies) {
      this.categoryDialogDependencies = categoryDialogDependencies;
    }

    @Override
    public CategoriesInteractor get() {
      return Preconditions.checkNotNull(categoryDialogDependencies.categoriesInteractor(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
