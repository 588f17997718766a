/*
 * Posts and cancels reminder notifications that open activityClass. On Android O and later,
 * construction registers the high-importance reminder channel with a custom sound used as an
 * alarm. sendNotification then posts under TAG, with the reminder id truncated to Int as the
 * notification id, and cancelReminderNotification removes it by that same tag and id.
 */
package com.jalverio.organizer.reminderflow.data

import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.media.AudioAttributes
import android.net.Uri
import android.os.Build
import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.NotificationCompat
import com.jalverio.organizer.common.NotificationBuilder
import com.jalverio.organizer.common.buildAndNotify
import com.jalverio.organizer.common.createPendingIntentForActivity
import com.jalverio.organizer.reminderflow.R

private const val REMINDERS_CHANNEL_ID = "reminder_channel"

/**
 * Value of the "type" extra that marks the launch intent as coming from a reminder notification.
 */
const val REMINDER = "reminder"

private const val TAG = "REMINDER"

class ReminderNotificationManager(
    private val context: Context,
    private val activityClass: Class<out AppCompatActivity>
) : ReminderNotificationCanceler {

    private val notificationManager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

    init {
        createRemindersChannel()
    }

    private fun createRemindersChannel() {
        // Once a channel exists, its sound and importance stay as first created, so changing them
        // here does not reach devices where the channel was already created.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val name = context.getString(R.string.reminders)
            val importance = NotificationManager.IMPORTANCE_HIGH
            val mChannel =
                NotificationChannel(REMINDERS_CHANNEL_ID, name, importance)
            val soundUri =
                Uri.parse("android.resource://" + context.packageName + "/" + R.raw.sound_forest_awake)
            mChannel.setSound(
                soundUri,
                AudioAttributes.Builder()
                    .setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION)
                    .setUsage(
                        AudioAttributes.USAGE_ALARM
                    )
                    .build()
            )
            notificationManager.createNotificationChannel(mChannel)
        }
    }

    fun sendNotification(reminderId: Long, reminderContent: String) {
        val addIntent = Intent(context, activityClass)
        addIntent.putExtra("type", REMINDER)
        // This uses the same key string as EXTRA_REMINDER_ID.
        addIntent.putExtra("reminder_id", reminderId)
        // If the activity is already on top, it receives this intent through onNewIntent instead
        // of being recreated, and any activities above it are cleared.
        addIntent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or
                Intent.FLAG_ACTIVITY_SINGLE_TOP
        val soundUri =
            Uri.parse("android.resource://" + context.packageName + "/" + R.raw.sound_forest_awake)

        // This value is shared by the PendingIntent request code and the notification id, so
        // reminders with different truncated ids get separate pending intents and notifications.
        val notificationId = reminderId.toInt()
        val pendingIntent =
            context.createPendingIntentForActivity(notificationId, addIntent)
        val builder =
            NotificationBuilder(context, REMINDERS_CHANNEL_ID)
                .setContentTitle(context.getString(R.string.reminder))
                .setContentText(reminderContent)
                .setPriority(NotificationCompat.PRIORITY_HIGH)
                .setContentIntent(pendingIntent)
                .setSound(soundUri)
                .setAutoCancel(true)
        builder.buildAndNotify(notificationId, TAG)
    }

    override fun cancelReminderNotification(reminderId: Long) {
        notificationManager.cancel(TAG, reminderId.toInt())
    }
}
