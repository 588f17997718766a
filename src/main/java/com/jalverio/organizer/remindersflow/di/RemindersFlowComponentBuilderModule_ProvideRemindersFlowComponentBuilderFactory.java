/*
 * Supplies the reminders flow component's builder as an InjectorBuilder<?> by calling a static
 * method on RemindersFlowComponentBuilderModule and rejecting a null result.
 */
package com.jalverio.organizer.remindersflow.di;

import com.jalverio.organizer.common.di.InjectorBuilder;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class RemindersFlowComponentBuilderModule_ProvideRemindersFlowComponentBuilderFactory implements Factory<InjectorBuilder<?>> {
  @Override
  public InjectorBuilder<?> get() {
    // No caching here: each get() calls the module method again.
    return provideRemindersFlowComponentBuilder();
  }

  public static RemindersFlowComponentBuilderModule_ProvideRemindersFlowComponentBuilderFactory create(
      ) {
    // InstanceHolder is loaded on the first call, so one factory is created lazily and then
    // reused.
    return InstanceHolder.INSTANCE;
  }

  public static InjectorBuilder<?> provideRemindersFlowComponentBuilder() {
    return Preconditions.checkNotNull(RemindersFlowComponentBuilderModule.provideRemindersFlowComponentBuilder(), "Cannot return null from a non-@Nullable @Provides method");
  }

  private static final class InstanceHolder {
    private static final RemindersFlowComponentBuilderModule_ProvideRemindersFlowComponentBuilderFactory INSTANCE = new RemindersFlowComponentBuilderModule_ProvideRemindersFlowComponentBuilderFactory();
  }
}
