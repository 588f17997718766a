/*
 * Supplies SearchHolderImpl objects to the injection graph: get() and newInstance() build a new
 * object on every call with no inputs, while create() always hands back one shared factory.
 */
package com.jalverio.organizer.common.presentation;

import dagger.internal.Factory;

public final class SearchHolderImpl_Factory implements Factory<SearchHolderImpl> {
  @Override
  public SearchHolderImpl get() {
    return newInstance();
  }

  public static SearchHolderImpl_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static SearchHolderImpl newInstance() {
    return new SearchHolderImpl();
  }

  private static final class InstanceHolder {
    private static final SearchHolderImpl_Factory INSTANCE = new SearchHolderImpl_Factory();
  }
}
