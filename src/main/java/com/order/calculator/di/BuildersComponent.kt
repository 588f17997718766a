/*
 * Collects the injector builders for the app, its activity and every feature flow and dialog into
 * one map keyed by target class. Each listed module contributes entries through IntoMap with a
 * ClassKey, and this component merges them. Callers pick a builder by the class of the object to
 * inject and call build with that object.
 */
package com.order.calculator.di

import com.jalverio.organizer.affairflow.di.AffairFlowComponentBuilderModule
import com.jalverio.organizer.affairsflow.di.AffairsFlowComponentBuilderModule
import com.jalverio.organizer.authflow.di.AuthFlowComponentBuilderModule
import com.jalverio.organizer.calendarflow.di.CalendarFlowComponentBuilderModule
import com.jalverio.organizer.categoriesflow.di.CategoriesFlowComponentBuilderModule
import com.jalverio.organizer.categoryselection.di.CategoriesDialogComponentBuilderModule
import com.jalverio.organizer.categoryselection.di.CategoryDialogComponentBuilderModule
import com.jalverio.organizer.changepasswordflow.di.ChangePasswordFlowComponentBuilderModule
import com.jalverio.organizer.common.di.InjectorBuilder
import com.jalverio.organizer.contactsflow.di.ContactsFlowComponentBuilderModule
import com.jalverio.organizer.inboxtaskflow.di.InboxTaskFlowComponentBuilderModule
import com.jalverio.organizer.mainflow.di.MainFlowComponentBuilderModule
import com.jalverio.organizer.mainflow.di.SubscriptionComponentBuilderModule
import com.jalverio.organizer.outboxtaskflow.di.OutboxTaskFlowComponentBuilderModule
import com.jalverio.organizer.reminderflow.di.flow.ReminderFlowComponentBuilderModule
import com.jalverio.organizer.remindersflow.di.RemindersFlowComponentBuilderModule
import com.jalverio.organizer.taskchatflow.di.ChatFlowComponentBuilderModule
import com.jalverio.organizer.tasksflow.di.TasksFlowComponentBuilderModule

import dagger.Component

import javax.inject.Singleton

/**
 * Each module must use a distinct ClassKey, because Dagger rejects duplicate keys in a map
 * multibinding at compile time. A new flow is added by listing its builder module here under a new
 * key.
 */
@Component(
    modules = [
        AppComponentBuilderModule::class,
        AppActivityComponentBuilderModule::class,
        AuthFlowComponentBuilderModule::class,
        ChangePasswordFlowComponentBuilderModule::class,
        MainFlowComponentBuilderModule::class,
        CategoriesFlowComponentBuilderModule::class,
        CalendarFlowComponentBuilderModule::class,

        RemindersFlowComponentBuilderModule::class,
        ReminderFlowComponentBuilderModule::class,
        AffairsFlowComponentBuilderModule::class,
        AffairFlowComponentBuilderModule::class,
        CategoriesDialogComponentBuilderModule::class,
        CategoryDialogComponentBuilderModule::class,

        ContactsFlowComponentBuilderModule::class,

        TasksFlowComponentBuilderModule::class,
        InboxTaskFlowComponentBuilderModule::class,
        OutboxTaskFlowComponentBuilderModule::class,

        ChatFlowComponentBuilderModule::class,

        SubscriptionComponentBuilderModule::class
    ]
)
@Singleton
interface BuildersComponent {
    /**
     * JvmSuppressWildcards keeps the value type as InjectorBuilder instead of a Java wildcard,
     * which Dagger needs in order to match the IntoMap bindings. Keys are exact Class objects, so
     * a subclass of a registered target finds no entry unless it has its own key.
     */
    fun builders(): Map<Class<*>, @JvmSuppressWildcards InjectorBuilder<*>>
}
