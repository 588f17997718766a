/*
 * Supplies a CategoriesChangesChannel by calling the static
 * CategoriesFlowModule.provideCategoriesChangesChannel, again on each get().
 * DaggerCategoriesFlowComponent wraps this factory in DoubleCheck, which limits that to one
 * channel per component.
 */
package com.jalverio.organizer.categoriesflow.di;

import com.jalverio.organizer.categoriesflow.domain.CategoriesChangesChannel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CategoriesFlowModule_ProvideCategoriesChangesChannelFactory implements Factory<CategoriesChangesChannel> {
  @Override
  public CategoriesChangesChannel get() {
    return provideCategoriesChangesChannel();
  }

  public static CategoriesFlowModule_ProvideCategoriesChangesChannelFactory create() {
    // Returns the same stateless instance every time; it is created when InstanceHolder is first
    // used.
    return InstanceHolder.INSTANCE;
  }

  public static CategoriesChangesChannel provideCategoriesChangesChannel() {
    return Preconditions.checkNotNull(CategoriesFlowModule.provideCategoriesChangesChannel(), "Cannot return null from a non-@Nullable @Provides method");
  }

  private static final class InstanceHolder {
    private static final CategoriesFlowModule_ProvideCategoriesChangesChannelFactory INSTANCE = new CategoriesFlowModule_ProvideCategoriesChangesChannelFactory();
  }
}
