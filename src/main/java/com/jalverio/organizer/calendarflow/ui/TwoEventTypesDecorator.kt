/*
 * Marks calendar days with two dots of different colors. Dates collect through addDate until
 * clearDates empties them, the calendar view checks each day against that set through
 * shouldDecorate, and decorate attaches a new TwoDotsSpan carrying the constructor's sizes and
 * colors.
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
 * @param spaceBetweenDots distance between two circles
 */
class TwoEventTypesDecorator(
    private val radius: Float,
    private val topMargin: Float,
    private val spaceBetweenDots: Float,
    private val firstDotColor: Int,
    private val secondDotColor: Int,
) : DayViewDecorator {

    /**
     * Set membership makes repeated addDate calls for the same day harmless.
     */
    private var dates: MutableSet<CalendarDay> = HashSet<CalendarDay>()

    override fun shouldDecorate(day: CalendarDay) = day in dates

    override fun decorate(view: DayViewFacade) {
        with(view) {
            addSpan(
                TwoDotsSpan(
                    radius = radius,
                    topMargin = topMargin,
                    spaceBetweenDots = spaceBetweenDots,
                    firstDotColor = firstDotColor,
                    secondDotColor = secondDotColor
                )
            )
        }
    }

    /**
     * Converts LocalDate to CalendarDay so the lookups in shouldDecorate compare like types.
     */
    fun addDate(date: LocalDate) {
        dates.add(CalendarDay.from(date))
    }

    fun clearDates() {
        dates.clear()
    }
}
