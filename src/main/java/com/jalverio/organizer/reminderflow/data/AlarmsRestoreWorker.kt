/*
 * WorkManager worker that fills its injected field, then has AlarmsRestoreInteractor restore
 * alarms and reports success.
 */
package com.jalverio.organizer.reminderflow.data

import android.content.Context
import androidx.work.Worker
import androidx.work.WorkerParameters
import com.jalverio.organizer.reminderflow.di.restoreservice.inject
import com.jalverio.organizer.reminderflow.domain.AlarmsRestoreInteractor
import javax.inject.Inject

class AlarmsRestoreWorker(appContext: Context, workerParams: WorkerParameters) :
    Worker(appContext, workerParams) {

    @Inject
    lateinit var alarmsRestoreInteractor: AlarmsRestoreInteractor

    override fun doWork(): Result {
        // This must run before the lateinit field is read, or that access throws.
        inject()
        alarmsRestoreInteractor.restoreAlarms()
        return Result.success()
    }
}
