package com.jalverio.organizer.reminderflow.data

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent

/**
 * Receives the alarm that ReminderAlarmManager sets and hands its reminder id and content to
 * ReminderService, which posts the notification and schedules what comes next.
 */
class ReminderReceiver : BroadcastReceiver() {

    override fun onReceive(context: Context, intent: Intent) {
        val serviceIntent = Intent(context, ReminderService::class.java)
        serviceIntent.putExtra(EXTRA_REMINDER_ID, intent.getLongExtra(EXTRA_REMINDER_ID, 0L))
        serviceIntent.putExtra(EXTRA_REMINDER_CONTENT, intent.getStringExtra(EXTRA_REMINDER_CONTENT))
        context.startService(serviceIntent)
    }
}
