/*
 * Builds a BackgroundInteractorImpl from two providers, one for its repository and one for its
 * background change channel, and resolves neither until get is called. Callers can go through
 * create and then get, or skip the providers and pass ready values straight to newInstance.
 */
package com.jalverio.organizer.mainflow.domain;

import com.jalverio.organizer.backgroundselection.data.BackgroundChangeChannel;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BackgroundInteractorImpl_Factory implements Factory<BackgroundInteractorImpl> {
  private final Provider<BackgroundRepository> backgroundRepositoryProvider;

  private final Provider<BackgroundChangeChannel> backgroundChangeChannelProvider;

  public BackgroundInteractorImpl_Factory(
      Provider<BackgroundRepository> backgroundRepositoryProvider,
      Provider<BackgroundChangeChannel> backgroundChangeChannelProvider) {
    this.backgroundRepositoryProvider = backgroundRepositoryProvider;
    this.backgroundChangeChannelProvider = backgroundChangeChannelProvider;
  }

  @Override
  public BackgroundInteractorImpl get() {
    // Each call fetches both dependencies anew in argument order and constructs a fresh
    // interactor, because nothing is cached here.
    return newInstance(backgroundRepositoryProvider.get(), backgroundChangeChannelProvider.get());
  }

  public static BackgroundInteractorImpl_Factory create(
      Provider<BackgroundRepository> backgroundRepositoryProvider,
      Provider<BackgroundChangeChannel> backgroundChangeChannelProvider) {
    return new BackgroundInteractorImpl_Factory(backgroundRepositoryProvider, backgroundChangeChannelProvider);
  }

  public static BackgroundInteractorImpl newInstance(BackgroundRepository backgroundRepository,
      BackgroundChangeChannel backgroundChangeChannel) {
    return new BackgroundInteractorImpl(backgroundRepository, backgroundChangeChannel);
  }
}
