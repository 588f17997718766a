/*
 * Turns BackgroundModule's static provider method into a factory for BackgroundChangeChannel. The
 * factory holds no state. Create therefore returns one shared instance from a holder class that is
 * initialised on first use, and each get calls the module method again.
 */
package com.jalverio.organizer.backgroundselection.di;

import com.jalverio.organizer.backgroundselection.data.BackgroundChangeChannel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class BackgroundModule_ProvideBackgroundChangeChannelFactory implements Factory<BackgroundChangeChannel> {
  @Override
  public BackgroundChangeChannel get() {
    return provideBackgroundChangeChannel();
  }

  public static BackgroundModule_ProvideBackgroundChangeChannelFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static BackgroundChangeChannel provideBackgroundChangeChannel() {
    // Throws NullPointerException with this message if the module method returns null.
    return Preconditions.checkNotNull(BackgroundModule.provideBackgroundChangeChannel(), "Cannot return null from a non-@Nullable @Provides method");
  }

  private static final class InstanceHolder {
    private static final BackgroundModule_ProvideBackgroundChangeChannelFactory INSTANCE = new BackgroundModule_ProvideBackgroundChangeChannelFactory();
  }
}
