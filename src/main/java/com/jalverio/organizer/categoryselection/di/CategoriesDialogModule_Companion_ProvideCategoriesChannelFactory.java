/*
 * Supplies the CategoriesChannel by calling provideCategoriesChannel on the
 * CategoriesDialogModule.Companion instance given at construction. Unlike the stateless factories,
 * each factory object is bound to one module instance. Every get() repeats the module call, so any
 * sharing of the channel must come from a scoping wrapper around this factory.
 */
package com.jalverio.organizer.categoryselection.di;

import com.jalverio.organizer.categoryselection.presentation.CategoriesChannel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class CategoriesDialogModule_Companion_ProvideCategoriesChannelFactory implements Factory<CategoriesChannel> {
  private final CategoriesDialogModule.Companion module;

  public CategoriesDialogModule_Companion_ProvideCategoriesChannelFactory(
      CategoriesDialogModule.Companion module) {
    this.module = module;
  }

  @Override
  public CategoriesChannel get() {
    return provideCategoriesChannel(module);
  }

  public static CategoriesDialogModule_Companion_ProvideCategoriesChannelFactory create(
      CategoriesDialogModule.Companion module) {
    return new CategoriesDialogModule_Companion_ProvideCategoriesChannelFactory(module);
  }

  public static CategoriesChannel provideCategoriesChannel(CategoriesDialogModule.Companion instance) {
    // The static form lets callers provide a channel from a module instance without creating a
    // factory; a null result throws NullPointerException.
    return Preconditions.checkNotNull(instance.provideCategoriesChannel(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
