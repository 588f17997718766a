/*
 * Supplies the reminder list component's builder as an InjectorBuilder<?> by calling a static
 * method on ReminderListComponentBuilderModule and rejecting a null result.
 */
package com.jalverio.organizer.remindersflow.di;

import com.jalverio.organizer.common.di.InjectorBuilder;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ReminderListComponentBuilderModule_ProvideReminderListComponentBuilderFactory implements Factory<InjectorBuilder<?>> {
  @Override
  public InjectorBuilder<?> get() {
    // No caching here: each get() calls the module method again.
    return provideReminderListComponentBuilder();
  }

  public static ReminderListComponentBuilderModule_ProvideReminderListComponentBuilderFactory create(
      ) {
    // InstanceHolder is loaded on the first call, so one factory is created lazily and then
    // reused.
    return InstanceHolder.INSTANCE;
  }

  public static InjectorBuilder<?> provideReminderListComponentBuilder() {
    return Preconditions.checkNotNull(ReminderListComponentBuilderModule.provideReminderListComponentBuilder(), "Cannot return null from a non-@Nullable @Provides method");
  }

  private static final class InstanceHolder {
    private static final ReminderListComponentBuilderModule_ProvideReminderListComponentBuilderFactory INSTANCE = new ReminderListComponentBuilderModule_ProvideReminderListComponentBuilderFactory();
  }
}
