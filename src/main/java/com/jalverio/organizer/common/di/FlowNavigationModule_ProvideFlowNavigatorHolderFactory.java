/*
 * Exposes a flow's NavigatorHolder by asking FlowNavigationModule for it from a Cicerone of
 * FlowRouter, with a null check on the result. It reads the same kind of Cicerone as the flow
 * router factory; the holder and router belong together only when both factories receive the same
 * Cicerone instance, which depends on how the Cicerone provider is scoped.
 */
package com.jalverio.organizer.common.di;

import com.jalverio.organizer.common.presentation.FlowRouter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.terrakok.cicerone.Cicerone;
import ru.terrakok.cicerone.NavigatorHolder;

public final class FlowNavigationModule_ProvideFlowNavigatorHolderFactory implements
    Factory<NavigatorHolder> {
  private final Provider<Cicerone<FlowRouter>> ciceroneProvider;

  public FlowNavigationModule_ProvideFlowNavigatorHolderFactory(
      Provider<Cicerone<FlowRouter>> ciceroneProvider) {
    this.ciceroneProvider = ciceroneProvider;
  }

  @Override
  public NavigatorHolder get() {
    return provideFlowNavigatorHolder(ciceroneProvider.get());
  }

  public static FlowNavigationModule_ProvideFlowNavigatorHolderFactory create(
      Provider<Cicerone<FlowRouter>> ciceroneProvider) {
    return new FlowNavigationModule_ProvideFlowNavigatorHolderFactory(ciceroneProvider);
  }

  public static NavigatorHolder provideFlowNavigatorHolder(Cicerone<FlowRouter> cicerone) {
    // A null holder from the module throws a NullPointerException with this message.
    return Preconditions.checkNotNull(
        FlowNavigationModule.INSTANCE.provideFlowNavigatorHolder(cicerone),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
