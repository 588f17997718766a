/*
 * Fills two fields of an already constructed App: the map of ComponentDependencies keyed by class,
 * and a PreferenceLocaleStore. injectMembers takes one value from each provider, the dependencies
 * map first. It writes both straight into the fields through the static inject methods. Other code
 * can also call those methods to set a single field directly.
 */
package com.order.calculator;

import com.jalverio.organizer.common.di.ComponentDependencies;
import com.yariksoffice.lingver.store.PreferenceLocaleStore;

import dagger.MembersInjector;

import java.util.Map;

import javax.inject.Provider;

public final class App_MembersInjector implements MembersInjector<App> {
  /**
   * The whole map is fetched again from this provider on each injectMembers call.
   */
  private final Provider<Map<Class<? extends ComponentDependencies>, ComponentDependencies>> dependenciesProvider;

  private final Provider<PreferenceLocaleStore> preferenceLocaleStoreProvider;

  public App_MembersInjector(
      Provider<Map<Class<? extends ComponentDependencies>, ComponentDependencies>> dependenciesProvider,
      Provider<PreferenceLocaleStore> preferenceLocaleStoreProvider) {
    this.dependenciesProvider = dependenciesProvider;
    this.preferenceLocaleStoreProvider = preferenceLocaleStoreProvider;
  }

  public static MembersInjector<App> create(
      Provider<Map<Class<? extends ComponentDependencies>, ComponentDependencies>> dependenciesProvider,
      Provider<PreferenceLocaleStore> preferenceLocaleStoreProvider) {
    return new App_MembersInjector(dependenciesProvider, preferenceLocaleStoreProvider);
  }

  @Override
  public void injectMembers(App instance) {
    injectDependencies(instance, dependenciesProvider.get());
    injectPreferenceLocaleStore(instance, preferenceLocaleStoreProvider.get());
  }

  /**
   * These are direct field writes, so App's fields must be visible from this package rather than
   * private.
   */
  public static void injectDependencies(App instance,
      Map<Class<? extends ComponentDependencies>, ComponentDependencies> dependencies) {
    instance.dependencies = dependencies;
  }

  public static void injectPreferenceLocaleStore(App instance,
      PreferenceLocaleStore preferenceLocaleStore) {
    instance.preferenceLocaleStore = preferenceLocaleStore;
  }
}
