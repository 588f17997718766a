/*
 * Merges the reachable-screen contracts of eleven feature flows into one interface, so a single
 * navigation object can be handed to every one of those flows. It declares no members of its own,
 * and all of its members come from the parents listed below.
 */
package com.jalverio.organizer.app.presentation

import com.jalverio.organizer.affairflow.presentation.AffairFlowReachableScreens
import com.jalverio.organizer.affairsflow.presentation.AffairsFlowReachableScreens
import com.jalverio.organizer.calendarflow.presentation.CalendarFlowReachableScreens
import com.jalverio.organizer.contactsflow.presentation.ContactsFlowReachableScreens
import com.jalverio.organizer.inboxtaskflow.presentation.InboxTaskFlowReachableScreens
import com.jalverio.organizer.mainflow.presentation.MainFlowReachableScreens
import com.jalverio.organizer.outboxtaskflow.presentation.OutboxTaskFlowReachableScreens
import com.jalverio.organizer.reminderflow.presentation.flow.ReminderFlowReachableScreens
import com.jalverio.organizer.remindersflow.presentation.RemindersFlowReachableScreens
import com.jalverio.organizer.taskchatflow.presentation.TaskChatFlowReachableScreens
import com.jalverio.organizer.tasksflow.presentation.TasksFlowReachableScreens

/**
 * An implementing class must provide every member of all eleven parents. Where two parents give
 * default bodies for the same signature, Kotlin makes the implementer override that member
 * explicitly.
 */
interface FlowsReachableScreens :
    ReminderFlowReachableScreens,
    RemindersFlowReachableScreens,
    MainFlowReachableScreens,
    AffairFlowReachableScreens,
    AffairsFlowReachableScreens,
    CalendarFlowReachableScreens,
    TasksFlowReachableScreens,
    OutboxTaskFlowReachableScreens,
    InboxTaskFlowReachableScreens,
    ContactsFlowReachableScreens,
    TaskChatFlowReachableScreens
