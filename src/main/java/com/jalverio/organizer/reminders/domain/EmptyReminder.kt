/*
 * Singleton Reminder case that carries no data, unlike FilledReminder.
 */
package com.jalverio.organizer.reminders.domain

internal object EmptyReminder : Reminder()
