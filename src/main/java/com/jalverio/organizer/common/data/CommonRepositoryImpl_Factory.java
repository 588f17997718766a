/*
 * Creates CommonRepositoryImpl objects by passing the CommonApi taken from the given provider to
 * the constructor; every get() builds a new repository, which shares its API object only if the
 * provider returns the same one.
 */
package com.jalverio.organizer.common.data;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CommonRepositoryImpl_Factory implements Factory<CommonRepositoryImpl> {
  private final Provider<CommonApi> commonApiProvider;

  public CommonRepositoryImpl_Factory(Provider<CommonApi> commonApiProvider) {
    this.commonApiProvider = commonApiProvider;
  }

  @Override
  public CommonRepositoryImpl get() {
    return newInstance(commonApiProvider.get());
  }

  public static CommonRepositoryImpl_Factory create(Provider<CommonApi> commonApiProvider) {
    return new CommonRepositoryImpl_Factory(commonApiProvider);
  }

  public static CommonRepositoryImpl newInstance(CommonApi commonApi) {
    return new CommonRepositoryImpl(commonApi);
  }
}
