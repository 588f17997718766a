/*
 * Supplies the InjectorBuilder from the TaskListComponentBuilderModule singleton as a Dagger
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
public final class TaskListComponentBuilderModule_ProvideTaskListComponentBuilderFactory implements Factory<InjectorBuilder<?>> {
  @Override
  public InjectorBuilder<?> get() {
    return provideTaskListComponentBuilder();
  }

  public static TaskListComponentBuilderModule_ProvideTaskListComponentBuilderFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static InjectorBuilder<?> provideTaskListComponentBuilder() {
    return Preconditions.checkNotNull(TaskListComponentBuilderModule.INSTANCE.provideTaskListComponentBuilder(), "Cannot return null from a non-@Nullable @Provides method");
  }

  // The holder class is loaded only on the first create call, so the JVM builds the single
  // instance lazily and once.
  private static final class InstanceHolder {
    private static final TaskListComponentBuilderModule_ProvideTaskListComponentBuilderFactory INSTANCE = new TaskListComponentBuilderModule_ProvideTaskListComponentBuilderFactory();
  }
}
