/*
 * Bolds the text of the single day held in date, which starts as today; reassigning date changes
 * which day shouldDecorate matches.
 */
package com.jalverio.organizer.calendarflow.ui

import android.graphics.Typeface
import android.text.style.StyleSpan
import com.prolificinteractive.materialcalendarview.CalendarDay
import com.prolificinteractive.materialcalendarview.DayViewDecorator
import com.prolificinteractive.materialcalendarview.DayViewFacade

class SelectedDayDecorator : DayViewDecorator {
    var date: CalendarDay = CalendarDay.today()

    override fun shouldDecorate(day: CalendarDay) = day == date

    override fun decorate(view: DayViewFacade) {
        view.addSpan(StyleSpan(Typeface.BOLD))
    }
}
