/*
 * Supplies OutboxTaskInteractorImpl instances: the constructor stores the single repository
 * provider, and get() queries it and passes its value to newInstance. newInstance wraps the
 * interactor constructor, so callers that already hold a repository can skip the provider.
 */
package com.jalverio.organizer.outboxtaskflow.domain;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class OutboxTaskInteractorImpl_Factory implements Factory<OutboxTaskInteractorImpl> {
  private final Provider<OutboxTaskRepository> outboxTaskRepositoryProvider;

  public OutboxTaskInteractorImpl_Factory(
      Provider<OutboxTaskRepository> outboxTaskRepositoryProvider) {
    this.outboxTaskRepositoryProvider = outboxTaskRepositoryProvider;
  }

  @Override
  public OutboxTaskInteractorImpl get() {
    // A new interactor is built on every call.
    return newInstance(outboxTaskRepositoryProvider.get());
  }

  public static OutboxTaskInteractorImpl_Factory create(
      Provider<OutboxTaskRepository> outboxTaskRepositoryProvider) {
    return new OutboxTaskInteractorImpl_Factory(outboxTaskRepositoryProvider);
  }

  public static OutboxTaskInteractorImpl newInstance(OutboxTaskRepository outboxTaskRepository) {
    return new OutboxTaskInteractorImpl(outboxTaskRepository);
  }
}
