/*
 * Obtains an `AffairBackgroundChangeChannel` by calling `provideAffairBackgroundChangeChannel` on
 * a stored `AffairFlowModule.Companion`. Every `get` calls the companion again, and no result is
 * cached here. Whether callers see one channel or many therefore depends on the companion method.
 * A null result fails with a `NullPointerException`.
 */
package com.jalverio.organizer.affairflow.di;

import com.jalverio.organizer.affairflow.domain.AffairBackgroundChangeChannel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AffairFlowModule_Companion_ProvideAffairBackgroundChangeChannelFactory implements Factory<AffairBackgroundChangeChannel> {
  /**
   * Companion instance passed through `create`; the static provider method needs it as its
   * receiver.
   */
  private final AffairFlowModule.Companion module;

  public AffairFlowModule_Companion_ProvideAffairBackgroundChangeChannelFactory(
      AffairFlowModule.Companion module) {
    this.module = module;
  }

  @Override
  public AffairBackgroundChangeChannel get() {
    return provideAffairBackgroundChangeChannel(module);
  }

  public static AffairFlowModule_Companion_ProvideAffairBackgroundChangeChannelFactory create(
      AffairFlowModule.Companion module) {
    return new AffairFlowModule_Companion_ProvideAffairBackgroundChangeChannelFactory(module);
  }

  /**
   * Static form lets callers supply the companion directly without building a factory.
   */
  public static AffairBackgroundChangeChannel provideAffairBackgroundChangeChannel(
      AffairFlowModule.Companion instance) {
    return Preconditions.checkNotNull(instance.provideAffairBackgroundChangeChannel(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
