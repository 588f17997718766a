/*
 * Handles each reminder intent on the IntentService worker thread. It reads the reminder id and
 * content extras, posts a notification, and then passes the id to the alarm interactor.
 * Dependencies are injected in onCreate, before any intent is handled.
 */
package com.jalverio.organizer.reminderflow.data

import android.app.IntentService
import android.content.Intent

import com.jalverio.organizer.reminderflow.di.service.inject
import com.jalverio.organizer.reminderflow.domain.ReminderAlarmInteractor

import javax.inject.Inject

class ReminderService : IntentService(SERVICE_NAME) {
    @Inject
    lateinit var reminderAlarmInteractor: ReminderAlarmInteractor

    @Inject
    lateinit var reminderNotificationManager: ReminderNotificationManager

    override fun onCreate() {
        super.onCreate()
        // Must run here so that the lateinit fields are set before onHandleIntent uses them.
        inject()
    }

    override fun onHandleIntent(intent: Intent?) {
        intent?.let {
            // Bundle.getLong returns 0 for a missing key, so this value is null only when the
            // intent has no extras at all.
            val reminderId: Long? = intent.extras?.getLong("reminder_id")
            val affairTitle: String? = intent.extras?.getString("reminder_content")

            if (reminderId != null && affairTitle != null) {
                reminderNotificationManager.sendNotification(reminderId, affairTitle)
                reminderAlarmInteractor.processReminder(reminderId)
            }
        }
    }
}
