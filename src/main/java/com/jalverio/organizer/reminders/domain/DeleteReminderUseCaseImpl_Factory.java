/*
 * Builds DeleteReminderUseCaseImpl from a repository provider and two change-channel providers.
 * get() reads each provider once, in field order, and passes the three values to newInstance,
 * which hands them by position to the use case's constructor. create wraps the same providers in a
 * new factory, and newInstance serves callers that already hold the three objects.
 */
package com.jalverio.organizer.reminders.domain;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DeleteReminderUseCaseImpl_Factory implements Factory<DeleteReminderUseCaseImpl> {
  private final Provider<DeleteReminderRepository> repositoryProvider;

  private final Provider<RemindersChangesChannel> remindersChangesChannelProvider;

  private final Provider<AffairReminderChangesChannel> affairReminderChangesChannelProvider;

  public DeleteReminderUseCaseImpl_Factory(
      Provider<DeleteReminderRepository> repositoryProvider,
      Provider<RemindersChangesChannel> remindersChangesChannelProvider,
      Provider<AffairReminderChangesChannel> affairReminderChangesChannelProvider) {
    this.repositoryProvider = repositoryProvider;
    this.remindersChangesChannelProvider = remindersChangesChannelProvider;
    this.affairReminderChangesChannelProvider = affairReminderChangesChannelProvider;
  }

  @Override
  public DeleteReminderUseCaseImpl get() {
    // Nothing is cached, so each get() yields a new DeleteReminderUseCaseImpl built from whatever
    // the three providers return at that moment.
    return newInstance(
        repositoryProvider.get(),
        remindersChangesChannelProvider.get(),
        affairReminderChangesChannelProvider.get());
  }

  public static DeleteReminderUseCaseImpl_Factory create(
      Provider<DeleteReminderRepository> repositoryProvider,
      Provider<RemindersChangesChannel> remindersChangesChannelProvider,
      Provider<AffairReminderChangesChannel> affairReminderChangesChannelProvider) {
    return new DeleteReminderUseCaseImpl_Factory(
        repositoryProvider, remindersChangesChannelProvider, affairReminderChangesChannelProvider);
  }

  /**
   * Makes no provider calls; the repository comes first, then the two channels in the
   * constructor's order.
   */
  public static DeleteReminderUseCaseImpl newInstance(DeleteReminderRepository repository,
      RemindersChangesChannel remindersChangesChannel,
      AffairReminderChangesChannel affairReminderChangesChannel) {
    return new DeleteReminderUseCaseImpl(repository, remindersChangesChannel, affairReminderChangesChannel);
  }
}
