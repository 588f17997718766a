/*
 * Stand-in for material-calendarview's TitleFormatter, written for this project from its callers
 * (calendarflow): the title shown above a month.
 */
package com.prolificinteractive.materialcalendarview.format;

import com.prolificinteractive.materialcalendarview.CalendarDay;

public interface TitleFormatter {
    CharSequence format(CalendarDay day);
}
