/*
 * Supplies the AffairReminderChangesChannel through a static method on
 * DeleteReminderUseCaseModule, so unlike the companion-based factory for the same type it needs no
 * module instance. With no fields, it is shared as one instance created by the holder class.
 */
package com.order.calculator.di;

import com.jalverio.organizer.reminders.domain.AffairReminderChangesChannel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DeleteReminderUseCaseModule_ProvideAffairReminderChangesChannelFactory implements Factory<AffairReminderChangesChannel> {
  @Override
  public AffairReminderChangesChannel get() {
    return provideAffairReminderChangesChannel();
  }

  public static DeleteReminderUseCaseModule_ProvideAffairReminderChangesChannelFactory create() {
    return InstanceHolder.INSTANCE;
  }

  /**
   * Throws NullPointerException with the quoted message if the static module method returns null.
   */
  public static AffairReminderChangesChannel provideAffairReminderChangesChannel() {
    return Preconditions.checkNotNull(DeleteReminderUseCaseModule.provideAffairReminderChangesChannel(), "Cannot return null from a non-@Nullable @Provides method");
  }

  private static final class InstanceHolder {
    private static final DeleteReminderUseCaseModule_ProvideAffairReminderChangesChannelFactory INSTANCE = new DeleteReminderUseCaseModule_ProvideAffairReminderChangesChannelFactory();
  }
}
