/*
 * Sets the presenter of an AffairFragment. injectMembers gets one AffairPresenter from the
 * provider on each call and hands it to injectPresenter, which assigns the field.
 */
package com.jalverio.organizer.affairflow.ui;

import com.jalverio.organizer.affairflow.presentation.AffairPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AffairFragment_MembersInjector implements MembersInjector<AffairFragment> {
  private final Provider<AffairPresenter> presenterProvider;

  public AffairFragment_MembersInjector(Provider<AffairPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<AffairFragment> create(
      Provider<AffairPresenter> presenterProvider) {
    return new AffairFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(AffairFragment instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(AffairFragment instance, AffairPresenter presenter) {
    // Assigns the field directly and replaces any earlier presenter. The field must be visible to
    // this class from within the same package.
    instance.presenter = presenter;
  }
}
