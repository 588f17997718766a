/*
 * Exposes SignUpComponentBuilderModule.provideSignUpComponentBuilder() as a stateless shared
 * factory: create() always returns the one holder instance, while get() and the static method call
 * the module on every use, with no caching, and throw NullPointerException if it returns null.
 */
package com.jalverio.organizer.authflow.di;

import com.jalverio.organizer.common.di.InjectorBuilder;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class SignUpComponentBuilderModule_ProvideSignUpComponentBuilderFactory implements Factory<InjectorBuilder<?>> {
  @Override
  public InjectorBuilder<?> get() {
    return provideSignUpComponentBuilder();
  }

  public static SignUpComponentBuilderModule_ProvideSignUpComponentBuilderFactory create() {
    return SignUpComponentBuilderModule_ProvideSignUpComponentBuilderFactory.InstanceHolder.INSTANCE;
  }

  public static InjectorBuilder<?> provideSignUpComponentBuilder() {
    return Preconditions.checkNotNull(SignUpComponentBuilderModule.provideSignUpComponentBuilder(), "Cannot return null from a non-@Nullable @Provides method");
  }

  // Defers building INSTANCE until create() first touches this class; JVM class initialization
  // makes that happen once, even across threads.
  private static final class InstanceHolder {
    private static final SignUpComponentBuilderModule_ProvideSignUpComponentBuilderFactory INSTANCE = new SignUpComponentBuilderModule_ProvideSignUpComponentBuilderFactory();
  }
}
