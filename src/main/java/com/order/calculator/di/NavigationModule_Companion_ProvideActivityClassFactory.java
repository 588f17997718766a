/*
 * Provides the AppCompatActivity subclass used elsewhere in the graph by asking the
 * NavigationModule.Companion object given at construction. get() has no other inputs and checks
 * that a class, not null, comes back.
 */
package com.order.calculator.di;

import androidx.appcompat.app.AppCompatActivity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class NavigationModule_Companion_ProvideActivityClassFactory implements Factory<Class<? extends AppCompatActivity>> {
  /**
   * Companion object whose provideActivityClass yields the class; it is fixed for the factory's
   * lifetime.
   */
  private final NavigationModule.Companion module;

  public NavigationModule_Companion_ProvideActivityClassFactory(NavigationModule.Companion module) {
    this.module = module;
  }

  @Override
  public Class<? extends AppCompatActivity> get() {
    return provideActivityClass(module);
  }

  public static NavigationModule_Companion_ProvideActivityClassFactory create(
      NavigationModule.Companion module) {
    return new NavigationModule_Companion_ProvideActivityClassFactory(module);
  }

  public static Class<? extends AppCompatActivity> provideActivityClass(
      NavigationModule.Companion instance) {
    // A null class makes checkNotNull throw a NullPointerException with the quoted message.
    return Preconditions.checkNotNull(instance.provideActivityClass(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
