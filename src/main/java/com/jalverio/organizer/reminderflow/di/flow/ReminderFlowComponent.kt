/*
 * Flow-scoped Dagger component that injects ReminderFlowFragment and also implements both child
 * dependency interfaces, so one object serves as the parent of the reminder and edit screens. Its
 * builder takes the parent ReminderFlowDependencies plus five values, bound directly as instances,
 * that the component builder module reads from the fragment.
 */
package com.jalverio.organizer.reminderflow.di.flow

import com.jalverio.organizer.common.di.CoroutinesModule
import com.jalverio.organizer.common.di.FlowNavigationModule
import com.jalverio.organizer.common.di.Injector
import com.jalverio.organizer.common.di.PerFlow
import com.jalverio.organizer.reminderflow.ui.flow.ReminderFlowFragment

import dagger.BindsInstance
import dagger.Component

import org.threeten.bp.LocalDate

@PerFlow
@Component(
    modules = [ReminderFlowModule::class, CoroutinesModule::class, ChildComponentsDependenciesModule::class, FlowNavigationModule::class],
    dependencies = [ReminderFlowDependencies::class]
)
interface ReminderFlowComponent :
    Injector<ReminderFlowFragment>,
    ReminderDependencies,
    ReminderEditDependencies {

    @Component.Builder
    interface Builder {

        fun build(): ReminderFlowComponent

        fun reminderFlowDependencies(reminderFlowDependencies: ReminderFlowDependencies): Builder

        /**
         * The three ids are all Long, so each needs its Ids qualifier for Dagger to tell the
         * bindings apart.
         */
        @BindsInstance
        fun reminderId(@Ids.ReminderId reminderId: Long): Builder

        @BindsInstance
        fun affairId(@Ids.AffairId affairId: Long): Builder

        @BindsInstance
        fun affairReminderId(@Ids.AffairReminderId affairReminderId: Long): Builder

        @BindsInstance
        fun selectedDate(selectedDate: LocalDate?): Builder

        @BindsInstance
        fun launchedFromNotification(launchedFromNotification: Boolean): Builder
    }
}
