/*
 * Builds a LanguageDialogPresenter from three providers: a foreground coroutine context, a
 * LanguageInteractor and a LanguageChangeChannel. The get method resolves all three at call time
 * and passes them to newInstance, the single path to the presenter's constructor.
 */
package com.jalverio.organizer.mainflow.presentation;

import com.jalverio.organizer.mainflow.domain.LanguageChangeChannel;
import com.jalverio.organizer.mainflow.domain.LanguageInteractor;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlin.coroutines.CoroutineContext;

public final class LanguageDialogPresenter_Factory implements Factory<LanguageDialogPresenter> {
  private final Provider<CoroutineContext> foregroundContextProvider;

  private final Provider<LanguageInteractor> languageInteractorProvider;

  private final Provider<LanguageChangeChannel> languageChangeChannelProvider;

  public LanguageDialogPresenter_Factory(Provider<CoroutineContext> foregroundContextProvider,
      Provider<LanguageInteractor> languageInteractorProvider,
      Provider<LanguageChangeChannel> languageChangeChannelProvider) {
    this.foregroundContextProvider = foregroundContextProvider;
    this.languageInteractorProvider = languageInteractorProvider;
    this.languageChangeChannelProvider = languageChangeChannelProvider;
  }

  @Override
  public LanguageDialogPresenter get() {
    // Dependencies are fetched left to right in the constructor's parameter order; each has a
    // distinct type, so a reordering fails to compile rather than silently swapping values.
    return newInstance(foregroundContextProvider.get(), languageInteractorProvider.get(), languageChangeChannelProvider.get());
  }

  public static LanguageDialogPresenter_Factory create(
      Provider<CoroutineContext> foregroundContextProvider,
      Provider<LanguageInteractor> languageInteractorProvider,
      Provider<LanguageChangeChannel> languageChangeChannelProvider) {
    return new LanguageDialogPresenter_Factory(foregroundContextProvider, languageInteractorProvider, languageChangeChannelProvider);
  }

  /**
   * Takes already-resolved values, so a caller holding a context, interactor and channel can build
   * a presenter without any providers.
   */
  public static LanguageDialogPresenter newInstance(CoroutineContext foregroundContext,
      LanguageInteractor languageInteractor, LanguageChangeChannel languageChangeChannel) {
    return new LanguageDialogPresenter(foregroundContext, languageInteractor, languageChangeChannel);
  }
}
