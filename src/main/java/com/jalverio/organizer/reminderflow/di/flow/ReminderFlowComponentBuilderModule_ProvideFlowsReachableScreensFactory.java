/*
 * Supplies the ReminderFlowReachableScreens binding to Dagger by delegating to the
 * ReminderFlowComponentBuilderModule singleton. The factory keeps no state, so create() hands
 * every caller one shared instance.
 */
package com.jalverio.organizer.reminderflow.di.flow;

import com.jalverio.organizer.reminderflow.presentation.flow.ReminderFlowReachableScreens;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ReminderFlowComponentBuilderModule_ProvideFlowsReachableScreensFactory implements Factory<ReminderFlowReachableScreens> {
  @Override
  public ReminderFlowReachableScreens get() {
    return provideFlowsReachableScreens();
  }

  public static ReminderFlowComponentBuilderModule_ProvideFlowsReachableScreensFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static ReminderFlowReachableScreens provideFlowsReachableScreens() {
    // A null result from the module throws NullPointerException with this message. Nothing is
    // cached here, so each get() asks the module again.
    return Preconditions.checkNotNull(ReminderFlowComponentBuilderModule.INSTANCE.provideFlowsReachableScreens(), "Cannot return null from a non-@Nullable @Provides method");
  }

  private static final class InstanceHolder {
    private static final ReminderFlowComponentBuilderModule_ProvideFlowsReachableScreensFactory INSTANCE = new ReminderFlowComponentBuilderModule_ProvideFlowsReachableScreensFactory();
  }
}
