/*
 * Fills the injected fields of an InboxTaskFlowFragment that already exists. injectMembers
 * resolves the flow info holder and the presenter from their providers and writes each one through
 * its own static setter, which other code can also call to inject a single field.
 */
package com.jalverio.organizer.inboxtaskflow.ui;

import com.jalverio.organizer.common.data.CurrentFlowInfoHolder;
import com.jalverio.organizer.inboxtaskflow.presentation.InboxTaskPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class InboxTaskFlowFragment_MembersInjector implements MembersInjector<InboxTaskFlowFragment> {
  private final Provider<CurrentFlowInfoHolder> currentFlowInfoHolderProvider;

  private final Provider<InboxTaskPresenter> presenterProvider;

  public InboxTaskFlowFragment_MembersInjector(
      Provider<CurrentFlowInfoHolder> currentFlowInfoHolderProvider,
      Provider<InboxTaskPresenter> presenterProvider) {
    this.currentFlowInfoHolderProvider = currentFlowInfoHolderProvider;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<InboxTaskFlowFragment> create(
      Provider<CurrentFlowInfoHolder> currentFlowInfoHolderProvider,
      Provider<InboxTaskPresenter> presenterProvider) {
    return new InboxTaskFlowFragment_MembersInjector(currentFlowInfoHolderProvider, presenterProvider);
  }

  @Override
  public void injectMembers(InboxTaskFlowFragment instance) {
    injectCurrentFlowInfoHolder(instance, currentFlowInfoHolderProvider.get());
    // The holder is set before the presenter, and a fresh get() is made on each injectMembers
    // call, so injecting twice asks presenterProvider twice.
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectCurrentFlowInfoHolder(InboxTaskFlowFragment instance,
      CurrentFlowInfoHolder currentFlowInfoHolder) {
    // Writes the field directly, so the field cannot be private in the fragment; a null instance
    // throws NullPointerException here.
    instance.currentFlowInfoHolder = currentFlowInfoHolder;
  }

  public static void injectPresenter(InboxTaskFlowFragment instance,
      InboxTaskPresenter presenter) {
    instance.presenter = presenter;
  }
}
