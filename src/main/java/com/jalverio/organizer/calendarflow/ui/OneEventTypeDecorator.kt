/*
 * Marks calendar days with a single colored dot. Callers register dates through addDate, the
 * calendar view asks shouldDecorate about each day, and matching days get a OneDotSpan built from
 * the constructor's radius, margin and color.
 */
package com.jalverio.organizer.calendarflow.ui

import com.prolificinteractive.materialcalendarview.CalendarDay
import com.prolificinteractive.materialcalendarview.DayViewDecorator
import com.prolificinteractive.materialcalendarview.DayViewFacade
import org.threeten.bp.LocalDate
import java.util.HashSet

/**
 * @param radius circle radius
 * @param topMargin margin from bottom edge of cell
 */
class OneEventTypeDecorator(
    private val radius: Float,
    private val topMargin: Float,
    private val color: Int,
) : DayViewDecorator {

    /**
     * Held as a set, so adding the same day twice keeps one entry.
     */
    private var dates: MutableSet<CalendarDay> = HashSet<CalendarDay>()

    override fun shouldDecorate(day: CalendarDay) = day in dates

    override fun decorate(view: DayViewFacade) {
        with(view) {
            addSpan(OneDotSpan(radius = radius, topMargin = topMargin, color = color))
        }
    }

    fun addDate(date: LocalDate) {
        dates.add(CalendarDay.from(date))
    }

    fun clearDates() {
        dates.clear()
    }
}
