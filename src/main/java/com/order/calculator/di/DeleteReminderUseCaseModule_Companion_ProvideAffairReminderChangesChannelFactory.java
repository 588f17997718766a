/*
 * Supplies the AffairReminderChangesChannel by calling the provider method on a
 * DeleteReminderUseCaseModule.Companion instance passed in at construction, rather than on a
 * static singleton, and rejects null.
 */
package com.order.calculator.di;

import com.jalverio.organizer.reminders.domain.AffairReminderChangesChannel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DeleteReminderUseCaseModule_Companion_ProvideAffairReminderChangesChannelFactory implements Factory<AffairReminderChangesChannel> {
  private final DeleteReminderUseCaseModule.Companion module;

  public DeleteReminderUseCaseModule_Companion_ProvideAffairReminderChangesChannelFactory(
      DeleteReminderUseCaseModule.Companion module) {
    this.module = module;
  }

  @Override
  public AffairReminderChangesChannel get() {
    return provideAffairReminderChangesChannel(module);
  }

  public static DeleteReminderUseCaseModule_Companion_ProvideAffairReminderChangesChannelFactory create(
      DeleteReminderUseCaseModule.Companion module) {
    return new DeleteReminderUseCaseModule_Companion_ProvideAffairReminderChangesChannelFactory(module);
  }

  /**
   * Takes the companion as a parameter so the static path works without a factory; no Provider is
   * involved because the method needs no other inputs. Throws NullPointerException if the channel
   * is null.
   */
  public static AffairReminderChangesChannel provideAffairReminderChangesChannel(
      DeleteReminderUseCaseModule.Companion instance) {
    return Preconditions.checkNotNull(instance.provideAffairReminderChangesChannel(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
