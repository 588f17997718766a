/*
 * Calendar decorator that gives each day the same selection drawable, because shouldDecorate
 * accepts every day.
 */
package com.jalverio.organizer.calendarflow.ui

import android.content.Context
import androidx.core.content.ContextCompat
import com.jalverio.organizer.calendarflow.R
import com.prolificinteractive.materialcalendarview.CalendarDay
import com.prolificinteractive.materialcalendarview.DayViewDecorator
import com.prolificinteractive.materialcalendarview.DayViewFacade

class DayRingDecorator(context: Context) : DayViewDecorator {

    /**
     * Loaded once per decorator and shared by all days; the non-null assertion throws if the
     * resource resolves to null.
     */
    private val drawable = ContextCompat.getDrawable(context, R.drawable.day_selector)!!

    override fun shouldDecorate(day: CalendarDay): Boolean {
        return true
    }

    override fun decorate(view: DayViewFacade) {
        view.setSelectionDrawable(drawable)
    }
}
