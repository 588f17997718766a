/*
 * Contract for the entry registered under this class in HasChildDependencies. Dagger treats each
 * method as a provision source for the components that list this interface in their dependencies,
 * which gives them two DAOs, the reminders change channel and the alarm and notification managers.
 */
package com.jalverio.organizer.reminderflow.di.service

import com.jalverio.organizer.common.di.ComponentDependencies
import com.jalverio.organizer.database.dao.AffairDao
import com.jalverio.organizer.database.dao.ReminderDao
import com.jalverio.organizer.reminderflow.data.ReminderAlarmManager
import com.jalverio.organizer.reminderflow.data.ReminderNotificationManager
import com.jalverio.organizer.reminders.domain.RemindersChangesChannel

interface ReminderServiceDependencies : ComponentDependencies {

    fun reminderDao(): ReminderDao

    fun affairDao(): AffairDao

    fun remindersChangesChannel(): RemindersChangesChannel

    fun reminderAlarmManager(): ReminderAlarmManager

    fun reminderNotificationManager(): ReminderNotificationManager
}
