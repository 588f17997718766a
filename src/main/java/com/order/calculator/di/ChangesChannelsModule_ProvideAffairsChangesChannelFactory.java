/*
 * Supplies the AffairsChangesChannel from the static
 * ChangesChannelsModule.provideAffairsChangesChannel. It takes no inputs, so one factory with no
 * fields, kept in the holder class, serves every create() call.
 */
package com.order.calculator.di;

import com.jalverio.organizer.affairs.data.AffairsChangesChannel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ChangesChannelsModule_ProvideAffairsChangesChannelFactory implements Factory<AffairsChangesChannel> {
  @Override
  public AffairsChangesChannel get() {
    return provideAffairsChangesChannel();
  }

  public static ChangesChannelsModule_ProvideAffairsChangesChannelFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static AffairsChangesChannel provideAffairsChangesChannel() {
    // The factory calls this module method on every get(), so whether callers share one channel
    // depends on the method itself or on scoping.
    return Preconditions.checkNotNull(ChangesChannelsModule.provideAffairsChangesChannel(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  private static final class InstanceHolder {
    private static final ChangesChannelsModule_ProvideAffairsChangesChannelFactory INSTANCE = new ChangesChannelsModule_ProvideAffairsChangesChannelFactory();
  }
}
