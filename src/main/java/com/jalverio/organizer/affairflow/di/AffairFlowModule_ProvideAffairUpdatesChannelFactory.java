/*
 * Produces an `AffairUpdatesChannel` through the static
 * `AffairFlowModule.provideAffairUpdatesChannel`. The factory is stateless, so `create` reuses one
 * instance. Each `get` repeats the module call, and a null return is rejected with a
 * `NullPointerException`.
 */
package com.jalverio.organizer.affairflow.di;

import com.jalverio.organizer.affairflow.data.AffairUpdatesChannel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AffairFlowModule_ProvideAffairUpdatesChannelFactory implements Factory<AffairUpdatesChannel> {
  @Override
  public AffairUpdatesChannel get() {
    return provideAffairUpdatesChannel();
  }

  public static AffairFlowModule_ProvideAffairUpdatesChannelFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static AffairUpdatesChannel provideAffairUpdatesChannel() {
    return Preconditions.checkNotNull(AffairFlowModule.provideAffairUpdatesChannel(), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Holder class defers creating the shared factory until it is first used.
   */
  private static final class InstanceHolder {
    private static final AffairFlowModule_ProvideAffairUpdatesChannelFactory INSTANCE = new AffairFlowModule_ProvideAffairUpdatesChannelFactory();
  }
}
