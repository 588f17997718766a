/*
 * Provides the AppCompatActivity subclass through the static
 * NavigationModule.provideActivityClass, which needs no inputs. Because the factory holds no
 * state, one shared instance serves every caller.
 */
package com.order.calculator.di;

import androidx.appcompat.app.AppCompatActivity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class NavigationModule_ProvideActivityClassFactory implements Factory<Class<? extends AppCompatActivity>> {
  @Override
  public Class<? extends AppCompatActivity> get() {
    return provideActivityClass();
  }

  public static NavigationModule_ProvideActivityClassFactory create() {
    // Returns the shared instance rather than allocating, since every instance would behave the
    // same.
    return InstanceHolder.INSTANCE;
  }

  public static Class<? extends AppCompatActivity> provideActivityClass() {
    return Preconditions.checkNotNull(NavigationModule.provideActivityClass(), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * INSTANCE is created on the first create() call; JVM class initialization makes that happen
   * once.
   */
  private static final class InstanceHolder {
    private static final NavigationModule_ProvideActivityClassFactory INSTANCE = new NavigationModule_ProvideActivityClassFactory();
  }
}
