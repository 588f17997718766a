/*
 * Supplies the InjectorBuilder for the single-category dialog by delegating to the singleton
 * CategoryDialogComponentBuilderModule and throwing NullPointerException if it returns null. The
 * factory keeps no fields, so create hands back one holder-held instance, and get() simply
 * forwards to the static method.
 */
package com.jalverio.organizer.categoryselection.di;

import com.jalverio.organizer.common.di.InjectorBuilder;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class CategoryDialogComponentBuilderModule_ProvideCategoryDialogComponentBuilderFactory implements Factory<InjectorBuilder<?>> {
  @Override
  public InjectorBuilder<?> get() {
    return provideCategoryDialogComponentBuilder();
  }

  public static CategoryDialogComponentBuilderModule_ProvideCategoryDialogComponentBuilderFactory create(
      ) {
    return InstanceHolder.INSTANCE;
  }

  public static InjectorBuilder<?> provideCategoryDialogComponentBuilder(
      ) {
    return Preconditions.checkNotNull(CategoryDialogComponentBuilderModule.INSTANCE.provideCategoryDialogComponentBuilder(), "Cannot return null from a non-@Nullable @Provides method");
  }

  private static final class InstanceHolder {
    private static final CategoryDialogComponentBuilderModule_ProvideCategoryDialogComponentBuilderFactory INSTANCE = new CategoryDialogComponentBuilderModule_ProvideCategoryDialogComponentBuilderFactory();
  }
}
