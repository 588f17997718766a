/*
 * Supplies the injector builder returned by
 * LanguageDialogComponentBuilderModule.provideLanguageDialogComponentBuilder, rejecting a null
 * result with a NullPointerException. The factory itself is stateless and shared. create() returns
 * one instance held by InstanceHolder, and each get() calls the module method again rather than
 * caching its result.
 */
package com.jalverio.organizer.mainflow.di;

import com.jalverio.organizer.common.di.InjectorBuilder;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class LanguageDialogComponentBuilderModule_ProvideLanguageDialogComponentBuilderFactory implements Factory<InjectorBuilder<?>> {
  @Override
  public InjectorBuilder<?> get() {
    // Delegates to the static method, so that callers holding a Factory and callers using the
    // static form get the same null check.
    return provideLanguageDialogComponentBuilder();
  }

  public static LanguageDialogComponentBuilderModule_ProvideLanguageDialogComponentBuilderFactory create(
      ) {
    return InstanceHolder.INSTANCE;
  }

  public static InjectorBuilder<?> provideLanguageDialogComponentBuilder() {
    return Preconditions.checkNotNull(LanguageDialogComponentBuilderModule.provideLanguageDialogComponentBuilder(), "Cannot return null from a non-@Nullable @Provides method");
  }

  // This holder is initialized by the JVM only when INSTANCE is first read, which makes the single
  // instance lazy and thread-safe without locking.
  private static final class InstanceHolder {
    private static final LanguageDialogComponentBuilderModule_ProvideLanguageDialogComponentBuilderFactory INSTANCE = new LanguageDialogComponentBuilderModule_ProvideLanguageDialogComponentBuilderFactory();
  }
}
