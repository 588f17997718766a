/*
 * Supplies the DatabasePrepopulationHelper by giving the DatabaseModule singleton a foreground
 * coroutine context and an Android Context. Both come from stored providers read on each get, and
 * a null helper is rejected with NullPointerException.
 */
package com.order.calculator.di;

import android.content.Context;

import com.jalverio.organizer.database.DatabasePrepopulationHelper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import kotlin.coroutines.CoroutineContext;

public final class DatabaseModule_ProvidePrepopulationHelperFactory implements Factory<DatabasePrepopulationHelper> {
  private final Provider<CoroutineContext> foregroundContextProvider;

  private final Provider<Context> contextProvider;

  public DatabaseModule_ProvidePrepopulationHelperFactory(
      Provider<CoroutineContext> foregroundContextProvider, Provider<Context> contextProvider) {
    this.foregroundContextProvider = foregroundContextProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public DatabasePrepopulationHelper get() {
    // Arguments are evaluated left to right, so the foreground coroutine context is obtained
    // first; both are fetched afresh on each call, so nothing is cached between requests.
    return providePrepopulationHelper(foregroundContextProvider.get(), contextProvider.get());
  }

  /**
   * Argument order matters: the coroutine context provider comes first and the Android context
   * provider second.
   */
  public static DatabaseModule_ProvidePrepopulationHelperFactory create(
      Provider<CoroutineContext> foregroundContextProvider, Provider<Context> contextProvider) {
    return new DatabaseModule_ProvidePrepopulationHelperFactory(foregroundContextProvider, contextProvider);
  }

  public static DatabasePrepopulationHelper providePrepopulationHelper(
      CoroutineContext foregroundContext, Context context) {
    return Preconditions.checkNotNull(DatabaseModule.INSTANCE.providePrepopulationHelper(foregroundContext, context), "Cannot return null from a non-@Nullable @Provides method");
  }
}
