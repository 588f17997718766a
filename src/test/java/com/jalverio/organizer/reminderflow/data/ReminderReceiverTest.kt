/*
 * Follows a fired reminder alarm from the broadcast receiver, through the service it starts, to
 * the posted notification. The receiver is expected only to start ReminderService with its intent.
 * The test then runs the service's intent handling by hand, with a recording alarm interactor and
 * a real notification manager, and checks the notification's text and the extras its tap delivers.
 */
package com.jalverio.organizer.reminderflow.data

import android.app.Application
import android.app.NotificationManager
import android.content.Intent
import androidx.appcompat.app.AppCompatActivity
import org.robolectric.RuntimeEnvironment
import com.jalverio.organizer.reminderflow.domain.ReminderAlarmInteractor
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class ReminderReceiverTest {

    @Test
    fun firedAlarmPostsNotificationThatOpensTheReminder() {
        val app = RuntimeEnvironment.getApplication()
        val alarm = Intent(app, ReminderReceiver::class.java)
            .putExtra(EXTRA_REMINDER_ID, 42L)
            .putExtra(EXTRA_REMINDER_CONTENT, "Call mum")
        ReminderReceiver().onReceive(app, alarm)

        val started = shadowOf(app).nextStartedService
        assertEquals(ReminderService::class.java.name, started.component!!.className)

        // The service is built without its Dagger component, which needs the whole app.
        val processed = mutableListOf<Long>()
        // get() returns the service without calling onCreate, so the two fields are assigned by
        // hand before the handler runs.
        val service = Robolectric.buildService(ReminderService::class.java, started).get()
        service.reminderNotificationManager = ReminderNotificationManager(app, AppCompatActivity::class.java)
        service.reminderAlarmInteractor = object : ReminderAlarmInteractor {
            override fun processReminder(reminderId: Long) { processed += reminderId }
        }
        // The handler is reached by reflection because it is not callable from here.
        ReminderService::class.java.getDeclaredMethod("onHandleIntent", Intent::class.java)
            .apply { isAccessible = true }
            .invoke(service, started)

        assertEquals(listOf(42L), processed)
        val notificationManager = app.getSystemService(NotificationManager::class.java)
        // The notification is posted under the REMINDER tag with the reminder id as its id. Its
        // tap carries type reminder and reminder_id, the same keys the messaging service test
        // expects for reminder messages.
        val notification = shadowOf(notificationManager).getNotification("REMINDER", 42)
        assertEquals("Call mum", shadowOf(notification).contentText)
        val tap = shadowOf(notification.contentIntent).savedIntent
        assertEquals(AppCompatActivity::class.java.name, tap.component!!.className)
        assertEquals("reminder", tap.getStringExtra("type"))
        assertEquals(42L, tap.getLongExtra("reminder_id", 0))
    }
}
