/*
 * Wraps one MainFlowModule.Companion instance and hands out the LanguageChangeChannel it provides,
 * calling the module afresh on every get() with no caching of its own.
 */
package com.jalverio.organizer.mainflow.di;

import com.jalverio.organizer.mainflow.domain.LanguageChangeChannel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MainFlowModule_Companion_ProvideLanguageChangeChannelFactory implements Factory<LanguageChangeChannel> {
  private final MainFlowModule.Companion module;

  public MainFlowModule_Companion_ProvideLanguageChangeChannelFactory(MainFlowModule.Companion module) {
    this.module = module;
  }

  @Override
  public LanguageChangeChannel get() {
    return provideLanguageChangeChannel(module);
  }

  public static MainFlowModule_Companion_ProvideLanguageChangeChannelFactory create(
      MainFlowModule.Companion module) {
    return new MainFlowModule_Companion_ProvideLanguageChangeChannelFactory(module);
  }

  /**
   * This is static so callers that already hold a module can skip the factory object. A null from
   * the module throws NullPointerException with the message below instead of being passed on.
   */
  public static LanguageChangeChannel provideLanguageChangeChannel(MainFlowModule.Companion module) {
    return Preconditions.checkNotNull(module.provideLanguageChangeChannel(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
