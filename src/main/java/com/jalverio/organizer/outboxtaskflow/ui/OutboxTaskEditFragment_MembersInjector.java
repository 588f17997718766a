/*
 * Fills the presenter field of an OutboxTaskEditFragment from a Dagger provider, so the fragment
 * gets this collaborator by field assignment after it exists rather than through its constructor.
 */
package com.jalverio.organizer.outboxtaskflow.ui;

import com.jalverio.organizer.outboxtaskflow.presentation.OutboxTaskEditPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class OutboxTaskEditFragment_MembersInjector implements MembersInjector<OutboxTaskEditFragment> {
  private final Provider<OutboxTaskEditPresenter> presenterProvider;

  public OutboxTaskEditFragment_MembersInjector(
      Provider<OutboxTaskEditPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  // Static factory equal to the public constructor, but typed as the MembersInjector interface.
  public static MembersInjector<OutboxTaskEditFragment> create(
      Provider<OutboxTaskEditPresenter> presenterProvider) {
    return new OutboxTaskEditFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(OutboxTaskEditFragment instance) {
    // The provider is asked again on each injection, so whether fragments share one presenter
    // depends on the provider, not on this class.
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(OutboxTaskEditFragment instance,
      OutboxTaskEditPresenter presenter) {
    instance.presenter = presenter;
  }
}
