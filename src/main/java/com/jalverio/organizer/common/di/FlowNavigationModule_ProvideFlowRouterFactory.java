/*
 * Hands out the FlowRouter taken from a Cicerone of FlowRouter through FlowNavigationModule,
 * resolving the Cicerone on each get() call and rejecting a null result.
 */
package com.jalverio.organizer.common.di;

import com.jalverio.organizer.common.presentation.FlowRouter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.terrakok.cicerone.Cicerone;

public final class FlowNavigationModule_ProvideFlowRouterFactory implements
    Factory<FlowRouter> {
  private final Provider<Cicerone<FlowRouter>> ciceroneProvider;

  public FlowNavigationModule_ProvideFlowRouterFactory(
      Provider<Cicerone<FlowRouter>> ciceroneProvider) {
    this.ciceroneProvider = ciceroneProvider;
  }

  @Override
  public FlowRouter get() {
    // If the Cicerone provider builds a new Cicerone per call, each router returned here is tied
    // to a different holder than the one the holder factory gives out, so its commands would go to
    // another holder.
    return provideFlowRouter(ciceroneProvider.get());
  }

  public static FlowNavigationModule_ProvideFlowRouterFactory create(
      Provider<Cicerone<FlowRouter>> ciceroneProvider) {
    return new FlowNavigationModule_ProvideFlowRouterFactory(ciceroneProvider);
  }

  public static FlowRouter provideFlowRouter(Cicerone<FlowRouter> cicerone) {
    return Preconditions.checkNotNull(
        FlowNavigationModule.INSTANCE.provideFlowRouter(cicerone),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
