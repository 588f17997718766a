/*
 * Exposes the change-password flow's InjectorBuilder from the
 * ChangePasswordFlowComponentBuilderModule singleton. The factory holds no state, so create hands
 * back one lazily created instance. get delegates to the static method, which calls the module and
 * rejects a null result.
 */
package com.jalverio.organizer.changepasswordflow.di;

import com.jalverio.organizer.common.di.InjectorBuilder;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ChangePasswordFlowComponentBuilderModule_ProvideChangePasswordFlowComponentBuilderFactory implements Factory<InjectorBuilder<?>> {
  @Override
  public InjectorBuilder<?> get() {
    return provideChangePasswordFlowComponentBuilder();
  }

  public static ChangePasswordFlowComponentBuilderModule_ProvideChangePasswordFlowComponentBuilderFactory create(
      ) {
    // Returns the same stateless factory on every call, initialized the first time InstanceHolder
    // is accessed.
    return InstanceHolder.INSTANCE;
  }

  public static InjectorBuilder<?> provideChangePasswordFlowComponentBuilder() {
    // checkNotNull throws NullPointerException with this message if the module returns null, so no
    // null builder is ever handed out.
    return Preconditions.checkNotNull(ChangePasswordFlowComponentBuilderModule.INSTANCE.provideChangePasswordFlowComponentBuilder(), "Cannot return null from a non-@Nullable @Provides method");
  }

  private static final class InstanceHolder {
    private static final ChangePasswordFlowComponentBuilderModule_ProvideChangePasswordFlowComponentBuilderFactory INSTANCE = new ChangePasswordFlowComponentBuilderModule_ProvideChangePasswordFlowComponentBuilderFactory();
  }
}
