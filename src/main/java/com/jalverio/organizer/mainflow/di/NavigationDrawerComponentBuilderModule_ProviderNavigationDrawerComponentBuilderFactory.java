/*
 * Supplies an InjectorBuilder from the NavigationDrawerComponentBuilderModule.INSTANCE object's
 * providerNavigationDrawerComponentBuilder, null-checking the result, through either get() or a
 * static call.
 */
package com.jalverio.organizer.mainflow.di;

import com.jalverio.organizer.common.di.InjectorBuilder;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class NavigationDrawerComponentBuilderModule_ProviderNavigationDrawerComponentBuilderFactory implements Factory<InjectorBuilder<?>> {
  @Override
  public InjectorBuilder<?> get() {
    return providerNavigationDrawerComponentBuilder();
  }

  /**
   * Takes no arguments and returns the single holder instance, so repeated calls yield the same
   * factory object.
   */
  public static NavigationDrawerComponentBuilderModule_ProviderNavigationDrawerComponentBuilderFactory create(
      ) {
    return InstanceHolder.INSTANCE;
  }

  public static InjectorBuilder<?> providerNavigationDrawerComponentBuilder() {
    return Preconditions.checkNotNull(NavigationDrawerComponentBuilderModule.INSTANCE.providerNavigationDrawerComponentBuilder(), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Defers building that instance until create() first reads the field.
   */
  private static final class InstanceHolder {
    private static final NavigationDrawerComponentBuilderModule_ProviderNavigationDrawerComponentBuilderFactory INSTANCE = new NavigationDrawerComponentBuilderModule_ProviderNavigationDrawerComponentBuilderFactory();
  }
}
