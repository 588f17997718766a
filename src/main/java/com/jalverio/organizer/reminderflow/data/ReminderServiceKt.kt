/*
 * Name handed to the IntentService constructor of ReminderService, which uses it for its worker
 * thread.
 */
package com.jalverio.organizer.reminderflow.data

internal const val SERVICE_NAME = "reminder_service"
