/*
 * Supplies ProfileInteractorImpl instances by pulling a ProfileRepository from its provider on
 * each get and wrapping it through newInstance.
 */
package com.jalverio.organizer.mainflow.domain;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ProfileInteractorImpl_Factory implements Factory<ProfileInteractorImpl> {
  private final Provider<ProfileRepository> profileRepositoryProvider;

  public ProfileInteractorImpl_Factory(Provider<ProfileRepository> profileRepositoryProvider) {
    this.profileRepositoryProvider = profileRepositoryProvider;
  }

  @Override
  public ProfileInteractorImpl get() {
    return newInstance(profileRepositoryProvider.get());
  }

  public static ProfileInteractorImpl_Factory create(
      Provider<ProfileRepository> profileRepositoryProvider) {
    // Static equivalent of the constructor; it stores the provider without calling it, so the
    // repository is not resolved until the first get.
    return new ProfileInteractorImpl_Factory(profileRepositoryProvider);
  }

  public static ProfileInteractorImpl newInstance(ProfileRepository profileRepository) {
    return new ProfileInteractorImpl(profileRepository);
  }
}
