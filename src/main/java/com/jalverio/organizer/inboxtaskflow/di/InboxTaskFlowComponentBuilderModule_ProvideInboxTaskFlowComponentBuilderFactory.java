/*
 * Supplies the InjectorBuilder binding for the inbox task flow by calling the static module method
 * and rejecting a null result with NullPointerException. The factory holds no state, so create()
 * always returns one shared instance, which the nested holder class creates when it is first
 * accessed.
 */
package com.jalverio.organizer.inboxtaskflow.di;

import com.jalverio.organizer.common.di.InjectorBuilder;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class InboxTaskFlowComponentBuilderModule_ProvideInboxTaskFlowComponentBuilderFactory implements Factory<InjectorBuilder<?>> {
  @Override
  public InjectorBuilder<?> get() {
    return provideInboxTaskFlowComponentBuilder();
  }

  public static InboxTaskFlowComponentBuilderModule_ProvideInboxTaskFlowComponentBuilderFactory create(
      ) {
    return InstanceHolder.INSTANCE;
  }

  /**
   * Static so callers can get the builder without a factory object; the module method runs again
   * on every call.
   */
  public static InjectorBuilder<?> provideInboxTaskFlowComponentBuilder() {
    return Preconditions.checkNotNull(InboxTaskFlowComponentBuilderModule.provideInboxTaskFlowComponentBuilder(), "Cannot return null from a non-@Nullable @Provides method");
  }

  private static final class InstanceHolder {
    private static final InboxTaskFlowComponentBuilderModule_ProvideInboxTaskFlowComponentBuilderFactory INSTANCE = new InboxTaskFlowComponentBuilderModule_ProvideInboxTaskFlowComponentBuilderFactory();
  }
}
