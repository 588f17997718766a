/*
 * Registers the application component as the dependency source for every feature flow, service and
 * activity listed here. Each binding contributes one entry to a multibound map of
 * ComponentDependencies: @Binds takes the AppComponent instance, @IntoMap adds it to the map, and
 * @ComponentDependenciesKey supplies the dependencies interface class used as the entry's key.
 * Only one AppComponent exists in the graph, so all eighteen keys map to that same object, and a
 * lookup succeeds only for a class registered here. Dagger reads these declarations at compile
 * time and generates the map; no code calls the methods directly.
 */
package com.order.calculator.di

import com.jalverio.organizer.affairflow.di.AffairFlowDependencies
import com.jalverio.organizer.affairsflow.di.AffairsFlowDependencies
import com.jalverio.organizer.authflow.di.AuthFlowDependencies
import com.jalverio.organizer.calendarflow.di.CalendarFlowDependencies
import com.jalverio.organizer.categoriesflow.di.CategoriesFlowDependencies
import com.jalverio.organizer.changepasswordflow.di.ChangePasswordFlowDependencies
import com.jalverio.organizer.common.di.ComponentDependencies
import com.jalverio.organizer.common.di.ComponentDependenciesKey
import com.jalverio.organizer.contactsflow.di.ContactsFlowDependencies
import com.jalverio.organizer.inboxtaskflow.di.InboxTaskFlowDependencies
import com.jalverio.organizer.mainflow.di.MainFlowDependencies
import com.jalverio.organizer.notifications.di.NotificationsServiceDependencies
import com.jalverio.organizer.outboxtaskflow.di.OutboxTaskFlowDependencies
import com.jalverio.organizer.reminderflow.di.flow.ReminderFlowDependencies
import com.jalverio.organizer.reminderflow.di.service.ReminderServiceDependencies
import com.jalverio.organizer.remindersflow.di.RemindersFlowDependencies
import com.jalverio.organizer.speechkeyboard.di.SpeechKeyboardDependencies
import com.jalverio.organizer.taskchatflow.di.ChatFlowDependencies
import com.jalverio.organizer.tasksflow.di.TasksFlowDependencies

import dagger.Binds
import dagger.Module
import dagger.multibindings.IntoMap

@Module
@Suppress("unused")
interface ChildComponentsDependenciesModule {

    @Binds
    @IntoMap
    @ComponentDependenciesKey(AffairsFlowDependencies::class)
    fun provideAffairsFlowDependencies(
        appComponent: AppComponent
    ): ComponentDependencies

    @Binds
    @IntoMap
    @ComponentDependenciesKey(AffairFlowDependencies::class)
    fun provideAffairFlowDependencies(
        appComponent: AppComponent
    ): ComponentDependencies

    @Binds
    @IntoMap
    @ComponentDependenciesKey(TasksFlowDependencies::class)
    fun provideTasksFlowDependencies(
        appComponent: AppComponent
    ): ComponentDependencies

    /**
     * Dagger ignores the method name; only the key annotation decides which entry this becomes.
     * Renaming the method is harmless, but changing the key class moves the entry.
     */
    @Binds
    @IntoMap
    @ComponentDependenciesKey(ChatFlowDependencies::class)
    fun provideTaskChatFlowDependencies(
        appComponent: AppComponent
    ): ComponentDependencies

    @Binds
    @IntoMap
    @ComponentDependenciesKey(CalendarFlowDependencies::class)
    fun provideCalendarFlowDependencies(
        appComponent: AppComponent
    ): ComponentDependencies

    @Binds
    @IntoMap
    @ComponentDependenciesKey(CategoriesFlowDependencies::class)
    fun provideCategoriesFlowDependencies(
        appComponent: AppComponent
    ): ComponentDependencies

    @Binds
    @IntoMap
    @ComponentDependenciesKey(AuthFlowDependencies::class)
    fun provideAuthFlowDependencies(
        appComponent: AppComponent
    ): ComponentDependencies

    @Binds
    @IntoMap
    @ComponentDependenciesKey(ChangePasswordFlowDependencies::class)
    fun provideChangePasswordFlowDependencies(
        appComponent: AppComponent
    ): ComponentDependencies

    @Binds
    @IntoMap
    @ComponentDependenciesKey(ReminderFlowDependencies::class)
    fun provideReminderFlowDependencies(
        appComponent: AppComponent
    ): ComponentDependencies

    @Binds
    @IntoMap
    @ComponentDependenciesKey(RemindersFlowDependencies::class)
    fun provideRemindersFlowDependencies(
        appComponent: AppComponent
    ): ComponentDependencies

    @Binds
    @IntoMap
    @ComponentDependenciesKey(MainFlowDependencies::class)
    fun provideMainFlowDependencies(
        appComponent: AppComponent
    ): ComponentDependencies

    @Binds
    @IntoMap
    @ComponentDependenciesKey(ContactsFlowDependencies::class)
    fun provideContactsFlowDependencies(
        appComponent: AppComponent
    ): ComponentDependencies

    @Binds
    @IntoMap
    @ComponentDependenciesKey(ReminderServiceDependencies::class)
    fun provideReminderServiceDependencies(
        appComponent: AppComponent
    ): ComponentDependencies

    @Binds
    @IntoMap
    @ComponentDependenciesKey(NotificationsServiceDependencies::class)
    fun provideNotificationsServiceDependencies(
        appComponent: AppComponent
    ): ComponentDependencies

    @Binds
    @IntoMap
    @ComponentDependenciesKey(SpeechKeyboardDependencies::class)
    fun provideSpeechKeyboardDependencies(
        appComponent: AppComponent
    ): ComponentDependencies

    /**
     * This key is for an activity's dependencies rather than a flow or service, but the value is
     * still the same AppComponent.
     */
    @Binds
    @IntoMap
    @ComponentDependenciesKey(AppActivityDependencies::class)
    fun provideAppActivityDependencies(
        appComponent: AppComponent
    ): ComponentDependencies

    @Binds
    @IntoMap
    @ComponentDependenciesKey(OutboxTaskFlowDependencies::class)
    fun provideOutboxTaskFlowDependencies(
        appComponent: AppComponent
    ): ComponentDependencies

    @Binds
    @IntoMap
    @ComponentDependenciesKey(InboxTaskFlowDependencies::class)
    fun provideInboxTaskFlowDependencies(
        appComponent: AppComponent
    ): ComponentDependencies
}
