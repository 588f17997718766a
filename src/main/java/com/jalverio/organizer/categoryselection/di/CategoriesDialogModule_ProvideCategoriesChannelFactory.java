/*
 * Supplies the CategoriesChannel through the static
 * CategoriesDialogModule.provideCategoriesChannel method and refuses null. With no module instance
 * to hold, the factory is stateless, so create returns one shared instance. Each get() still calls
 * the module method anew.
 */
package com.jalverio.organizer.categoryselection.di;

import com.jalverio.organizer.categoryselection.presentation.CategoriesChannel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class CategoriesDialogModule_ProvideCategoriesChannelFactory implements Factory<CategoriesChannel> {
  @Override
  public CategoriesChannel get() {
    return provideCategoriesChannel();
  }

  public static CategoriesDialogModule_ProvideCategoriesChannelFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static CategoriesChannel provideCategoriesChannel() {
    return Preconditions.checkNotNull(CategoriesDialogModule.provideCategoriesChannel(), "Cannot return null from a non-@Nullable @Provides method");
  }

  // The single factory object is built lazily on first access to this holder.
  private static final class InstanceHolder {
    private static final CategoriesDialogModule_ProvideCategoriesChannelFactory INSTANCE = new CategoriesDialogModule_ProvideCategoriesChannelFactory();
  }
}
