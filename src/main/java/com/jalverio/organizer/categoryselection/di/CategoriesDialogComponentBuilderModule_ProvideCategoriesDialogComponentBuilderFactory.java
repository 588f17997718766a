/*
 * Supplies the InjectorBuilder for the categories dialog by delegating to the singleton
 * CategoriesDialogComponentBuilderModule and refusing a null result. The factory holds no state,
 * so create() always returns one shared instance from a holder class. get() forwards to the static
 * provider method, which calls the module again on each use.
 */
package com.jalverio.organizer.categoryselection.di;

import com.jalverio.organizer.common.di.InjectorBuilder;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class CategoriesDialogComponentBuilderModule_ProvideCategoriesDialogComponentBuilderFactory implements Factory<InjectorBuilder<?>> {
  @Override
  public InjectorBuilder<?> get() {
    return provideCategoriesDialogComponentBuilder();
  }

  public static CategoriesDialogComponentBuilderModule_ProvideCategoriesDialogComponentBuilderFactory create(
      ) {
    return InstanceHolder.INSTANCE;
  }

  public static InjectorBuilder<?> provideCategoriesDialogComponentBuilder(
      ) {
    // If the module returns null, checkNotNull throws NullPointerException with this message, so
    // null never enters the graph.
    return Preconditions.checkNotNull(CategoriesDialogComponentBuilderModule.INSTANCE.provideCategoriesDialogComponentBuilder(), "Cannot return null from a non-@Nullable @Provides method");
  }

  // The shared instance is created only when create() first touches this holder, and the JVM runs
  // class initialization once.
  private static final class InstanceHolder {
    private static final CategoriesDialogComponentBuilderModule_ProvideCategoriesDialogComponentBuilderFactory INSTANCE = new CategoriesDialogComponentBuilderModule_ProvideCategoriesDialogComponentBuilderFactory();
  }
}
