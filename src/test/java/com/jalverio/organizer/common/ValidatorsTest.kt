/*
 * Checks DayValidator and MonthValidator against instants around today, and checks that
 * MonthValidator survives a round trip through a Parcel. daysFromNow shifts the current moment in
 * the default time zone, while startOfToday gives today's local date at midnight UTC.
 */
package com.jalverio.organizer.common

import android.os.Parcel
import com.google.android.material.datepicker.CalendarConstraints
import java.util.Calendar
import java.util.TimeZone
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ValidatorsTest {

    private fun daysFromNow(days: Int) =
        Calendar.getInstance().apply { add(Calendar.DAY_OF_YEAR, days) }.timeInMillis

    // The range picker hands each day over as its midnight in UTC.
    private fun startOfToday() = Calendar.getInstance(TimeZone.getTimeZone("UTC")).apply {
        val today = Calendar.getInstance()
        // clear resets every field, so only year, month and day remain set: if the local date is
        // the 5th, the result is 00:00 UTC on the 5th.
        clear()
        set(today.get(Calendar.YEAR), today.get(Calendar.MONTH), today.get(Calendar.DAY_OF_MONTH))
    }.timeInMillis

    @Test
    fun dayValidatorAllowsTodayAndLaterOnly() {
        val validator = DayValidator()
        assertTrue(validator.isValid(startOfToday()))
        assertTrue(validator.isValid(daysFromNow(400)))
        // One millisecond before that midnight falls on yesterday and must be refused.
        assertFalse(validator.isValid(startOfToday() - 1))
        assertFalse(validator.isValid(daysFromNow(-1)))
    }

    @Test
    fun monthValidatorWithoutStartAllowsDaysFromToday() {
        val validator = MonthValidator()
        assertTrue(validator.isValid(daysFromNow(0)))
        assertTrue(validator.isValid(daysFromNow(3)))
        assertFalse(validator.isValid(daysFromNow(-2)))
        // One of these two lies in another year, whatever today is.
        assertTrue(validator.isValid(daysFromNow(300)))
        assertFalse(validator.isValid(daysFromNow(-300)))
    }

    @Test
    fun monthValidatorComesBackFromTheRestoredPickerState() {
        val parcel = Parcel.obtain()
        parcel.writeParcelable(MonthValidator(), 0)
        // Rewinds to the start so the read begins at what was just written; readParcelable finds
        // the validator's CREATOR through the given class loader.
        parcel.setDataPosition(0)
        val restored = parcel.readParcelable<CalendarConstraints.DateValidator>(javaClass.classLoader)
        parcel.recycle()
        assertTrue(restored is MonthValidator)
    }
}
