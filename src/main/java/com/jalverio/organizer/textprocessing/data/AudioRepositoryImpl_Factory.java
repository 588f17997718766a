/*
 * Builds AudioRepositoryImpl objects for Dagger from a MuteManager provider. get resolves the
 * provider and passes the result to newInstance, which calls the constructor, so each get call
 * makes a new repository.
 */
package com.jalverio.organizer.textprocessing.data;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AudioRepositoryImpl_Factory implements Factory<AudioRepositoryImpl> {
  private final Provider<MuteManager> muteManagerProvider;

  public AudioRepositoryImpl_Factory(Provider<MuteManager> muteManagerProvider) {
    this.muteManagerProvider = muteManagerProvider;
  }

  @Override
  public AudioRepositoryImpl get() {
    return newInstance(muteManagerProvider.get());
  }

  /**
   * Only wraps the provider; nothing is resolved until get is called.
   */
  public static AudioRepositoryImpl_Factory create(Provider<MuteManager> muteManagerProvider) {
    return new AudioRepositoryImpl_Factory(muteManagerProvider);
  }

  public static AudioRepositoryImpl newInstance(MuteManager muteManager) {
    return new AudioRepositoryImpl(muteManager);
  }
}
