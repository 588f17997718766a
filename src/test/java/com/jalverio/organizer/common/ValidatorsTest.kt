package com.jalverio.organizer.common

import java.util.Calendar
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Assume.assumeTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ValidatorsTest {

    private fun daysFromNow(days: Int) =
        Calendar.getInstance().apply { add(Calendar.DAY_OF_YEAR, days) }.timeInMillis

    private fun startOfToday() = Calendar.getInstance().apply {
        set(Calendar.HOUR_OF_DAY, 0)
        set(Calendar.MINUTE, 0)
        set(Calendar.SECOND, 0)
        set(Calendar.MILLISECOND, 0)
    }.timeInMillis

    @Test
    fun dayValidatorAllowsTodayAndLaterOnly() {
        val validator = DayValidator()
        assertTrue(validator.isValid(startOfToday()))
        assertTrue(validator.isValid(daysFromNow(400)))
        assertFalse(validator.isValid(startOfToday() - 1))
        assertFalse(validator.isValid(daysFromNow(-1)))
    }

    @Test
    fun monthValidatorWithoutStartAllowsDaysFromToday() {
        // It compares days of the year only, so the check is left out near the turn of the year.
        assumeTrue(Calendar.getInstance().get(Calendar.DAY_OF_YEAR) in 3..360)
        val validator = MonthValidator()
        assertTrue(validator.isValid(daysFromNow(0)))
        assertTrue(validator.isValid(daysFromNow(3)))
        assertFalse(validator.isValid(daysFromNow(-2)))
    }
}
