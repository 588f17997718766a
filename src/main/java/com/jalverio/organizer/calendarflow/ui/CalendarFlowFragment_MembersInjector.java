/*
 * Puts a CalendarPresenter into an already constructed CalendarFlowFragment. injectMembers asks
 * the stored provider for a presenter at that moment and hands it to injectPresenter, which
 * assigns the fragment's field.
 */
package com.jalverio.organizer.calendarflow.ui;

import com.jalverio.organizer.calendarflow.presentation.CalendarPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CalendarFlowFragment_MembersInjector implements MembersInjector<CalendarFlowFragment> {
  private final Provider<CalendarPresenter> presenterProvider;

  public CalendarFlowFragment_MembersInjector(Provider<CalendarPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<CalendarFlowFragment> create(
      Provider<CalendarPresenter> presenterProvider) {
    return new CalendarFlowFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(CalendarFlowFragment instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(CalendarFlowFragment instance, CalendarPresenter presenter) {
    // This is a direct field write, so the presenter field must not be private. A null presenter
    // is assigned as it is.
    instance.presenter = presenter;
  }
}
