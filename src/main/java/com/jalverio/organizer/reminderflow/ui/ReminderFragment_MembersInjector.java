/*
 * Assigns the presenter field of a ReminderFragment from a single provider, calling get() once
 * each time injectMembers runs. injectPresenter does the assignment and can also be called with a
 * value the caller already holds.
 */
package com.jalverio.organizer.reminderflow.ui;

import com.jalverio.organizer.reminderflow.presentation.ReminderPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ReminderFragment_MembersInjector implements MembersInjector<ReminderFragment> {
  private final Provider<ReminderPresenter> presenterProvider;

  public ReminderFragment_MembersInjector(Provider<ReminderPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<ReminderFragment> create(
      Provider<ReminderPresenter> presenterProvider) {
    return new ReminderFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(ReminderFragment instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  /**
   * Writes the field directly with no null check, so a null presenter is stored as is.
   */
  public static void injectPresenter(ReminderFragment instance, ReminderPresenter presenter) {
    instance.presenter = presenter;
  }
}
