/*
 * Builds ReminderListInteractorImpl objects from a provider of ReminderListRepository. get() asks
 * the provider for a repository on every call and passes it to newInstance, so each call yields a
 * new interactor. create wraps a provider in a factory, and newInstance constructs one directly
 * when a repository is already in hand.
 */
package com.jalverio.organizer.remindersflow.domain;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ReminderListInteractorImpl_Factory implements Factory<ReminderListInteractorImpl> {
  private final Provider<ReminderListRepository> reminderListRepositoryProvider;

  public ReminderListInteractorImpl_Factory(
      Provider<ReminderListRepository> reminderListRepositoryProvider) {
    this.reminderListRepositoryProvider = reminderListRepositoryProvider;
  }

  @Override
  public ReminderListInteractorImpl get() {
    return newInstance(reminderListRepositoryProvider.get());
  }

  public static ReminderListInteractorImpl_Factory create(
      Provider<ReminderListRepository> reminderListRepositoryProvider) {
    return new ReminderListInteractorImpl_Factory(reminderListRepositoryProvider);
  }

  public static ReminderListInteractorImpl newInstance(
      ReminderListRepository reminderListRepository) {
    return new ReminderListInteractorImpl(reminderListRepository);
  }
}
