/*
 * Supplies the RemindersChangesChannel binding by calling the ChangesChannelsModule singleton's
 * provider method and refusing a null result. The factory keeps no state, so one shared instance
 * answers every request.
 */
package com.order.calculator.di;

import com.jalverio.organizer.reminders.domain.RemindersChangesChannel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ChangesChannelsModule_ProvideRemindersChangesChannelFactory implements Factory<RemindersChangesChannel> {
  @Override
  public RemindersChangesChannel get() {
    return provideRemindersChangesChannel();
  }

  /**
   * Hands back the single holder instance; the nested holder class defers creating it until the
   * first call here.
   */
  public static ChangesChannelsModule_ProvideRemindersChangesChannelFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static RemindersChangesChannel provideRemindersChangesChannel() {
    return Preconditions.checkNotNull(ChangesChannelsModule.INSTANCE.provideRemindersChangesChannel(), "Cannot return null from a non-@Nullable @Provides method");
  }

  private static final class InstanceHolder {
    private static final ChangesChannelsModule_ProvideRemindersChangesChannelFactory INSTANCE = new ChangesChannelsModule_ProvideRemindersChangesChannelFactory();
  }
}
