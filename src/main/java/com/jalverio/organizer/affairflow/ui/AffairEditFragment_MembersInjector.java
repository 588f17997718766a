/*
 * Fills the presenter field of an AffairEditFragment. injectMembers takes one presenter from the
 * stored provider and passes it to the static injectPresenter, which assigns it directly.
 */
package com.jalverio.organizer.affairflow.ui;

import com.jalverio.organizer.affairflow.presentation.AffairEditPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AffairEditFragment_MembersInjector implements MembersInjector<AffairEditFragment> {
  private final Provider<AffairEditPresenter> presenterProvider;

  public AffairEditFragment_MembersInjector(Provider<AffairEditPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<AffairEditFragment> create(
      Provider<AffairEditPresenter> presenterProvider) {
    return new AffairEditFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(AffairEditFragment instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(AffairEditFragment instance, AffairEditPresenter presenter) {
    // This is a direct field write, so presenter cannot be private in AffairEditFragment, and any
    // previously set presenter is replaced.
    instance.presenter = presenter;
  }
}
