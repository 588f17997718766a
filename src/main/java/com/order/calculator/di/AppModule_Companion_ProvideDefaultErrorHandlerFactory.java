/*
 * Provides a DefaultErrorHandler by calling provideDefaultErrorHandler on the AppModule.Companion
 * passed to the constructor. Because the factory must keep that companion reference, create()
 * builds a new factory on each call instead of sharing one.
 */
package com.order.calculator.di;

import com.jalverio.organizer.common.presentation.DefaultErrorHandler;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppModule_Companion_ProvideDefaultErrorHandlerFactory implements Factory<DefaultErrorHandler> {
  private final AppModule.Companion module;

  public AppModule_Companion_ProvideDefaultErrorHandlerFactory(AppModule.Companion module) {
    this.module = module;
  }

  @Override
  public DefaultErrorHandler get() {
    return provideDefaultErrorHandler(module);
  }

  public static AppModule_Companion_ProvideDefaultErrorHandlerFactory create(
      AppModule.Companion module) {
    return new AppModule_Companion_ProvideDefaultErrorHandlerFactory(module);
  }

  public static DefaultErrorHandler provideDefaultErrorHandler(AppModule.Companion instance) {
    // Null is refused here with NullPointerException, so consumers never receive a null handler.
    return Preconditions.checkNotNull(instance.provideDefaultErrorHandler(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
