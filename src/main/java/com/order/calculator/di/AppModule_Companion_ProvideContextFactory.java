/*
 * Turns the Application from applicationProvider into a Context by calling provideContext on the
 * stored AppModule.Companion. The Application is fetched inside every get() call rather than at
 * construction, so building the factory does not need the Application yet.
 */
package com.order.calculator.di;

import android.app.Application;
import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_Companion_ProvideContextFactory implements Factory<Context> {
  private final AppModule.Companion module;

  private final Provider<Application> applicationProvider;

  public AppModule_Companion_ProvideContextFactory(AppModule.Companion module,
      Provider<Application> applicationProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public Context get() {
    return provideContext(module, applicationProvider.get());
  }

  public static AppModule_Companion_ProvideContextFactory create(AppModule.Companion module,
      Provider<Application> applicationProvider) {
    return new AppModule_Companion_ProvideContextFactory(module, applicationProvider);
  }

  public static Context provideContext(AppModule.Companion instance, Application application) {
    // A null from the companion method raises NullPointerException carrying this message.
    return Preconditions.checkNotNull(instance.provideContext(application),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
