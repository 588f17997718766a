/*
 * Fetches an `AffairBackgroundChangeChannel` from the static
 * `AffairFlowModule.provideAffairBackgroundChangeChannel`, so no module object is needed. Because
 * the factory holds no fields, `create` hands back one shared instance. Each `get` calls the
 * module method again, and a null result throws a `NullPointerException`.
 */
package com.jalverio.organizer.affairflow.di;

import com.jalverio.organizer.affairflow.domain.AffairBackgroundChangeChannel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AffairFlowModule_ProvideAffairBackgroundChangeChannelFactory implements Factory<AffairBackgroundChangeChannel> {
  @Override
  public AffairBackgroundChangeChannel get() {
    return provideAffairBackgroundChangeChannel();
  }

  public static AffairFlowModule_ProvideAffairBackgroundChangeChannelFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static AffairBackgroundChangeChannel provideAffairBackgroundChangeChannel() {
    return Preconditions.checkNotNull(AffairFlowModule.provideAffairBackgroundChangeChannel(), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * `INSTANCE` is made once, during this holder's class initialization on first `create`.
   */
  private static final class InstanceHolder {
    private static final AffairFlowModule_ProvideAffairBackgroundChangeChannelFactory INSTANCE = new AffairFlowModule_ProvideAffairBackgroundChangeChannelFactory();
  }
}
