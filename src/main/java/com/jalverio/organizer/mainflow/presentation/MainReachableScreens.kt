package com.jalverio.organizer.mainflow.presentation

import ru.terrakok.cicerone.android.support.SupportAppScreen

/**
 * This interface defines screens that can be reached from the main flow
 */
interface MainReachableScreens {
    /**
     * Each method returns a Cicerone SupportAppScreen for one flow, to be passed to a router.
     */
    fun authFlow() : SupportAppScreen
    fun calendarFlow() : SupportAppScreen
    fun tasksFlow() : SupportAppScreen
    fun affairsFlow() : SupportAppScreen
    fun remindersFlow() : SupportAppScreen
    fun messagesFlow() : SupportAppScreen
}
