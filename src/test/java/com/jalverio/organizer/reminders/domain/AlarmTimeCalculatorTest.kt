package com.jalverio.organizer.reminders.domain

import java.util.Calendar
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class AlarmTimeCalculatorTest {

    private fun shifted(time: Long, field: Int, amount: Int) =
        Calendar.getInstance().apply { timeInMillis = time; add(field, amount) }.timeInMillis

    /** A time half a period in the past moves one period on, for each repeat kind. */
    @Test
    fun nextAlarmIsOnePeriodAfterAPastTime() {
        val now = System.currentTimeMillis()
        val hour = 3_600_000L
        val day = 24 * hour
        // code to (how far in the past, Calendar field, periods in that field)
        val kinds = mapOf(
            RepeatInterval.HOURLY to Triple(hour / 2, Calendar.HOUR_OF_DAY, 1),
            RepeatInterval.DAILY to Triple(day / 2, Calendar.DAY_OF_MONTH, 1),
            RepeatInterval.WEEKLY to Triple(3 * day, Calendar.WEEK_OF_MONTH, 1),
            RepeatInterval.MONTHLY to Triple(10 * day, Calendar.MONTH, 1),
            RepeatInterval.YEARLY to Triple(100 * day, Calendar.YEAR, 1),
            RepeatInterval.THREE_MONTHLY to Triple(40 * day, Calendar.MONTH, 3),
            RepeatInterval.SIX_MONTHLY to Triple(80 * day, Calendar.MONTH, 6),
            RepeatInterval.PERIOD to Triple(day, Calendar.YEAR, 100)
        )
        kinds.forEach { (code, kind) ->
            val (ago, field, amount) = kind
            val time = now - ago
            assertEquals("repeat interval $code", shifted(time, field, amount), time.calculateRepeatAlarmTime(code))
        }
    }

    /** Several missed periods are stepped over at once, and a future time stays as it is. */
    @Test
    fun overdueTimesStepOverMissedPeriodsAndFutureTimesStay() {
        val now = System.currentTimeMillis()
        val overdue = now - 150 * 60_000L
        assertEquals(shifted(overdue, Calendar.HOUR_OF_DAY, 3), overdue.calculateRepeatAlarmTime(RepeatInterval.HOURLY))
        val future = now + 60_000L
        assertEquals(future, future.calculateRepeatAlarmTime(RepeatInterval.PERIOD))
        assertEquals(future - IntervalBefore.FIVE_MINUTES, future.calculateAlarmTime(IntervalBefore.FIVE_MINUTES))
    }
}
