/*
 * Builds the injector for one ReminderListFragment. It takes its services from
 * ReminderListDependencies and adds an Int reminders type bound at build time.
 */
package com.jalverio.organizer.remindersflow.di

import com.jalverio.organizer.common.di.CoroutinesModule
import com.jalverio.organizer.common.di.Injector
import com.jalverio.organizer.common.di.PerFragment
import com.jalverio.organizer.remindersflow.ui.ReminderListFragment
import dagger.BindsInstance
import dagger.Component

@Component(
    modules = [CoroutinesModule::class],
    dependencies = [ReminderListDependencies::class]
)
@PerFragment
interface ReminderListComponent : Injector<ReminderListFragment> {

    @Component.Builder
    interface Builder {
        fun build(): ReminderListComponent
        /**
         * Must be set before build, because the component declares ReminderListDependencies as a
         * dependency.
         */
        fun reminderListDependencies(reminderListDependencies: ReminderListDependencies): Builder
        /**
         * Binds the raw Int so it can be injected wherever an Int is requested in this graph.
         */
        @BindsInstance
        fun remindersType(remindersType: Int): Builder
    }
}
