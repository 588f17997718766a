package com.jalverio.organizer.common

import android.os.Parcel
import android.os.Parcelable

import androidx.core.util.Pair

import com.google.android.material.datepicker.CalendarConstraints
import com.google.android.material.datepicker.MaterialDatePicker

import java.util.Arrays
import java.util.Calendar

/**
 * Reads the picker's current selection to decide which days can be chosen.
 */
class MonthValidator(
    var picker: MaterialDatePicker<Pair<Long?, Long?>>? = null
) : CalendarConstraints.DateValidator {

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<MonthValidator> = object : Parcelable.Creator<MonthValidator> {
            override fun createFromParcel(source: Parcel): MonthValidator {
                return MonthValidator()
            }

            override fun newArray(size: Int): Array<MonthValidator?> {
                return arrayOfNulls(size)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Writes nothing, so the picker is lost when parceled and a restored validator allows any day
     * from today on.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
    }

    override fun isValid(date: Long): Boolean {
        // With no start chosen, or a full range already chosen, any day from today on is valid.
        if (picker?.selection?.first == null || picker?.selection?.second != null) {
            return DayValidator().isValid(date)
        }

        // Once a start day is picked, only days from it up to a week later can end the range
        val startDayTimeStamp = picker!!.selection!!.first
        if (date < startDayTimeStamp!! - 86400010 || !DayValidator().isValid(date)) {
            return false
        }

        // The end bound is seven calendar days after the start, e.g. a start on day 10 allows up
        // to day 17.
        val lastDayOfMonth =
            startDayTimeStamp.toCalendar().run {
                add(Calendar.DAY_OF_YEAR, 7)
                timeInMillis
            }

        return date <= lastDayOfMonth
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // The picker is not compared, so any two MonthValidators are equal.
        if (javaClass != other?.javaClass) return false

        return true
    }

    override fun hashCode(): Int =
        Arrays.hashCode(arrayOf<Any?>())

}
