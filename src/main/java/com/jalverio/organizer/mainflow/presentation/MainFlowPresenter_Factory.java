/*
 * Builds a MainFlowPresenter from nine providers: a foreground coroutine context, a Cicerone
 * Router, a MenuController, background and auth interactors, a FirebaseTokenSendUseCase, a
 * ProfileHolder, an Android Context and a Retrofit instance. The constructor only stores the
 * providers without calling them. The get method resolves each one and forwards the values through
 * newInstance, the only place the presenter's constructor is called, while create mirrors the
 * constructor as a static entry point.
 */
package com.jalverio.organizer.mainflow.presentation;

import android.content.Context;

import com.jalverio.organizer.auth.data.ProfileHolder;
import com.jalverio.organizer.auth.domain.AuthInteractor;
import com.jalverio.organizer.mainflow.domain.BackgroundInteractor;
import com.jalverio.organizer.notifications.domain.FirebaseTokenSendUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlin.coroutines.CoroutineContext;

import retrofit2.Retrofit;

import ru.terrakok.cicerone.Router;

public final class MainFlowPresenter_Factory implements Factory<MainFlowPresenter> {
  private final Provider<CoroutineContext> foregroundContextProvider;

  private final Provider<Router> routerProvider;

  private final Provider<MenuController> menuControllerProvider;

  private final Provider<BackgroundInteractor> backgroundInteractorProvider;

  private final Provider<AuthInteractor> auhtInteractorProvider;

  private final Provider<FirebaseTokenSendUseCase> firebaseTokenSendUseCaseProvider;

  private final Provider<ProfileHolder> profileHolderProvider;

  private final Provider<Context> contextProvider;

  private final Provider<Retrofit> retrofitProvider;

  /**
   * Parameter order must match create and newInstance exactly; every argument has a different
   * type, so a mismatch shows up as a compile error rather than a swapped dependency.
   */
  public MainFlowPresenter_Factory(Provider<CoroutineContext> foregroundContextProvider,
      Provider<Router> routerProvider, Provider<MenuController> menuControllerProvider,
      Provider<BackgroundInteractor> backgroundInteractorProvider,
      Provider<AuthInteractor> auhtInteractorProvider,
      Provider<FirebaseTokenSendUseCase> firebaseTokenSendUseCaseProvider,
      Provider<ProfileHolder> profileHolderProvider, Provider<Context> contextProvider,
      Provider<Retrofit> retrofitProvider) {
    this.foregroundContextProvider = foregroundContextProvider;
    this.routerProvider = routerProvider;
    this.menuControllerProvider = menuControllerProvider;
    this.backgroundInteractorProvider = backgroundInteractorProvider;
    this.auhtInteractorProvider = auhtInteractorProvider;
    this.firebaseTokenSendUseCaseProvider = firebaseTokenSendUseCaseProvider;
    this.profileHolderProvider = profileHolderProvider;
    this.contextProvider = contextProvider;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public MainFlowPresenter get() {
    // All nine providers are called on every get, in parameter order, and a new presenter is built
    // each time. An exception from any provider propagates out of get, the later providers are
    // never called and no presenter is created.
    return newInstance(foregroundContextProvider.get(), routerProvider.get(), menuControllerProvider.get(), backgroundInteractorProvider.get(), auhtInteractorProvider.get(), firebaseTokenSendUseCaseProvider.get(), profileHolderProvider.get(), contextProvider.get(), retrofitProvider.get());
  }

  /**
   * Does nothing beyond calling the constructor, so both entry points give equivalent factories.
   */
  public static MainFlowPresenter_Factory create(
      Provider<CoroutineContext> foregroundContextProvider, Provider<Router> routerProvider,
      Provider<MenuController> menuControllerProvider,
      Provider<BackgroundInteractor> backgroundInteractorProvider,
      Provider<AuthInteractor> auhtInteractorProvider,
      Provider<FirebaseTokenSendUseCase> firebaseTokenSendUseCaseProvider,
      Provider<ProfileHolder> profileHolderProvider, Provider<Context> contextProvider,
      Provider<Retrofit> retrofitProvider) {
    return new MainFlowPresenter_Factory(foregroundContextProvider, routerProvider, menuControllerProvider, backgroundInteractorProvider, auhtInteractorProvider, firebaseTokenSendUseCaseProvider, profileHolderProvider, contextProvider, retrofitProvider);
  }

  /**
   * Static path that takes resolved values and passes them on unchanged in the same order, usable
   * without providers.
   */
  public static MainFlowPresenter newInstance(CoroutineContext foregroundContext, Router router,
      MenuController menuController, BackgroundInteractor backgroundInteractor,
      AuthInteractor auhtInteractor, FirebaseTokenSendUseCase firebaseTokenSendUseCase,
      ProfileHolder profileHolder, Context context, Retrofit retrofit) {
    return new MainFlowPresenter(foregroundContext, router, menuController, backgroundInteractor, auhtInteractor, firebaseTokenSendUseCase, profileHolder, context, retrofit);
  }
}
