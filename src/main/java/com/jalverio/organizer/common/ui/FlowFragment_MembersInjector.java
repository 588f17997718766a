/*
 * Fills a FlowFragment's navigatorHolder field. injectMembers pulls a fresh value from the stored
 * provider on each call and passes it to the static injectNavigatorHolder, which writes it
 * directly into the fragment.
 */
package com.jalverio.organizer.common.ui;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.terrakok.cicerone.NavigatorHolder;

public final class FlowFragment_MembersInjector implements MembersInjector<FlowFragment> {
  private final Provider<NavigatorHolder> navigatorHolderProvider;

  public FlowFragment_MembersInjector(Provider<NavigatorHolder> navigatorHolderProvider) {
    this.navigatorHolderProvider = navigatorHolderProvider;
  }

  public static MembersInjector<FlowFragment> create(
      Provider<NavigatorHolder> navigatorHolderProvider) {
    return new FlowFragment_MembersInjector(navigatorHolderProvider);
  }

  @Override
  public void injectMembers(FlowFragment instance) {
    injectNavigatorHolder(instance, navigatorHolderProvider.get());
  }

  public static void injectNavigatorHolder(FlowFragment instance,
      NavigatorHolder navigatorHolder) {
    // Plain field write, so the field must be reachable from this package; a second injection
    // overwrites the earlier holder.
    instance.navigatorHolder = navigatorHolder;
  }
}
