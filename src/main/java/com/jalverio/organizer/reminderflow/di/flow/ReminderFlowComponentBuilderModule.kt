/*
 * Wires up the reminder flow's Dagger setup: it includes the two child builder modules, provides
 * the screens reachable from the flow and registers a builder for ReminderFlowFragment's
 * component. That builder copies the ids, the notification flag and the selected date from the
 * fragment into the component builder. It then finds the nearest HasChildDependencies holder and
 * hands that holder's ReminderFlowDependencies entry to the component.
 */
package com.jalverio.organizer.reminderflow.di.flow

import androidx.fragment.app.Fragment

import com.jalverio.organizer.common.di.HasChildDependencies
import com.jalverio.organizer.common.di.Injector
import com.jalverio.organizer.common.di.InjectorBuilder
import com.jalverio.organizer.reminderflow.presentation.flow.ReminderFlowReachableScreens
import com.jalverio.organizer.reminderflow.ui.flow.ReminderFlowFragment

import dagger.Module
import dagger.Provides
import dagger.multibindings.ClassKey
import dagger.multibindings.IntoMap

import javax.inject.Singleton

import org.threeten.bp.LocalDate

@Module(includes = [ReminderEditComponentBuilderModule::class, ReminderComponentBuilderModule::class])
object ReminderFlowComponentBuilderModule {

    /**
     * Provides one singleton object whose remindersFlow returns the same RemindersFlow screen
     * object on every call.
     */
    @Provides
    @Singleton
    @JvmStatic
    fun provideFlowsReachableScreens(): ReminderFlowReachableScreens = object :
        ReminderFlowReachableScreens {
        override fun remindersFlow(): Flows.RemindersFlow = Flows.RemindersFlow
    }

    @Provides
    @JvmStatic
    @ClassKey(ReminderFlowFragment::class)
    @IntoMap
    fun provideReminderFlowComponentBuilder(): InjectorBuilder<*> = object :
        InjectorBuilder<ReminderFlowFragment> {
        override fun build(target: ReminderFlowFragment): Injector<ReminderFlowFragment> {
            val componentBuilder = DaggerReminderFlowComponent.builder()
                .reminderId(target.reminderId)
                .affairId(target.affairId)
                .affairReminderId(target.affairReminderId)
                .launchedFromNotification(target.launchedFromNotification)
                .selectedDate(
                    target.selectedDate.takeIf { it.isNotEmpty() }?.let {
                        LocalDate.parse(
                            target.selectedDate
                        )
                    }
                )
            // Nearest parent fragment, then activity, then application that provides child dependencies
            var parentFragment: Fragment? = target.parentFragment
            // Walks upward until an ancestor implements HasChildDependencies; passing the topmost
            // fragment leaves null, and the search falls back to the activity, then the
            // application.
            while (parentFragment != null && parentFragment !is HasChildDependencies) {
                parentFragment = parentFragment.parentFragment
            }
            val hasChildDependencies = when {
                parentFragment != null -> parentFragment as HasChildDependencies
                target.activity is HasChildDependencies -> target.activity as HasChildDependencies
                target.activity?.application is HasChildDependencies ->
                    target.activity?.application as HasChildDependencies
                else -> throw IllegalStateException(
                    "Can't find suitable ${HasChildDependencies::class.java.simpleName} for $target"
                )
            }
            // The cast throws if the holder has no ReminderFlowDependencies entry, because the map
            // returns null for a missing key.
            val reminderFlowDependencies =
                hasChildDependencies.dependencies[ReminderFlowDependencies::class.java] as ReminderFlowDependencies
            return componentBuilder
                .reminderFlowDependencies(reminderFlowDependencies)
                .build()
        }
    }
}
