package com.order.keepnote.utils

import android.content.ContentResolver
import android.content.ContentValues
import android.provider.CalendarContract
import com.order.keepnote.model.Reminder
import java.util.TimeZone

/**
 * The first visible calendar that the user may write to, or null when there is none.
 */
fun writableCalendarId(contentResolver: ContentResolver): Long? =
    contentResolver.query(
        CalendarContract.Calendars.CONTENT_URI, arrayOf(CalendarContract.Calendars._ID),
        "${CalendarContract.Calendars.VISIBLE} = 1 AND ${CalendarContract.Calendars.CALENDAR_ACCESS_LEVEL} >= ?",
        arrayOf(CalendarContract.Calendars.CAL_ACCESS_CONTRIBUTOR.toString()), null
    )?.use { if (it.moveToFirst()) it.getLong(0) else null }

/**
 * The event goes to the first writable calendar, and nowhere when there is none. It lasts one
 * millisecond: for a start of 1000 ms, DTEND is 1001 ms.
 */
fun addReminderToCalendar(contentResolver: ContentResolver, reminder: Reminder) {
    val calID = writableCalendarId(contentResolver) ?: return

    var values = ContentValues().apply {
        put(CalendarContract.Events.CALENDAR_ID, calID)
        put(CalendarContract.Events.DTSTART, reminder.time.time)
        put(CalendarContract.Events.DTEND, reminder.time.time + 1)
        put(CalendarContract.Events.TITLE, reminder.name)
        put(CalendarContract.Events.
                EVENT_TIMEZONE, TimeZone.getDefault().id)
    }

    val uri = contentResolver.insert(CalendarContract.Events.CONTENT_URI, values)
    // If the insert returns no URI, eventID is null and no reminder row is added. A non-numeric
    // last segment makes toLong throw.
    val eventID = uri?.lastPathSegment?.toLong()

    eventID?.let {
        values = ContentValues().apply {
            // The alert is set for one minute before the event start.
            put(CalendarContract.Reminders.MINUTES, 1)
            put(CalendarContract.Reminders.EVENT_ID, it)
            put(CalendarContract.Reminders.METHOD,
                    CalendarContract.Reminders.METHOD_ALERT)
        }

        contentResolver.insert(CalendarContract.Reminders.CONTENT_URI, values)
    }
}
