package com.jalverio.organizer.reminders.domain

import com.jalverio.organizer.common.toCalendar
import java.util.Calendar

fun Long.isTimeSelectedInFuture(): Boolean {
    return this > System.currentTimeMillis()
}

fun Long.calculateRepeatAlarmTime(repeatInterval: Int): Long {
    // maps the stored repeat interval to the Calendar field that is stepped
    val whichDateField = when (repeatInterval) {
        0 -> Calendar.HOUR_OF_DAY
        1 -> Calendar.DAY_OF_MONTH
        2 -> Calendar.WEEK_OF_MONTH
        3 -> Calendar.MONTH
        4 -> Calendar.YEAR
        5 -> Calendar.MONTH
        6 -> Calendar.MONTH
        14 -> Calendar.YEAR
        else -> throw IllegalArgumentException("illegal repeat interval")
    }
    // three and six months for 5 and 6; a series reminder (14) comes once a century
    val step = when (repeatInterval) { 5 -> 3; 6 -> 6; 14 -> 100; else -> 1 }

    var addAmount = 1
    val reminderTimeCalendar = this.toCalendar()

    // Each pass restarts from the original time with a larger step, so a reminder 2.5 hours
    // overdue with interval 0 lands 3 hours after it.
    while (reminderTimeCalendar.timeInMillis < System.currentTimeMillis()) {
        reminderTimeCalendar.timeInMillis = this
        reminderTimeCalendar.add(whichDateField, addAmount * step)
        addAmount++
    }

    return reminderTimeCalendar.timeInMillis
}

/**
 * The result is intervalBefore earlier than the receiver, and both use the same unit.
 */
fun Long.calculateAlarmTime(intervalBefore: Long): Long {
    return this - intervalBefore
}
