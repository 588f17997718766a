/*
 * Exposes the categories flow's InjectorBuilder as a Dagger Factory. The builder comes from the
 * CategoriesFlowComponentBuilderModule singleton. The factory holds no state, so create returns
 * one shared instance kept in a nested holder class.
 */
package com.jalverio.organizer.categoriesflow.di;

import com.jalverio.organizer.common.di.InjectorBuilder;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CategoriesFlowComponentBuilderModule_ProvideCategoriesFlowComponentBuilderFactory implements Factory<InjectorBuilder<?>> {
  @Override
  public InjectorBuilder<?> get() {
    return provideCategoriesFlowComponentBuilder();
  }

  public static CategoriesFlowComponentBuilderModule_ProvideCategoriesFlowComponentBuilderFactory create(
      ) {
    // InstanceHolder is initialized on first use, so the shared factory is created lazily and at
    // most once, by JVM class initialization.
    return InstanceHolder.INSTANCE;
  }

  public static InjectorBuilder<?> provideCategoriesFlowComponentBuilder() {
    // If the module method returns null, checkNotNull throws a NullPointerException with this
    // message instead of passing null on.
    return Preconditions.checkNotNull(CategoriesFlowComponentBuilderModule.INSTANCE.provideCategoriesFlowComponentBuilder(), "Cannot return null from a non-@Nullable @Provides method");
  }

  private static final class InstanceHolder {
    private static final CategoriesFlowComponentBuilderModule_ProvideCategoriesFlowComponentBuilderFactory INSTANCE = new CategoriesFlowComponentBuilderModule_ProvideCategoriesFlowComponentBuilderFactory();
  }
}
