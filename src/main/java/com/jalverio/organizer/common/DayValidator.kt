/*
 * Accepts a picker date only if it is not earlier than the start of the local today, expressed as
 * midnight UTC; it has no state, so parceling writes nothing and every instance is equal.
 */
package com.jalverio.organizer.common

import android.os.Parcel
import android.os.Parcelable
import com.google.android.material.datepicker.CalendarConstraints
import java.util.Calendar
import java.util.TimeZone

/**
 * Lets the range picker choose any day from today on.
 */
class DayValidator : CalendarConstraints.DateValidator {

    override fun isValid(date: Long): Boolean {
        val localToday = Calendar.getInstance()
        // Today's local date is set on a UTC calendar and the time fields are zeroed next; for a
        // local date of 5 March, any date at or after 5 March 00:00 UTC passes and 4 March fails.
        val startOfToday = Calendar.getInstance(TimeZone.getTimeZone("UTC")).apply {
            set(localToday.get(Calendar.YEAR), localToday.get(Calendar.MONTH), localToday.get(Calendar.DAY_OF_MONTH))
            set(Calendar.HOUR_OF_DAY, 0)
            set(Calendar.MINUTE, 0)
            set(Calendar.SECOND, 0)
            set(Calendar.MILLISECOND, 0)
        }
        val day = date.toCalendar()
        return !day.before(startOfToday)
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
    }

    override fun equals(other: Any?): Boolean = other is DayValidator

    override fun hashCode(): Int = DayValidator::class.java.hashCode()

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<DayValidator> = object : Parcelable.Creator<DayValidator> {
            override fun createFromParcel(source: Parcel): DayValidator = DayValidator()

            override fun newArray(size: Int): Array<DayValidator?> = arrayOfNulls(size)
        }
    }
}
