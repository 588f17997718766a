/*
 * Supplies a DefaultErrorHandler from the static AppModule.provideDefaultErrorHandler. It needs no
 * module instance or inputs, so create() can return one shared factory from the holder class.
 */
package com.order.calculator.di;

import com.jalverio.organizer.common.presentation.DefaultErrorHandler;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppModule_ProvideDefaultErrorHandlerFactory implements Factory<DefaultErrorHandler> {
  @Override
  public DefaultErrorHandler get() {
    return provideDefaultErrorHandler();
  }

  public static AppModule_ProvideDefaultErrorHandlerFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static DefaultErrorHandler provideDefaultErrorHandler() {
    // A null from the module method throws NullPointerException with this message.
    return Preconditions.checkNotNull(AppModule.provideDefaultErrorHandler(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  private static final class InstanceHolder {
    private static final AppModule_ProvideDefaultErrorHandlerFactory INSTANCE = new AppModule_ProvideDefaultErrorHandlerFactory();
  }
}
