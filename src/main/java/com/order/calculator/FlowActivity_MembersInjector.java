/*
 * Populates four fields of an existing FlowActivity: a Cicerone NavigatorHolder and Router, a
 * BackgroundManager and an IntentHandler. The constructor and create only store the providers.
 * Each injectMembers call asks every provider once, in the field order above, and passes the value
 * to the matching static inject method. That method assigns the field directly. The static methods
 * can also be called on their own to set one field without a provider.
 */
package com.order.calculator;

import com.jalverio.organizer.mainflow.data.BackgroundManager;
import com.order.calculator.ui.IntentHandler;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.terrakok.cicerone.NavigatorHolder;
import ru.terrakok.cicerone.Router;

public final class FlowActivity_MembersInjector implements MembersInjector<FlowActivity> {
  private final Provider<NavigatorHolder> navigatorHolderProvider;

  private final Provider<Router> routerProvider;

  private final Provider<BackgroundManager> backgroundManagerProvider;

  private final Provider<IntentHandler> intentHandlerProvider;

  public FlowActivity_MembersInjector(Provider<NavigatorHolder> navigatorHolderProvider,
      Provider<Router> routerProvider, Provider<BackgroundManager> backgroundManagerProvider,
      Provider<IntentHandler> intentHandlerProvider) {
    this.navigatorHolderProvider = navigatorHolderProvider;
    this.routerProvider = routerProvider;
    this.backgroundManagerProvider = backgroundManagerProvider;
    this.intentHandlerProvider = intentHandlerProvider;
  }

  public static MembersInjector<FlowActivity> create(
      Provider<NavigatorHolder> navigatorHolderProvider, Provider<Router> routerProvider,
      Provider<BackgroundManager> backgroundManagerProvider,
      Provider<IntentHandler> intentHandlerProvider) {
    return new FlowActivity_MembersInjector(navigatorHolderProvider, routerProvider,
        backgroundManagerProvider, intentHandlerProvider);
  }

  @Override
  public void injectMembers(FlowActivity instance) {
    // The field writes are independent of one another, so this order matters only if the providers
    // themselves have side effects.
    injectNavigatorHolder(instance, navigatorHolderProvider.get());
    injectRouter(instance, routerProvider.get());
    injectBackgroundManager(instance, backgroundManagerProvider.get());
    injectIntentHandler(instance, intentHandlerProvider.get());
  }

  /**
   * Assigning the field directly requires it to be non-private and reachable from this package.
   */
  public static void injectNavigatorHolder(FlowActivity instance,
      NavigatorHolder navigatorHolder) {
    instance.navigatorHolder = navigatorHolder;
  }

  public static void injectRouter(FlowActivity instance, Router router) {
    instance.router = router;
  }

  public static void injectBackgroundManager(FlowActivity instance,
      BackgroundManager backgroundManager) {
    instance.backgroundManager = backgroundManager;
  }

  public static void injectIntentHandler(FlowActivity instance, IntentHandler intentHandler) {
    instance.intentHandler = intentHandler;
  }
}
