/*
 * Builds InboxTaskInteractorImpl objects for Dagger: get() pulls an InboxTaskRepository from the
 * held provider and passes it to the constructor through newInstance.
 */
package com.jalverio.organizer.inboxtaskflow.domain;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class InboxTaskInteractorImpl_Factory implements Factory<InboxTaskInteractorImpl> {
  private final Provider<InboxTaskRepository> inboxTaskRepositoryProvider;

  public InboxTaskInteractorImpl_Factory(
      Provider<InboxTaskRepository> inboxTaskRepositoryProvider) {
    this.inboxTaskRepositoryProvider = inboxTaskRepositoryProvider;
  }

  @Override
  public InboxTaskInteractorImpl get() {
    // Asks the provider again on every call and makes a new interactor each time; this class keeps
    // no instance of its own.
    return newInstance(inboxTaskRepositoryProvider.get());
  }

  public static InboxTaskInteractorImpl_Factory create(
      Provider<InboxTaskRepository> inboxTaskRepositoryProvider) {
    return new InboxTaskInteractorImpl_Factory(inboxTaskRepositoryProvider);
  }

  public static InboxTaskInteractorImpl newInstance(InboxTaskRepository inboxTaskRepository) {
    return new InboxTaskInteractorImpl(inboxTaskRepository);
  }
}
