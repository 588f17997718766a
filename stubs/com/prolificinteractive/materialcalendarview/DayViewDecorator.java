/*
 * Stand-in for material-calendarview's DayViewDecorator, written for this project from its
 * callers (calendarflow): decides which days it marks and how.
 */
package com.prolificinteractive.materialcalendarview;

public interface DayViewDecorator {
    boolean shouldDecorate(CalendarDay day);

    void decorate(DayViewFacade view);
}
