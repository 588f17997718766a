/*
 * Registers, under the RemindersFlowFragment class key, a builder that creates a
 * RemindersFlowComponent for a flow fragment. It finds a HasChildDependencies holder above the
 * fragment and passes on that holder's RemindersFlowDependencies entry. Including
 * ReminderListComponentBuilderModule adds the list screen's builder to the same map.
 */
package com.jalverio.organizer.remindersflow.di

import com.jalverio.organizer.common.di.HasChildDependencies
import com.jalverio.organizer.common.di.Injector
import com.jalverio.organizer.common.di.InjectorBuilder
import com.jalverio.organizer.remindersflow.ui.RemindersFlowFragment
import dagger.Module
import dagger.Provides
import dagger.multibindings.ClassKey
import dagger.multibindings.IntoMap
import kotlin.jvm.JvmStatic

@Module(includes = [ReminderListComponentBuilderModule::class])
object RemindersFlowComponentBuilderModule {

    @Provides
    @IntoMap
    @ClassKey(RemindersFlowFragment::class)
    @JvmStatic
    fun provideRemindersFlowComponentBuilder(): InjectorBuilder<*> = object :
        InjectorBuilder<RemindersFlowFragment> {

        override fun build(target: RemindersFlowFragment): Injector<RemindersFlowFragment> {
            // Unlike the list screen, this builder binds no instance; the flow component takes
            // only its dependencies.
            val builder = DaggerRemindersFlowComponent.builder()

            // Nearest ancestor fragment first, then the activity, then the application
            val hasChildDependencies =
                generateSequence(target.parentFragment) { it.parentFragment }
                    .firstOrNull { it is HasChildDependencies }
                    ?.let { it as HasChildDependencies }
                    ?: (target.activity as? HasChildDependencies)
                    ?: target.activity?.application as? HasChildDependencies
                    ?: error(
                        "Can't find suitable ${HasChildDependencies::class.java.simpleName} for $target"
                    )

            // If the found holder has no RemindersFlowDependencies entry, this cast throws.
            val dependencies =
                hasChildDependencies.dependencies[RemindersFlowDependencies::class.java]
                        as RemindersFlowDependencies

            return builder
                .remindersFlowDependencies(dependencies)
                .build()
        }
    }
}
