/*
 * Sealed base, subclassed in this package by EmptyReminder and FilledReminder.
 */
package com.jalverio.organizer.reminders.domain

sealed class Reminder
