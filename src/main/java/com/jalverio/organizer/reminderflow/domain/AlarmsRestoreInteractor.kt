/*
 * Contract for re-registering alarms for all reminders that are still active.
 */
package com.jalverio.organizer.reminderflow.domain

interface AlarmsRestoreInteractor {
    fun restoreAlarms()
}
