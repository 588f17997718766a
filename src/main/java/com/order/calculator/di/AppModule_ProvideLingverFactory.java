/*
 * Supplies a Lingver from the static AppModule.provideLingver, rejecting null. It shares one
 * factory with no fields through the nested holder.
 */
package com.order.calculator.di;

import com.yariksoffice.lingver.Lingver;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppModule_ProvideLingverFactory implements Factory<Lingver> {
  @Override
  public Lingver get() {
    return provideLingver();
  }

  public static AppModule_ProvideLingverFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static Lingver provideLingver() {
    return Preconditions.checkNotNull(AppModule.provideLingver(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  private static final class InstanceHolder {
    /**
     * Built when InstanceHolder is first touched, which is the first create() call.
     */
    private static final AppModule_ProvideLingverFactory INSTANCE = new AppModule_ProvideLingverFactory();
  }
}
