/*
 * Supplies the SearchChannel from SearchModule; the factory has no dependencies, so one shared
 * instance of it is enough.
 */
package com.jalverio.organizer.common.di;

import com.jalverio.organizer.common.presentation.SearchChannel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SearchModule_ProvideSearchChannelFactory implements
    Factory<SearchChannel> {
  @Override
  public SearchChannel get() {
    return provideSearchChannel();
  }

  public static SearchModule_ProvideSearchChannelFactory create() {
    // Returns the holder's single instance; the nested class is initialized on first use, so the
    // factory is created once and only when first needed.
    return InstanceHolder.INSTANCE;
  }

  public static SearchChannel provideSearchChannel() {
    // A null SearchChannel from the module fails here with a NullPointerException.
    return Preconditions.checkNotNull(
        SearchModule.INSTANCE.provideSearchChannel(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  private static final class InstanceHolder {
    private static final SearchModule_ProvideSearchChannelFactory INSTANCE = new SearchModule_ProvideSearchChannelFactory();
  }
}
