/*
 * Builds ChatInteractorImpl objects for Dagger: get() asks the stored provider for a
 * ChatRepository at call time and passes it to newInstance, which calls the constructor, so every
 * get() call makes a new interactor.
 */
package com.jalverio.organizer.taskchatflow.domain;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ChatInteractorImpl_Factory implements Factory<ChatInteractorImpl> {
  private final Provider<ChatRepository> chatRepositoryProvider;

  public ChatInteractorImpl_Factory(Provider<ChatRepository> chatRepositoryProvider) {
    this.chatRepositoryProvider = chatRepositoryProvider;
  }

  @Override
  public ChatInteractorImpl get() {
    // The repository is resolved on each call, so how long it lives is up to that provider.
    return newInstance(chatRepositoryProvider.get());
  }

  public static ChatInteractorImpl_Factory create(Provider<ChatRepository> chatRepositoryProvider) {
    return new ChatInteractorImpl_Factory(chatRepositoryProvider);
  }

  public static ChatInteractorImpl newInstance(ChatRepository chatRepository) {
    return new ChatInteractorImpl(chatRepository);
  }
}
