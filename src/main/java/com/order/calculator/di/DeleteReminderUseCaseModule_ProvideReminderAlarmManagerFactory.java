/*
 * Supplies a ReminderAlarmManager by taking a Context from its provider each time get() runs and
 * passing it to the static DeleteReminderUseCaseModule.provideReminderAlarmManager.
 */
package com.order.calculator.di;

import android.content.Context;

import com.jalverio.organizer.reminderflow.data.ReminderAlarmManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DeleteReminderUseCaseModule_ProvideReminderAlarmManagerFactory implements Factory<ReminderAlarmManager> {
  private final Provider<Context> contextProvider;

  public DeleteReminderUseCaseModule_ProvideReminderAlarmManagerFactory(
      Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public ReminderAlarmManager get() {
    // The Context is read when get() is called, not when the factory is built, so nothing is
    // resolved until an alarm manager is actually requested.
    return provideReminderAlarmManager(contextProvider.get());
  }

  public static DeleteReminderUseCaseModule_ProvideReminderAlarmManagerFactory create(
      Provider<Context> contextProvider) {
    return new DeleteReminderUseCaseModule_ProvideReminderAlarmManagerFactory(contextProvider);
  }

  public static ReminderAlarmManager provideReminderAlarmManager(Context context) {
    // A null result is not passed on: checkNotNull throws a NullPointerException carrying the
    // quoted message.
    return Preconditions.checkNotNull(DeleteReminderUseCaseModule.provideReminderAlarmManager(context), "Cannot return null from a non-@Nullable @Provides method");
  }
}
