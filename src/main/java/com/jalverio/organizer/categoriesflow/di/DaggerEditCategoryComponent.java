/*
 * Builds the object graph for editing a single category. A builder collects the outside
 * dependencies and the category id, build() checks both and passes them to the constructor, and
 * initialize() chains providers from the dispatcher through the foreground context to the
 * presenter. inject() then pulls the presenter from that chain and writes it into an
 * EditCategoryDialogFragment. The presenter provider is cached per component, so every fragment
 * injected by one component shares a single presenter.
 */
package com.jalverio.organizer.categoriesflow.di;

import com.jalverio.organizer.categoriesflow.domain.CategoriesInteractor;
import com.jalverio.organizer.categoriesflow.presentation.EditCategoryPresenter;
import com.jalverio.organizer.categoriesflow.ui.EditCategoryDialogFragment;
import com.jalverio.organizer.categoriesflow.ui.EditCategoryDialogFragment_MembersInjector;
import com.jalverio.organizer.common.di.CoroutinesModule_ProvideForegroundContextFactory;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;
import dagger.internal.SingleCheck;

import javax.inject.Provider;

import kotlin.coroutines.CoroutineContext;

import kotlinx.coroutines.CoroutineDispatcher;

public final class DaggerEditCategoryComponent implements EditCategoryComponent {
  private Provider<CoroutineDispatcher> foregroundDispatcherProvider;

  private Provider<CoroutineContext> provideForegroundContextProvider;

  private Provider<Long> categoryIdProvider;

  private Provider<CategoriesInteractor> categoriesInteractorProvider;

  private Provider<EditCategoryPresenter> provideEditCategoryPresenterProvider;

  private DaggerEditCategoryComponent(EditCategoryDependencies editCategoryDependencies,
      Long categoryId) {

    // All providers are wired here once, so later inject() calls only read fields and never
    // rebuild the chain.
    initialize(editCategoryDependencies, categoryId);

  }

  /**
   * Returns the private Builder typed as the component's builder interface, so callers can reach
   * only the setters and build().
   */
  public static EditCategoryComponent.Builder builder() {
    return new DaggerEditCategoryComponent.Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final EditCategoryDependencies editCategoryDependencies,
      final Long categoryId) {
    this.foregroundDispatcherProvider = new ForegroundDispatcherProvider(editCategoryDependencies);
    // SingleCheck keeps the first context it produces and returns it afterwards, so the dispatcher
    // is read from the dependencies only on that first call.
    this.provideForegroundContextProvider = SingleCheck.provider(CoroutinesModule_ProvideForegroundContextFactory.create(foregroundDispatcherProvider));
    // The id is fixed at build time, and every request for a Long in this graph returns this same
    // boxed value.
    this.categoryIdProvider = InstanceFactory.create(categoryId);
    this.categoriesInteractorProvider = new CategoriesInteractorProvider(editCategoryDependencies);
    // This must come last because the presenter factory captures the three provider fields, and
    // any of them still unset here would be passed as null. DoubleCheck makes the presenter a
    // single instance for this component.
    this.provideEditCategoryPresenterProvider = DoubleCheck.provider(EditCategoryModule_ProvideEditCategoryPresenterFactory.create(provideForegroundContextProvider, categoryIdProvider, categoriesInteractorProvider));
  }

  @Override
  public void inject(EditCategoryDialogFragment editCategoryDialogFragment) {
    injectEditCategoryDialogFragment(editCategoryDialogFragment);
  }

  private EditCategoryDialogFragment injectEditCategoryDialogFragment(
      EditCategoryDialogFragment instance) {
    // Calling get() on the cached provider means the first injection creates the presenter and
    // later ones receive that same object.
    EditCategoryDialogFragment_MembersInjector.injectPresenter(instance, provideEditCategoryPresenterProvider.get());
    return instance;
  }

  private static final class Builder implements EditCategoryComponent.Builder {
    private EditCategoryDependencies editCategoryDependencies;

    private Long categoryId;

    @Override
    public DaggerEditCategoryComponent.Builder editCategoryDependencies(
        EditCategoryDependencies editCategoryDependencies) {
      this.editCategoryDependencies = Preconditions.checkNotNull(editCategoryDependencies);
      return this;
    }

    @Override
    public DaggerEditCategoryComponent.Builder categoryId(long categoryId) {
      // The primitive argument is boxed into the Long field, and a null field is how build() tells
      // that this setter was never called.
      this.categoryId = Preconditions.checkNotNull(categoryId);
      return this;
    }

    @Override
    public EditCategoryComponent build() {
      // Throws an IllegalStateException naming the missing type if either setter was never called,
      // so a component is never built half-configured.
      Preconditions.checkBuilderRequirement(categoryId, Long.class);
      Preconditions.checkBuilderRequirement(editCategoryDependencies, EditCategoryDependencies.class);
      return new DaggerEditCategoryComponent(editCategoryDependencies, categoryId);
    }
  }

  /**
   * Asks the dependencies object for the dispatcher on each get() and fails with a
   * NullPointerException if it returns null. Only the SingleCheck wrapper in initialize() limits
   * how often that happens.
   */
  private static class ForegroundDispatcherProvider implements Provider<CoroutineDispatcher> {
    private final EditCategoryDependencies editCategoryDependencies;

    ForegroundDispatcherProvider(EditCategoryDependencies editCategoryDependencies) {
      this.editCategoryDependencies = editCategoryDependencies;
    }

    @Override
    public CoroutineDispatcher get() {
      return Preconditions.checkNotNull(editCategoryDependencies.foregroundDispatcher(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Unlike the dispatcher, this is not wrapped in a cache, so each get() asks the dependencies
   * object again. It is read when the presenter is first created.
   */
  private static class CategoriesInteractorProvider implements Provider<CategoriesInteractor> {
    private final EditCategoryDependencies editCategoryDependencies;

    CategoriesInteractorProvider(EditCategoryDependencies editCategoryDependencies) {
      this.editCategoryDependencies = editCategoryDependencies;
    }

    @Override
    public CategoriesInteractor get() {
      return Preconditions.checkNotNull(editCategoryDependencies.categoriesInteractor(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
