/*
 * Sets a LanguageBottomDialogFragment's presenter and lingver fields from two Dagger providers.
 * The constructor and create only keep the providers. injectMembers then pulls one value from each
 * provider, presenter first, and hands it to a static setter that writes the field directly, so
 * those fields must stay reachable from this package.
 */
package com.jalverio.organizer.mainflow.ui;

import com.jalverio.organizer.mainflow.presentation.LanguageDialogPresenter;
import com.yariksoffice.lingver.Lingver;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LanguageBottomDialogFragment_MembersInjector implements MembersInjector<LanguageBottomDialogFragment> {
  /**
   * This provider is read again on every injectMembers call, so whether fragments share one
   * presenter depends on how it was bound.
   */
  private final Provider<LanguageDialogPresenter> presenterProvider;

  private final Provider<Lingver> lingverProvider;

  public LanguageBottomDialogFragment_MembersInjector(Provider<LanguageDialogPresenter> presenterProvider,
      Provider<Lingver> lingverProvider) {
    this.presenterProvider = presenterProvider;
    this.lingverProvider = lingverProvider;
  }

  public static MembersInjector<LanguageBottomDialogFragment> create(
      Provider<LanguageDialogPresenter> presenterProvider, Provider<Lingver> lingverProvider) {
    return new LanguageBottomDialogFragment_MembersInjector(presenterProvider, lingverProvider);
  }

  @Override
  public void injectMembers(LanguageBottomDialogFragment instance) {
    injectPresenter(instance, presenterProvider.get());
    injectLingver(instance, lingverProvider.get());
  }

  public static void injectPresenter(LanguageBottomDialogFragment instance,
      LanguageDialogPresenter presenter) {
    instance.presenter = presenter;
  }

  public static void injectLingver(LanguageBottomDialogFragment instance, Lingver lingver) {
    instance.lingver = lingver;
  }
}
