/*
 * Styles the current day's cell with bold text and a foreground color read from the app's color
 * resources through the given context.
 */
package com.jalverio.organizer.calendarflow.ui

import android.content.Context
import android.graphics.Typeface
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import com.jalverio.organizer.calendarflow.R
import com.jalverio.organizer.common.getColorCompat
import com.prolificinteractive.materialcalendarview.CalendarDay
import com.prolificinteractive.materialcalendarview.DayViewDecorator
import com.prolificinteractive.materialcalendarview.DayViewFacade
import org.threeten.bp.LocalDate

class TodayDecorator(private val context: Context) : DayViewDecorator {

    /**
     * LocalDate.now() is read on every call, so the match follows the device clock at the moment
     * the view checks each day.
     */
    override fun shouldDecorate(day: CalendarDay) = day.date == LocalDate.now()

    override fun decorate(view: DayViewFacade) {
        with(view) {
            addSpan(StyleSpan(Typeface.BOLD))
            val todayColor = context.getColorCompat(R.color.guardsman_red_alpha_100)
            addSpan(ForegroundColorSpan(todayColor))
        }
    }
}
