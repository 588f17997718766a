/*
 * Gets an `AffairUpdatesChannel` from a held `AffairFlowModule.Companion` each time `get` runs.
 * The factory keeps only that companion, caches nothing, and rejects a null channel with a
 * `NullPointerException`. `create` builds a new factory for each companion passed in.
 */
package com.jalverio.organizer.affairflow.di;

import com.jalverio.organizer.affairflow.data.AffairUpdatesChannel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AffairFlowModule_Companion_ProvideAffairUpdatesChannelFactory implements Factory<AffairUpdatesChannel> {
  private final AffairFlowModule.Companion module;

  public AffairFlowModule_Companion_ProvideAffairUpdatesChannelFactory(
      AffairFlowModule.Companion module) {
    this.module = module;
  }

  @Override
  public AffairUpdatesChannel get() {
    return provideAffairUpdatesChannel(module);
  }

  public static AffairFlowModule_Companion_ProvideAffairUpdatesChannelFactory create(
      AffairFlowModule.Companion module) {
    return new AffairFlowModule_Companion_ProvideAffairUpdatesChannelFactory(module);
  }

  /**
   * Called by `get` with the stored companion; can also be called directly with any companion
   * instance.
   */
  public static AffairUpdatesChannel provideAffairUpdatesChannel(AffairFlowModule.Companion instance) {
    return Preconditions.checkNotNull(instance.provideAffairUpdatesChannel(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
