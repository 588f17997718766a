/*
 * Registers, under the ReminderFragment class key, a builder that creates the fragment's
 * ReminderComponent. The builder walks up the fragment's ancestors to find a HasChildDependencies
 * holder, then falls back to the activity and then the application. It takes the
 * ReminderDependencies entry from that holder's map and passes it into the generated component
 * builder.
 */
package com.jalverio.organizer.reminderflow.di.flow

import androidx.fragment.app.Fragment

import com.jalverio.organizer.common.di.HasChildDependencies
import com.jalverio.organizer.common.di.Injector
import com.jalverio.organizer.common.di.InjectorBuilder
import com.jalverio.organizer.reminderflow.ui.ReminderFragment

import dagger.Module
import dagger.Provides
import dagger.multibindings.ClassKey
import dagger.multibindings.IntoMap

@Module
object ReminderComponentBuilderModule {

    @Provides
    @JvmStatic
    @ClassKey(ReminderFragment::class)
    @IntoMap
    fun provideReminderComponentBuilder(): InjectorBuilder<*> = object :
        InjectorBuilder<ReminderFragment> {
        override fun build(target: ReminderFragment): Injector<ReminderFragment> {
            val componentBuilder = DaggerReminderComponent.builder()
            // Nearest parent fragment, then activity, then application that provides child dependencies
            var parentFragment: Fragment? = target.parentFragment
            // Stops at the first ancestor that implements HasChildDependencies; passing the
            // topmost fragment leaves parentFragment null, which sends the search on to the
            // activity.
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
            // Throws if the holder maps no ReminderDependencies entry, because a missing value
            // comes back null and the cast is to a non-null type.
            val reminderDependencies = hasChildDependencies.dependencies[ReminderDependencies::class.java] as ReminderDependencies
            return componentBuilder
                .reminderDependencies(reminderDependencies)
                .build()
        }
    }
}
