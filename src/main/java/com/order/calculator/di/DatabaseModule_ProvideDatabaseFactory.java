/*
 * Supplies the OrganizerDatabase by handing an Android Context and a DatabasePrepopulationHelper
 * to the DatabaseModule singleton. Both inputs come from providers that are queried on every get,
 * and a null database is rejected with NullPointerException.
 */
package com.order.calculator.di;

import android.content.Context;

import com.jalverio.organizer.database.DatabasePrepopulationHelper;
import com.jalverio.organizer.database.OrganizerDatabase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DatabaseModule_ProvideDatabaseFactory implements Factory<OrganizerDatabase> {
  private final Provider<Context> contextProvider;

  private final Provider<DatabasePrepopulationHelper> prepopulationHelperProvider;

  public DatabaseModule_ProvideDatabaseFactory(Provider<Context> contextProvider,
      Provider<DatabasePrepopulationHelper> prepopulationHelperProvider) {
    this.contextProvider = contextProvider;
    this.prepopulationHelperProvider = prepopulationHelperProvider;
  }

  @Override
  public OrganizerDatabase get() {
    // Java evaluates the arguments left to right, so the context is obtained before the
    // prepopulation helper; an exception from the context provider stops the helper provider from
    // being called at all.
    return provideDatabase(contextProvider.get(), prepopulationHelperProvider.get());
  }

  public static DatabaseModule_ProvideDatabaseFactory create(Provider<Context> contextProvider,
      Provider<DatabasePrepopulationHelper> prepopulationHelperProvider) {
    return new DatabaseModule_ProvideDatabaseFactory(contextProvider, prepopulationHelperProvider);
  }

  /**
   * Static path used by get; callers holding both inputs can call it without a factory.
   */
  public static OrganizerDatabase provideDatabase(Context context,
      DatabasePrepopulationHelper prepopulationHelper) {
    return Preconditions.checkNotNull(DatabaseModule.INSTANCE.provideDatabase(context, prepopulationHelper), "Cannot return null from a non-@Nullable @Provides method");
  }
}
