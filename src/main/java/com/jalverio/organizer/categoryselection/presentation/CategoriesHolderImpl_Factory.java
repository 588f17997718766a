/*
 * Creates CategoriesHolderImpl through its no-argument constructor; the factory needs no
 * providers, so create returns one shared factory instead of allocating a new one.
 */
package com.jalverio.organizer.categoryselection.presentation;

import dagger.internal.Factory;

public final class CategoriesHolderImpl_Factory implements Factory<CategoriesHolderImpl> {
  @Override
  public CategoriesHolderImpl get() {
    return newInstance();
  }

  public static CategoriesHolderImpl_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static CategoriesHolderImpl newInstance() {
    return new CategoriesHolderImpl();
  }

  /**
   * The shared factory is built only when create first touches this holder class, following JVM
   * lazy class initialization.
   */
  private static final class InstanceHolder {
    private static final CategoriesHolderImpl_Factory INSTANCE = new CategoriesHolderImpl_Factory();
  }
}
