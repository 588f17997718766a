/*
 * Hands Dagger the task-info InjectorBuilder from ChatFlowComponentBuilderModule. One shared
 * instance comes from create(). get() delegates to the static method, which calls the module and
 * refuses null.
 */
package com.jalverio.organizer.taskchatflow.di;

import com.jalverio.organizer.common.di.InjectorBuilder;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ChatFlowComponentBuilderModule_ProvidesTaskInfoFlowComponentBuilderFactory implements Factory<InjectorBuilder<?>> {
  @Override
  public InjectorBuilder<?> get() {
    return providesTaskInfoFlowComponentBuilder();
  }

  public static ChatFlowComponentBuilderModule_ProvidesTaskInfoFlowComponentBuilderFactory create(
      ) {
    return InstanceHolder.INSTANCE;
  }

  /**
   * Each call reaches the module afresh and keeps nothing; a null return becomes a
   * NullPointerException carrying the message below.
   */
  public static InjectorBuilder<?> providesTaskInfoFlowComponentBuilder() {
    return Preconditions.checkNotNull(ChatFlowComponentBuilderModule.providesTaskInfoFlowComponentBuilder(), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * INSTANCE is created only when create() first loads this holder, and the JVM makes that
   * initialization thread-safe.
   */
  private static final class InstanceHolder {
    private static final ChatFlowComponentBuilderModule_ProvidesTaskInfoFlowComponentBuilderFactory INSTANCE = new ChatFlowComponentBuilderModule_ProvidesTaskInfoFlowComponentBuilderFactory();
  }
}
