/*
 * Creates AuthDataValidatorImpl instances with its no-argument constructor. The factory itself
 * holds no state and is shared through a lazily built singleton.
 */
package com.jalverio.organizer.auth.domain;

import dagger.internal.Factory;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AuthDataValidatorImpl_Factory implements Factory<AuthDataValidatorImpl> {
  @Override
  public AuthDataValidatorImpl get() {
    // Each get() call returns a new validator; only the factory is shared.
    return newInstance();
  }

  public static AuthDataValidatorImpl_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static AuthDataValidatorImpl newInstance() {
    return new AuthDataValidatorImpl();
  }

  private static final class InstanceHolder {
    private static final AuthDataValidatorImpl_Factory INSTANCE = new AuthDataValidatorImpl_Factory();
  }
}
