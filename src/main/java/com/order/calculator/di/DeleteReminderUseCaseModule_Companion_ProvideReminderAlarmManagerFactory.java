/*
 * Supplies a ReminderAlarmManager by passing an Android Context to the held
 * DeleteReminderUseCaseModule.Companion instance. The companion is fixed at construction, while
 * the context is pulled from its provider on every get, and a null manager is rejected.
 */
package com.order.calculator.di;

import android.content.Context;

import com.jalverio.organizer.reminderflow.data.ReminderAlarmManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DeleteReminderUseCaseModule_Companion_ProvideReminderAlarmManagerFactory implements Factory<ReminderAlarmManager> {
  private final DeleteReminderUseCaseModule.Companion module;

  private final Provider<Context> contextProvider;

  public DeleteReminderUseCaseModule_Companion_ProvideReminderAlarmManagerFactory(
      DeleteReminderUseCaseModule.Companion module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public ReminderAlarmManager get() {
    // Because the context is requested afresh each time, the module sees whichever Context the
    // provider yields now; nothing is kept between calls.
    return provideReminderAlarmManager(module, contextProvider.get());
  }

  public static DeleteReminderUseCaseModule_Companion_ProvideReminderAlarmManagerFactory create(
      DeleteReminderUseCaseModule.Companion module, Provider<Context> contextProvider) {
    return new DeleteReminderUseCaseModule_Companion_ProvideReminderAlarmManagerFactory(module, contextProvider);
  }

  public static ReminderAlarmManager provideReminderAlarmManager(
      DeleteReminderUseCaseModule.Companion instance, Context context) {
    return Preconditions.checkNotNull(instance.provideReminderAlarmManager(context), "Cannot return null from a non-@Nullable @Provides method");
  }
}
