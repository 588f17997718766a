/*
 * Fills the injectable fields of an existing ChatFlowFragment for Dagger. injectMembers takes one
 * value from each provider and writes it straight into the fragment's presenter and
 * currentFlowInfoHolder fields, presenter first. The static inject methods each set a single
 * field, and injectMembers delegates to them.
 */
package com.jalverio.organizer.taskchatflow.ui;

import com.jalverio.organizer.common.data.CurrentFlowInfoHolder;
import com.jalverio.organizer.taskchatflow.presentation.ChatPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ChatFlowFragment_MembersInjector implements MembersInjector<ChatFlowFragment> {
  private final Provider<ChatPresenter> presenterProvider;

  private final Provider<CurrentFlowInfoHolder> currentFlowInfoHolderProvider;

  public ChatFlowFragment_MembersInjector(Provider<ChatPresenter> presenterProvider,
      Provider<CurrentFlowInfoHolder> currentFlowInfoHolderProvider) {
    this.presenterProvider = presenterProvider;
    this.currentFlowInfoHolderProvider = currentFlowInfoHolderProvider;
  }

  public static MembersInjector<ChatFlowFragment> create(
      Provider<ChatPresenter> presenterProvider,
      Provider<CurrentFlowInfoHolder> currentFlowInfoHolderProvider) {
    return new ChatFlowFragment_MembersInjector(presenterProvider, currentFlowInfoHolderProvider);
  }

  @Override
  public void injectMembers(ChatFlowFragment instance) {
    // Each call asks both providers anew, so injecting the same fragment twice replaces both
    // fields with whatever the providers return at that point.
    injectPresenter(instance, presenterProvider.get());
    injectCurrentFlowInfoHolder(instance, currentFlowInfoHolderProvider.get());
  }

  public static void injectPresenter(ChatFlowFragment instance, ChatPresenter presenter) {
    // This is a direct field assignment, so the fragment field must be reachable from this
    // package.
    instance.presenter = presenter;
  }

  public static void injectCurrentFlowInfoHolder(ChatFlowFragment instance,
      CurrentFlowInfoHolder currentFlowInfoHolder) {
    instance.currentFlowInfoHolder = currentFlowInfoHolder;
  }
}
