/*
 * Supplies an InjectorBuilder by asking the MainFlowComponentBuilderModule.INSTANCE object for
 * one, through either the Factory interface or a static call, and rejects a null result.
 */
package com.jalverio.organizer.mainflow.di;

import com.jalverio.organizer.common.di.InjectorBuilder;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MainFlowComponentBuilderModule_ProvideMainFlowComponentBuilderFactory implements Factory<InjectorBuilder<?>> {
  @Override
  public InjectorBuilder<?> get() {
    return provideMainFlowComponentBuilder();
  }

  public static MainFlowComponentBuilderModule_ProvideMainFlowComponentBuilderFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static InjectorBuilder<?> provideMainFlowComponentBuilder() {
    return Preconditions.checkNotNull(MainFlowComponentBuilderModule.INSTANCE.provideMainFlowComponentBuilder(), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * This holder's static field is built only when create() first touches it, so every create()
   * call returns the same stateless factory.
   */
  private static final class InstanceHolder {
    private static final MainFlowComponentBuilderModule_ProvideMainFlowComponentBuilderFactory INSTANCE = new MainFlowComponentBuilderModule_ProvideMainFlowComponentBuilderFactory();
  }
}
