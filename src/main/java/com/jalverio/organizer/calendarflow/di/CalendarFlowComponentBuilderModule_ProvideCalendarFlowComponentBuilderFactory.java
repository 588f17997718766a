/*
 * Wraps CalendarFlowComponentBuilderModule's static method that supplies the calendar flow's
 * InjectorBuilder as a stateless factory. A single instance of the factory is shared through a
 * holder class.
 */
package com.jalverio.organizer.calendarflow.di;

import com.jalverio.organizer.common.di.InjectorBuilder;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CalendarFlowComponentBuilderModule_ProvideCalendarFlowComponentBuilderFactory implements Factory<InjectorBuilder<?>> {
  @Override
  public InjectorBuilder<?> get() {
    return provideCalendarFlowComponentBuilder();
  }

  public static CalendarFlowComponentBuilderModule_ProvideCalendarFlowComponentBuilderFactory create(
      ) {
    return InstanceHolder.INSTANCE;
  }

  public static InjectorBuilder<?> provideCalendarFlowComponentBuilder() {
    // If the module method returns null, this throws a NullPointerException with this message, so
    // no null builder enters the graph.
    return Preconditions.checkNotNull(CalendarFlowComponentBuilderModule.provideCalendarFlowComponentBuilder(), "Cannot return null from a non-@Nullable @Provides method");
  }

  private static final class InstanceHolder {
    private static final CalendarFlowComponentBuilderModule_ProvideCalendarFlowComponentBuilderFactory INSTANCE = new CalendarFlowComponentBuilderModule_ProvideCalendarFlowComponentBuilderFactory();
  }
}
