/*
 * Builds a ReminderNotificationManager from a Context and an activity class, each read from its
 * own provider when get() runs. The static provideReminderNotificationManager takes the two values
 * directly and skips the providers. Both routes end in the same module call and the same null
 * check.
 */
package com.order.calculator.di;

import android.content.Context;

import androidx.appcompat.app.AppCompatActivity;

import com.jalverio.organizer.reminderflow.data.ReminderNotificationManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DeleteReminderUseCaseModule_ProvideReminderNotificationManagerFactory implements Factory<ReminderNotificationManager> {
  private final Provider<Context> contextProvider;

  /**
   * Provider of the activity class, which may be any AppCompatActivity subclass; it is handed to
   * the module method together with the Context.
   */
  private final Provider<Class<? extends AppCompatActivity>> activityClassProvider;

  public DeleteReminderUseCaseModule_ProvideReminderNotificationManagerFactory(
      Provider<Context> contextProvider,
      Provider<Class<? extends AppCompatActivity>> activityClassProvider) {
    this.contextProvider = contextProvider;
    this.activityClassProvider = activityClassProvider;
  }

  @Override
  public ReminderNotificationManager get() {
    // The Context is fetched before the class, and both are fetched again on every call; nothing
    // is cached in this factory.
    return provideReminderNotificationManager(contextProvider.get(), activityClassProvider.get());
  }

  public static DeleteReminderUseCaseModule_ProvideReminderNotificationManagerFactory create(
      Provider<Context> contextProvider,
      Provider<Class<? extends AppCompatActivity>> activityClassProvider) {
    return new DeleteReminderUseCaseModule_ProvideReminderNotificationManagerFactory(contextProvider, activityClassProvider);
  }

  public static ReminderNotificationManager provideReminderNotificationManager(Context context,
      Class<? extends AppCompatActivity> activityClass) {
    // If the module returns null, a NullPointerException with the quoted message is thrown
    // instead.
    return Preconditions.checkNotNull(DeleteReminderUseCaseModule.provideReminderNotificationManager(context, activityClass), "Cannot return null from a non-@Nullable @Provides method");
  }
}
