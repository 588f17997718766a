/*
 * Hands out the LanguageChangeChannel from the static MainFlowModule.provideLanguageChangeChannel
 * method, needing no module instance or dependencies, and throws if that method returns null.
 */
package com.jalverio.organizer.mainflow.di;

import com.jalverio.organizer.mainflow.domain.LanguageChangeChannel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MainFlowModule_ProvideLanguageChangeChannelFactory implements Factory<LanguageChangeChannel> {
  @Override
  public LanguageChangeChannel get() {
    return provideLanguageChangeChannel();
  }

  public static MainFlowModule_ProvideLanguageChangeChannelFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static LanguageChangeChannel provideLanguageChangeChannel() {
    return Preconditions.checkNotNull(MainFlowModule.provideLanguageChangeChannel(), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Lazily created shared instance: the field is set when create() first loads this holder, and
   * the JVM's class initialization makes that thread-safe.
   */
  private static final class InstanceHolder {
    private static final MainFlowModule_ProvideLanguageChangeChannelFactory INSTANCE = new MainFlowModule_ProvideLanguageChangeChannelFactory();
  }
}
