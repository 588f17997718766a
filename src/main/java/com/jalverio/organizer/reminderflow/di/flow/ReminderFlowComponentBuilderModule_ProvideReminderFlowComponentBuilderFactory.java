/*
 * Supplies the reminder flow's InjectorBuilder<?> binding by delegating to the
 * ReminderFlowComponentBuilderModule singleton. The factory keeps no state, so one instance is
 * shared by every caller of create().
 */
package com.jalverio.organizer.reminderflow.di.flow;

import com.jalverio.organizer.common.di.InjectorBuilder;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ReminderFlowComponentBuilderModule_ProvideReminderFlowComponentBuilderFactory implements Factory<InjectorBuilder<?>> {
  @Override
  public InjectorBuilder<?> get() {
    return provideReminderFlowComponentBuilder();
  }

  public static ReminderFlowComponentBuilderModule_ProvideReminderFlowComponentBuilderFactory create(
      ) {
    return InstanceHolder.INSTANCE;
  }

  public static InjectorBuilder<?> provideReminderFlowComponentBuilder() {
    // A null builder from the module throws NullPointerException here. Each call asks the module
    // afresh, with no caching.
    return Preconditions.checkNotNull(ReminderFlowComponentBuilderModule.INSTANCE.provideReminderFlowComponentBuilder(), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * The JVM initializes this holder once, on first use, so every call to create() returns the same
   * factory object.
   */
  private static final class InstanceHolder {
    private static final ReminderFlowComponentBuilderModule_ProvideReminderFlowComponentBuilderFactory INSTANCE = new ReminderFlowComponentBuilderModule_ProvideReminderFlowComponentBuilderFactory();
  }
}
