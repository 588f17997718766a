/*
 * Supplies a ReminderNotificationManager from the held DeleteReminderUseCaseModule.Companion, an
 * Android Context and a Class naming some AppCompatActivity subtype. The companion is fixed at
 * construction; the context and activity class are read from providers on each get, in that order,
 * and a null manager raises NullPointerException.
 */
package com.order.calculator.di;

import android.content.Context;

import androidx.appcompat.app.AppCompatActivity;

import com.jalverio.organizer.reminderflow.data.ReminderNotificationManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DeleteReminderUseCaseModule_Companion_ProvideReminderNotificationManagerFactory implements Factory<ReminderNotificationManager> {
  private final DeleteReminderUseCaseModule.Companion module;

  private final Provider<Context> contextProvider;

  /**
   * Yields a class object rather than an activity instance, bounded to AppCompatActivity subtypes.
   */
  private final Provider<Class<? extends AppCompatActivity>> activityClassProvider;

  public DeleteReminderUseCaseModule_Companion_ProvideReminderNotificationManagerFactory(
      DeleteReminderUseCaseModule.Companion module, Provider<Context> contextProvider,
      Provider<Class<? extends AppCompatActivity>> activityClassProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.activityClassProvider = activityClassProvider;
  }

  @Override
  public ReminderNotificationManager get() {
    return provideReminderNotificationManager(module, contextProvider.get(), activityClassProvider.get());
  }

  /**
   * The providers are stored unresolved, so neither the context nor the activity class is fetched
   * until get runs.
   */
  public static DeleteReminderUseCaseModule_Companion_ProvideReminderNotificationManagerFactory create(
      DeleteReminderUseCaseModule.Companion module, Provider<Context> contextProvider,
      Provider<Class<? extends AppCompatActivity>> activityClassProvider) {
    return new DeleteReminderUseCaseModule_Companion_ProvideReminderNotificationManagerFactory(module, contextProvider, activityClassProvider);
  }

  public static ReminderNotificationManager provideReminderNotificationManager(
      DeleteReminderUseCaseModule.Companion instance, Context context,
      Class<? extends AppCompatActivity> activityClass) {
    // Forwards the context and activity class to the companion in signature order; the factory
    // adds only the null check.
    return Preconditions.checkNotNull(instance.provideReminderNotificationManager(context, activityClass), "Cannot return null from a non-@Nullable @Provides method");
  }
}
