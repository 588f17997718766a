/*
 * Stand-in for material-calendarview's OnDateSelectedListener, written for this project from its
 * callers (calendarflow).
 */
package com.prolificinteractive.materialcalendarview;

public interface OnDateSelectedListener {
    void onDateSelected(MaterialCalendarView widget, CalendarDay date, boolean selected);
}
