/*
 * Gathers the dependency contracts of every feature flow and service into one interface, so a
 * single app-level component implementing it can serve as each feature's dependency source. Each
 * parent interface lists what one feature needs; a member declared in several of them with the
 * same signature becomes a single member here.
 */
package com.order.calculator.di

import com.jalverio.organizer.notifications.di.NotificationsServiceDependencies
import com.jalverio.organizer.affairflow.di.AffairFlowDependencies
import com.jalverio.organizer.affairsflow.di.AffairsFlowDependencies
import com.jalverio.organizer.authflow.di.AuthFlowDependencies
import com.jalverio.organizer.calendarflow.di.CalendarFlowDependencies
import com.jalverio.organizer.categoriesflow.di.CategoriesFlowDependencies
import com.jalverio.organizer.changepasswordflow.di.ChangePasswordFlowDependencies
import com.jalverio.organizer.contactsflow.di.ContactsFlowDependencies
import com.jalverio.organizer.inboxtaskflow.di.InboxTaskFlowDependencies
import com.jalverio.organizer.mainflow.di.MainFlowDependencies
import com.jalverio.organizer.outboxtaskflow.di.OutboxTaskFlowDependencies
import com.jalverio.organizer.reminderflow.di.flow.ReminderFlowDependencies
import com.jalverio.organizer.reminderflow.di.service.ReminderServiceDependencies
import com.jalverio.organizer.remindersflow.di.RemindersFlowDependencies
import com.jalverio.organizer.speechkeyboard.di.SpeechKeyboardDependencies
import com.jalverio.organizer.taskchatflow.di.ChatFlowDependencies
import com.jalverio.organizer.tasksflow.di.TasksFlowDependencies

/**
 * A feature dependency interface must appear in this list, or the app component cannot be passed
 * where that feature expects its dependencies.
 */
interface FeaturesDependencies : AppActivityDependencies, MainFlowDependencies,
    AuthFlowDependencies, RemindersFlowDependencies, ReminderFlowDependencies,
    ReminderServiceDependencies, AffairsFlowDependencies, AffairFlowDependencies,
    CategoriesFlowDependencies, ChangePasswordFlowDependencies, CalendarFlowDependencies, TasksFlowDependencies,
    OutboxTaskFlowDependencies, InboxTaskFlowDependencies, ChatFlowDependencies, ContactsFlowDependencies,
    SpeechKeyboardDependencies, NotificationsServiceDependencies
