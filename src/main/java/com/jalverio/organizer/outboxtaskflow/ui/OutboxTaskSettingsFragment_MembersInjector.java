/*
 * Supplies an OutboxTaskSettingsFragment with its presenter: the constructor or create stores a
 * provider, and each injectMembers call asks that provider for a presenter and writes it into the
 * fragment's presenter field through injectPresenter.
 */
package com.jalverio.organizer.outboxtaskflow.ui;

import com.jalverio.organizer.outboxtaskflow.presentation.OutboxTaskSettingsPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class OutboxTaskSettingsFragment_MembersInjector implements MembersInjector<OutboxTaskSettingsFragment> {
  private final Provider<OutboxTaskSettingsPresenter> presenterProvider;

  public OutboxTaskSettingsFragment_MembersInjector(
      Provider<OutboxTaskSettingsPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<OutboxTaskSettingsFragment> create(
      Provider<OutboxTaskSettingsPresenter> presenterProvider) {
    return new OutboxTaskSettingsFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(OutboxTaskSettingsFragment instance) {
    // Calling this twice on one fragment overwrites the field with whatever the provider returns
    // the second time.
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(OutboxTaskSettingsFragment instance,
      OutboxTaskSettingsPresenter presenter) {
    instance.presenter = presenter;
  }
}
