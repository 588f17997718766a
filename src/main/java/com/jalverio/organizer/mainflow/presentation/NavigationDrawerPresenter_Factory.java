/*
 * Builds a NavigationDrawerPresenter from twelve providers: a foreground coroutine context; auth,
 * profile, language and background interactors; auth, language and background change channels; a
 * DefaultErrorHandler; a MenuController; a FlowRouter; and a NavigationDrawerReachableScreens set.
 * The constructor and create only store the providers, so none is resolved until get is called.
 * Each get resolves all twelve in the constructor's parameter order and passes them through
 * newInstance, the single place the presenter is constructed, producing a new presenter per call.
 */
package com.jalverio.organizer.mainflow.presentation;

import com.jalverio.organizer.auth.domain.AuthChangeChannel;
import com.jalverio.organizer.auth.domain.AuthInteractor;
import com.jalverio.organizer.backgroundselection.data.BackgroundChangeChannel;
import com.jalverio.organizer.common.presentation.DefaultErrorHandler;
import com.jalverio.organizer.common.presentation.FlowRouter;
import com.jalverio.organizer.mainflow.domain.BackgroundInteractor;
import com.jalverio.organizer.mainflow.domain.LanguageChangeChannel;
import com.jalverio.organizer.mainflow.domain.LanguageInteractor;
import com.jalverio.organizer.mainflow.domain.ProfileInteractor;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlin.coroutines.CoroutineContext;

public final class NavigationDrawerPresenter_Factory implements Factory<NavigationDrawerPresenter> {
  private final Provider<CoroutineContext> foregroundContextProvider;

  private final Provider<AuthInteractor> authInteractorProvider;

  private final Provider<ProfileInteractor> profileInteractorProvider;

  private final Provider<LanguageInteractor> languageInteractorProvider;

  private final Provider<BackgroundInteractor> backgroundInteractorProvider;

  /**
   * The presenter receives both an interactor and a change channel for each of auth, language and
   * background, so the channels here pair with the interactors above.
   */
  private final Provider<AuthChangeChannel> authChangeChannelProvider;

  private final Provider<LanguageChangeChannel> languageChangeChannelProvider;

  private final Provider<BackgroundChangeChannel> backgroundChangeChannelProvider;

  private final Provider<DefaultErrorHandler> defaultErrorHandlerProvider;

  /**
   * MainFlowPresenter_Factory also depends on a MenuController provider; whether both presenters
   * share one instance depends on how MenuController is bound.
   */
  private final Provider<MenuController> menuControllerProvider;

  private final Provider<FlowRouter> flowRouterProvider;

  private final Provider<NavigationDrawerReachableScreens> screensProvider;

  /**
   * The twelve parameter types are all distinct, so the compiler rejects any reordering. Adding a
   * dependency means updating the fields, this constructor, get, create and newInstance together.
   */
  public NavigationDrawerPresenter_Factory(Provider<CoroutineContext> foregroundContextProvider,
      Provider<AuthInteractor> authInteractorProvider,
      Provider<ProfileInteractor> profileInteractorProvider,
      Provider<LanguageInteractor> languageInteractorProvider,
      Provider<BackgroundInteractor> backgroundInteractorProvider,
      Provider<AuthChangeChannel> authChangeChannelProvider,
      Provider<LanguageChangeChannel> languageChangeChannelProvider,
      Provider<BackgroundChangeChannel> backgroundChangeChannelProvider,
      Provider<DefaultErrorHandler> defaultErrorHandlerProvider,
      Provider<MenuController> menuControllerProvider, Provider<FlowRouter> flowRouterProvider,
      Provider<NavigationDrawerReachableScreens> screensProvider) {
    this.foregroundContextProvider = foregroundContextProvider;
    this.authInteractorProvider = authInteractorProvider;
    this.profileInteractorProvider = profileInteractorProvider;
    this.languageInteractorProvider = languageInteractorProvider;
    this.backgroundInteractorProvider = backgroundInteractorProvider;
    this.authChangeChannelProvider = authChangeChannelProvider;
    this.languageChangeChannelProvider = languageChangeChannelProvider;
    this.backgroundChangeChannelProvider = backgroundChangeChannelProvider;
    this.defaultErrorHandlerProvider = defaultErrorHandlerProvider;
    this.menuControllerProvider = menuControllerProvider;
    this.flowRouterProvider = flowRouterProvider;
    this.screensProvider = screensProvider;
  }

  @Override
  public NavigationDrawerPresenter get() {
    // Providers are called left to right; if one throws, the exception leaves get, the later
    // providers are never called and no presenter is built. Because nothing is cached, two get
    // calls give two presenters, each built from whatever its providers returned at that moment.
    return newInstance(foregroundContextProvider.get(), authInteractorProvider.get(), profileInteractorProvider.get(), languageInteractorProvider.get(), backgroundInteractorProvider.get(), authChangeChannelProvider.get(), languageChangeChannelProvider.get(), backgroundChangeChannelProvider.get(), defaultErrorHandlerProvider.get(), menuControllerProvider.get(), flowRouterProvider.get(), screensProvider.get());
  }

  /**
   * Static counterpart of the constructor with the same parameter order; it adds no checks, so a
   * null provider is stored as given and only fails with a NullPointerException at get.
   */
  public static NavigationDrawerPresenter_Factory create(
      Provider<CoroutineContext> foregroundContextProvider,
      Provider<AuthInteractor> authInteractorProvider,
      Provider<ProfileInteractor> profileInteractorProvider,
      Provider<LanguageInteractor> languageInteractorProvider,
      Provider<BackgroundInteractor> backgroundInteractorProvider,
      Provider<AuthChangeChannel> authChangeChannelProvider,
      Provider<LanguageChangeChannel> languageChangeChannelProvider,
      Provider<BackgroundChangeChannel> backgroundChangeChannelProvider,
      Provider<DefaultErrorHandler> defaultErrorHandlerProvider,
      Provider<MenuController> menuControllerProvider, Provider<FlowRouter> flowRouterProvider,
      Provider<NavigationDrawerReachableScreens> screensProvider) {
    return new NavigationDrawerPresenter_Factory(foregroundContextProvider, authInteractorProvider, profileInteractorProvider, languageInteractorProvider, backgroundInteractorProvider, authChangeChannelProvider, languageChangeChannelProvider, backgroundChangeChannelProvider, defaultErrorHandlerProvider, menuControllerProvider, flowRouterProvider, screensProvider);
  }

  /**
   * Takes the twelve resolved values and forwards them in the same order, letting a caller build a
   * presenter without providers.
   */
  public static NavigationDrawerPresenter newInstance(CoroutineContext foregroundContext,
      AuthInteractor authInteractor, ProfileInteractor profileInteractor,
      LanguageInteractor languageInteractor, BackgroundInteractor backgroundInteractor,
      AuthChangeChannel authChangeChannel, LanguageChangeChannel languageChangeChannel,
      BackgroundChangeChannel backgroundChangeChannel,
      DefaultErrorHandler defaultErrorHandler, MenuController menuController,
      FlowRouter flowRouter, NavigationDrawerReachableScreens screens) {
    return new NavigationDrawerPresenter(foregroundContext, authInteractor, profileInteractor, languageInteractor, backgroundInteractor, authChangeChannel, languageChangeChannel, backgroundChangeChannel, defaultErrorHandler, menuController, flowRouter, screens);
  }
}
