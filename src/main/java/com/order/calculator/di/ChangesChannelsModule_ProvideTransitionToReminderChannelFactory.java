/*
 * Supplies the TransitionToReminderChannel binding through the ChangesChannelsModule singleton and
 * fails at once on null. Both get and the static provider method end in the same module call, so
 * callers may use either.
 */
package com.order.calculator.di;

import com.jalverio.organizer.reminders.presentation.TransitionToReminderChannel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ChangesChannelsModule_ProvideTransitionToReminderChannelFactory implements Factory<TransitionToReminderChannel> {
  @Override
  public TransitionToReminderChannel get() {
    return provideTransitionToReminderChannel();
  }

  public static ChangesChannelsModule_ProvideTransitionToReminderChannelFactory create() {
    return InstanceHolder.INSTANCE;
  }

  /**
   * Throws NullPointerException carrying the quoted message when the module returns null, so a
   * missing channel shows up at injection time.
   */
  public static TransitionToReminderChannel provideTransitionToReminderChannel() {
    return Preconditions.checkNotNull(ChangesChannelsModule.INSTANCE.provideTransitionToReminderChannel(), "Cannot return null from a non-@Nullable @Provides method");
  }

  private static final class InstanceHolder {
    private static final ChangesChannelsModule_ProvideTransitionToReminderChannelFactory INSTANCE = new ChangesChannelsModule_ProvideTransitionToReminderChannelFactory();
  }
}
