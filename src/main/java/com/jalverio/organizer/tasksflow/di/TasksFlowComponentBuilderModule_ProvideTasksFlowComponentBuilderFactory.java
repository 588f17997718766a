/*
 * Supplies the InjectorBuilder from the TasksFlowComponentBuilderModule singleton as a Dagger
 * Factory; create returns one shared factory, and every get calls the module again, throwing
 * NullPointerException if the module returns null.
 */
package com.jalverio.organizer.tasksflow.di;

import com.jalverio.organizer.common.di.InjectorBuilder;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class TasksFlowComponentBuilderModule_ProvideTasksFlowComponentBuilderFactory implements Factory<InjectorBuilder<?>> {
  @Override
  public InjectorBuilder<?> get() {
    return provideTasksFlowComponentBuilder();
  }

  public static TasksFlowComponentBuilderModule_ProvideTasksFlowComponentBuilderFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static InjectorBuilder<?> provideTasksFlowComponentBuilder() {
    return Preconditions.checkNotNull(TasksFlowComponentBuilderModule.INSTANCE.provideTasksFlowComponentBuilder(), "Cannot return null from a non-@Nullable @Provides method");
  }

  // The holder class is loaded only on the first create call, so the JVM builds the single
  // instance lazily and once.
  private static final class InstanceHolder {
    private static final TasksFlowComponentBuilderModule_ProvideTasksFlowComponentBuilderFactory INSTANCE = new TasksFlowComponentBuilderModule_ProvideTasksFlowComponentBuilderFactory();
  }
}
