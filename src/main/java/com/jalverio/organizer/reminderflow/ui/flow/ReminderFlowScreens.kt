/*
 * Cicerone screens for the reminder flow; Reminder and ReminderEdit build a fresh fragment on each
 * getFragment call.
 */
package com.jalverio.organizer.reminderflow.ui.flow

import com.jalverio.organizer.reminderflow.ui.NotificationFragment
import com.jalverio.organizer.reminderflow.ui.ReminderEditFragment
import com.jalverio.organizer.reminderflow.ui.ReminderFragment

import ru.terrakok.cicerone.android.support.SupportAppScreen

internal class ReminderFlowScreens private constructor() {
    object Reminder : SupportAppScreen() {
        override fun getFragment() = ReminderFragment()
    }

    object ReminderEdit : SupportAppScreen() {
        override fun getFragment() = ReminderEditFragment()
    }

    /**
     * A class rather than an object, so each screen carries its own notification content.
     */
    class ReminderNotif(val content: String) : SupportAppScreen() {
        override fun getFragment() = NotificationFragment.create(content)
    }
}
