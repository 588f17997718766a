/*
 * Fills the presenter and inputConnectionHolder fields of an already created ReminderEditFragment,
 * taking one value from each of two providers per injectMembers call, presenter first. The static
 * inject helpers write one field from a value the caller supplies, and they assign from this
 * package, so those fields cannot be private.
 */
package com.jalverio.organizer.reminderflow.ui;

import com.jalverio.organizer.reminderflow.presentation.ReminderEditPresenter;
import com.jalverio.organizer.textprocessing.data.InputConnectionHolder;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ReminderEditFragment_MembersInjector implements MembersInjector<ReminderEditFragment> {
  private final Provider<ReminderEditPresenter> presenterProvider;

  private final Provider<InputConnectionHolder> inputConnectionHolderProvider;

  public ReminderEditFragment_MembersInjector(
      Provider<ReminderEditPresenter> presenterProvider,
      Provider<InputConnectionHolder> inputConnectionHolderProvider) {
    this.presenterProvider = presenterProvider;
    this.inputConnectionHolderProvider = inputConnectionHolderProvider;
  }

  public static MembersInjector<ReminderEditFragment> create(
      Provider<ReminderEditPresenter> presenterProvider,
      Provider<InputConnectionHolder> inputConnectionHolderProvider) {
    return new ReminderEditFragment_MembersInjector(presenterProvider, inputConnectionHolderProvider);
  }

  @Override
  public void injectMembers(ReminderEditFragment instance) {
    // Each call runs a new get(), so injecting the same fragment twice may replace both fields
    // with different objects unless the providers return shared instances.
    injectPresenter(instance, presenterProvider.get());
    injectInputConnectionHolder(instance, inputConnectionHolderProvider.get());
  }

  public static void injectPresenter(
      ReminderEditFragment instance, ReminderEditPresenter presenter) {
    instance.presenter = presenter;
  }

  public static void injectInputConnectionHolder(
      ReminderEditFragment instance, InputConnectionHolder inputConnectionHolder) {
    instance.inputConnectionHolder = inputConnectionHolder;
  }
}
