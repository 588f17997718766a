/*
 * Supplies the affairs flow's InjectorBuilder by asking the AffairsFlowComponentBuilderModule
 * singleton and failing on a null result. Because the factory keeps no fields, create returns one
 * shared instance held in a nested holder class.
 */
package com.jalverio.organizer.affairsflow.di;

import com.jalverio.organizer.common.di.InjectorBuilder;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AffairsFlowComponentBuilderModule_ProvideAffairsFlowComponentBuilderFactory
    implements Factory<InjectorBuilder<?>> {
  @Override
  public InjectorBuilder<?> get() {
    return provideAffairsFlowComponentBuilder();
  }

  public static AffairsFlowComponentBuilderModule_ProvideAffairsFlowComponentBuilderFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static InjectorBuilder<?> provideAffairsFlowComponentBuilder() {
    // If the module returns null, this throws a NullPointerException with the message below rather
    // than handing null on.
    return Preconditions.checkNotNull(
        AffairsFlowComponentBuilderModule.INSTANCE.provideAffairsFlowComponentBuilder(), 
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * The JVM runs this class's initializer once, on first access from create, so only a single
   * factory object ever exists.
   */
  private static final class InstanceHolder {
    private static final AffairsFlowComponentBuilderModule_ProvideAffairsFlowComponentBuilderFactory INSTANCE = new AffairsFlowComponentBuilderModule_ProvideAffairsFlowComponentBuilderFactory();
  }
}
