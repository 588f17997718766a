/*
 * Sets the presenter field of an OutboxTaskFragment from a Dagger provider; injectMembers fetches
 * one presenter per call and passes it to the static injectPresenter, which can also be called on
 * its own.
 */
package com.jalverio.organizer.outboxtaskflow.ui;

import com.jalverio.organizer.outboxtaskflow.presentation.OutboxTaskPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class OutboxTaskFragment_MembersInjector implements MembersInjector<OutboxTaskFragment> {
  private final Provider<OutboxTaskPresenter> presenterProvider;

  public OutboxTaskFragment_MembersInjector(Provider<OutboxTaskPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<OutboxTaskFragment> create(
      Provider<OutboxTaskPresenter> presenterProvider) {
    return new OutboxTaskFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(OutboxTaskFragment instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  // Plain field write with no check, so a null presenter is stored as is.
  public static void injectPresenter(OutboxTaskFragment instance, OutboxTaskPresenter presenter) {
    instance.presenter = presenter;
  }
}
