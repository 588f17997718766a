/*
 * Dagger factory that builds a new CurrentFlowInfoHolderImpl with no dependencies on every get
 * call, while create returns one shared factory that the holder class constructs lazily on first
 * access.
 */
package com.order.calculator.data;

import dagger.internal.Factory;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class CurrentFlowInfoHolderImpl_Factory implements Factory<CurrentFlowInfoHolderImpl> {
  @Override
  public CurrentFlowInfoHolderImpl get() {
    return newInstance();
  }

  public static CurrentFlowInfoHolderImpl_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static CurrentFlowInfoHolderImpl newInstance() {
    return new CurrentFlowInfoHolderImpl();
  }

  private static final class InstanceHolder {
    private static final CurrentFlowInfoHolderImpl_Factory INSTANCE = new CurrentFlowInfoHolderImpl_Factory();
  }
}
