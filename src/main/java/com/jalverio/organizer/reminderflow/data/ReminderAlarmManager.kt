/*
 * Schedules and cancels exact reminder alarms that broadcast to ReminderReceiver, using the
 * reminder id truncated to Int as the PendingIntent request code in both paths.
 */
package com.jalverio.organizer.reminderflow.data

import android.app.AlarmManager
import android.content.Context
import android.content.Intent
import androidx.core.app.AlarmManagerCompat
import com.jalverio.organizer.common.createPendingIntentForBroadcast

class ReminderAlarmManager(private val context: Context) : ReminderAlarmCanceler {

    private val alarmManager = context.getSystemService(Context.ALARM_SERVICE) as AlarmManager

    /**
     * date is wall-clock milliseconds, and RTC_WAKEUP wakes the device when the alarm fires.
     */
    fun setReminderAlarm(reminderId: Long, content: String, date: Long) {
        val intent = Intent(context, ReminderReceiver::class.java)
        intent.putExtra(EXTRA_REMINDER_ID, reminderId)
        intent.putExtra(EXTRA_REMINDER_CONTENT, content)
        val alarmPendingIntent = context.createPendingIntentForBroadcast(reminderId.toInt(), intent)
        AlarmManagerCompat.setExactAndAllowWhileIdle(
            alarmManager,
            AlarmManager.RTC_WAKEUP,
            date,
            alarmPendingIntent
        )
    }

    override fun cancelReminderAlarm(reminderId: Long) {
        // Extras are left off because Intent matching ignores them; the same component and request
        // code as in setReminderAlarm select the alarm to cancel.
        val intent = Intent(context, ReminderReceiver::class.java)
        val alarmPendingIntent =
            context.createPendingIntentForBroadcast(reminderId.toInt(), intent)
        alarmManager.cancel(alarmPendingIntent)
    }
}
