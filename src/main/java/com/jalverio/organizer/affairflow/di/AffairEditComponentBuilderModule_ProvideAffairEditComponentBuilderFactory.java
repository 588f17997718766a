/*
 * Hands out the `InjectorBuilder` produced by `AffairEditComponentBuilderModule.INSTANCE`. `get`
 * and the static method both reach the module, and a null result becomes a `NullPointerException`
 * with the given message. The module call is repeated on every `get`, while `create` shares one
 * factory object.
 */
package com.jalverio.organizer.affairflow.di;

import com.jalverio.organizer.common.di.InjectorBuilder;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AffairEditComponentBuilderModule_ProvideAffairEditComponentBuilderFactory implements Factory<InjectorBuilder<?>> {
  @Override
  public InjectorBuilder<?> get() {
    return provideAffairEditComponentBuilder();
  }

  public static AffairEditComponentBuilderModule_ProvideAffairEditComponentBuilderFactory create(
      ) {
    return InstanceHolder.INSTANCE;
  }

  public static InjectorBuilder<?> provideAffairEditComponentBuilder() {
    return Preconditions.checkNotNull(AffairEditComponentBuilderModule.INSTANCE.provideAffairEditComponentBuilder(), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Class initialization of this holder runs once, on the first `create` call, which is when
   * `INSTANCE` is made.
   */
  private static final class InstanceHolder {
    private static final AffairEditComponentBuilderModule_ProvideAffairEditComponentBuilderFactory INSTANCE = new AffairEditComponentBuilderModule_ProvideAffairEditComponentBuilderFactory();
  }
}
