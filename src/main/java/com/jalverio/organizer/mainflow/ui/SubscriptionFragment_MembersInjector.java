/*
 * Fills a SubscriptionFragment's presenter field from one Dagger provider. The provider is held
 * until injectMembers, which fetches a presenter on each call and assigns it through
 * injectPresenter. That static setter writes the field with no null check, so a null from the
 * provider is stored as it is.
 */
package com.jalverio.organizer.mainflow.ui;

import com.jalverio.organizer.mainflow.presentation.SubscriptionPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SubscriptionFragment_MembersInjector implements MembersInjector<SubscriptionFragment> {
  private final Provider<SubscriptionPresenter> presenterProvider;

  public SubscriptionFragment_MembersInjector(Provider<SubscriptionPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<SubscriptionFragment> create(
      Provider<SubscriptionPresenter> presenterProvider) {
    return new SubscriptionFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(SubscriptionFragment instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(SubscriptionFragment instance, SubscriptionPresenter presenter) {
    instance.presenter = presenter;
  }
}
