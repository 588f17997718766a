/*
 * Responds to any broadcast it receives, ignoring the intent, by enqueuing a fresh one-time
 * WorkManager request to run AlarmsRestoreWorker, so each delivery enqueues another request.
 */
package com.order.calculator.data

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.WorkManager
import com.jalverio.organizer.reminderflow.data.AlarmsRestoreWorker

class BootReceiver : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent?) {
        val restoreWorkRequest = OneTimeWorkRequestBuilder<AlarmsRestoreWorker>().build()
        WorkManager.getInstance(context).enqueue(restoreWorkRequest)
    }
}
