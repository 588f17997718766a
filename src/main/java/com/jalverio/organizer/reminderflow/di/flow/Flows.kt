/*
 * Holds the navigation screen objects for leaving this flow; RemindersFlow builds a new
 * RemindersFlowFragment each time it is asked for one.
 */
package com.jalverio.organizer.reminderflow.di.flow

import com.jalverio.organizer.remindersflow.ui.RemindersFlowFragment

import ru.terrakok.cicerone.android.support.SupportAppScreen

class Flows private constructor() {
    object RemindersFlow : SupportAppScreen() {
        override fun getFragment() = RemindersFlowFragment()
    }
}
