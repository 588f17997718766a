/*
 * Delegates creation of the CategoriesChangesChannel to a given CategoriesFlowModule.Companion
 * instance. This factory keeps the companion it was created with and calls it on every get().
 * Whether channels are shared therefore depends on that companion method and on any caching
 * provider wrapped around this factory.
 */
package com.jalverio.organizer.categoriesflow.di;

import com.jalverio.organizer.categoriesflow.domain.CategoriesChangesChannel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CategoriesFlowModule_Companion_ProvideCategoriesChangesChannelFactory implements Factory<CategoriesChangesChannel> {
  /**
   * Supplied by the caller and never replaced, so every get() goes through the same companion
   * object.
   */
  private final CategoriesFlowModule.Companion module;

  public CategoriesFlowModule_Companion_ProvideCategoriesChangesChannelFactory(
      CategoriesFlowModule.Companion module) {
    this.module = module;
  }

  @Override
  public CategoriesChangesChannel get() {
    return provideCategoriesChangesChannel(module);
  }

  public static CategoriesFlowModule_Companion_ProvideCategoriesChangesChannelFactory create(
      CategoriesFlowModule.Companion module) {
    return new CategoriesFlowModule_Companion_ProvideCategoriesChangesChannelFactory(module);
  }

  public static CategoriesChangesChannel provideCategoriesChangesChannel(
      CategoriesFlowModule.Companion instance) {
    // A null channel causes a NullPointerException carrying this message.
    return Preconditions.checkNotNull(instance.provideCategoriesChangesChannel(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
