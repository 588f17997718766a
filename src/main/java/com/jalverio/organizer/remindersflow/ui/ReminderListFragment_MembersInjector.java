/*
 * Fills the presenter field of a ReminderListFragment. injectMembers fetches one presenter from
 * the provider and passes it to injectPresenter, which writes the field directly. That field must
 * therefore be visible from this package, and any presenter already set on the fragment is
 * overwritten.
 */
package com.jalverio.organizer.remindersflow.ui;

import com.jalverio.organizer.remindersflow.presentation.ReminderListPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ReminderListFragment_MembersInjector implements MembersInjector<ReminderListFragment> {
  private final Provider<ReminderListPresenter> presenterProvider;

  public ReminderListFragment_MembersInjector(Provider<ReminderListPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<ReminderListFragment> create(
      Provider<ReminderListPresenter> presenterProvider) {
    return new ReminderListFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(ReminderListFragment instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(ReminderListFragment instance,
      ReminderListPresenter presenter) {
    instance.presenter = presenter;
  }
}
