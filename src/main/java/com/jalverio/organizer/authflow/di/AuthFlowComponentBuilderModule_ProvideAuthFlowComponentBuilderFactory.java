/*
 * Gives Dagger the InjectorBuilder produced by the singleton
 * AuthFlowComponentBuilderModule.INSTANCE. The factory takes no inputs of its own, so one shared
 * factory serves every request.
 */
package com.jalverio.organizer.authflow.di;

import com.jalverio.organizer.common.di.InjectorBuilder;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AuthFlowComponentBuilderModule_ProvideAuthFlowComponentBuilderFactory implements Factory<InjectorBuilder<?>> {
  @Override
  public InjectorBuilder<?> get() {
    return provideAuthFlowComponentBuilder();
  }

  public static AuthFlowComponentBuilderModule_ProvideAuthFlowComponentBuilderFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static InjectorBuilder<?> provideAuthFlowComponentBuilder() {
    // Each call asks the module again, and a null return throws a NullPointerException with this
    // message.
    return Preconditions.checkNotNull(AuthFlowComponentBuilderModule.INSTANCE.provideAuthFlowComponentBuilder(), "Cannot return null from a non-@Nullable @Provides method");
  }

  private static final class InstanceHolder {
    private static final AuthFlowComponentBuilderModule_ProvideAuthFlowComponentBuilderFactory INSTANCE = new AuthFlowComponentBuilderModule_ProvideAuthFlowComponentBuilderFactory();
  }
}
