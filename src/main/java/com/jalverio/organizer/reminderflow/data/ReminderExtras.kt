/*
 * Intent extra keys that ReminderAlarmManager writes into the alarm broadcast.
 */
package com.jalverio.organizer.reminderflow.data

const val EXTRA_REMINDER_ID = "reminder_id"
const val EXTRA_REMINDER_CONTENT = "reminder_content"
