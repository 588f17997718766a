/*
 * Supplies the builder for the edit-category component to a graph that collects InjectorBuilder
 * instances, by delegating to the module's shared INSTANCE and rejecting a null result.
 */
package com.jalverio.organizer.categoriesflow.di;

import com.jalverio.organizer.common.di.InjectorBuilder;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class EditCategoryComponentBuilderModule_ProvideEditCategoryComponentBuilderFactory implements Factory<InjectorBuilder<?>> {
  @Override
  public InjectorBuilder<?> get() {
    return provideEditCategoryComponentBuilder();
  }

  public static EditCategoryComponentBuilderModule_ProvideEditCategoryComponentBuilderFactory create(
      ) {
    // Every create() call returns the one factory held by InstanceHolder, which is built when that
    // holder class is first loaded.
    return InstanceHolder.INSTANCE;
  }

  public static InjectorBuilder<?> provideEditCategoryComponentBuilder() {
    return Preconditions.checkNotNull(EditCategoryComponentBuilderModule.INSTANCE.provideEditCategoryComponentBuilder(), "Cannot return null from a non-@Nullable @Provides method");
  }

  private static final class InstanceHolder {
    private static final EditCategoryComponentBuilderModule_ProvideEditCategoryComponentBuilderFactory INSTANCE = new EditCategoryComponentBuilderModule_ProvideEditCategoryComponentBuilderFactory();
  }
}
