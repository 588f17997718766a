/*
 * Supplies ProfileRepositoryImpl objects for Dagger from two providers, a ProfileApi and a
 * ProfileHolder. get() resolves both and passes them to newInstance, which calls the repository
 * constructor with the API first and the holder second.
 */
package com.jalverio.organizer.mainflow.data;

import com.jalverio.organizer.auth.data.ProfileHolder;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ProfileRepositoryImpl_Factory implements Factory<ProfileRepositoryImpl> {
  private final Provider<ProfileApi> profileApiProvider;

  private final Provider<ProfileHolder> profileHolderProvider;

  public ProfileRepositoryImpl_Factory(Provider<ProfileApi> profileApiProvider,
      Provider<ProfileHolder> profileHolderProvider) {
    this.profileApiProvider = profileApiProvider;
    this.profileHolderProvider = profileHolderProvider;
  }

  @Override
  public ProfileRepositoryImpl get() {
    // Arguments are evaluated left to right, so profileApiProvider is asked before
    // profileHolderProvider, and each call builds a new repository.
    return newInstance(profileApiProvider.get(), profileHolderProvider.get());
  }

  public static ProfileRepositoryImpl_Factory create(Provider<ProfileApi> profileApiProvider,
      Provider<ProfileHolder> profileHolderProvider) {
    return new ProfileRepositoryImpl_Factory(profileApiProvider, profileHolderProvider);
  }

  public static ProfileRepositoryImpl newInstance(ProfileApi profileApi,
      ProfileHolder profileHolder) {
    return new ProfileRepositoryImpl(profileApi, profileHolder);
  }
}
