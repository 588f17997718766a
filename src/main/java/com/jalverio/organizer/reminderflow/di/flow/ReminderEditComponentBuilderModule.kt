/*
 * Registers, under the ReminderEditFragment class key, a builder that creates
 * ReminderEditComponent for a given fragment. The lookup matches the one for ReminderFragment: the
 * nearest HasChildDependencies ancestor fragment, else the activity, else the application, else an
 * IllegalStateException. The holder's map then supplies the ReminderEditDependencies entry that
 * goes into the generated builder.
 */
package com.jalverio.organizer.reminderflow.di.flow

import androidx.fragment.app.Fragment

import com.jalverio.organizer.common.di.HasChildDependencies
import com.jalverio.organizer.common.di.Injector
import com.jalverio.organizer.common.di.InjectorBuilder
import com.jalverio.organizer.reminderflow.ui.ReminderEditFragment

import dagger.Module
import dagger.Provides
import dagger.multibindings.ClassKey
import dagger.multibindings.IntoMap

@Module
object ReminderEditComponentBuilderModule {

    @Provides
    @JvmStatic
    @ClassKey(ReminderEditFragment::class)
    @IntoMap
    fun provideReminderEditComponentBuilder(): InjectorBuilder<*> = object :
        InjectorBuilder<ReminderEditFragment> {
        override fun build(target: ReminderEditFragment): Injector<ReminderEditFragment> {
            val componentBuilder = DaggerReminderEditComponent.builder()
            // Nearest parent fragment, then activity, then application that provides child dependencies
            var parentFragment: Fragment? = target.parentFragment
            while (parentFragment != null && parentFragment !is HasChildDependencies) {
                parentFragment = parentFragment.parentFragment
            }
            // The order of the branches sets precedence: a matching ancestor fragment wins even
            // when the activity or application also implements HasChildDependencies. For example,
            // if both an ancestor fragment and the activity qualify, the ancestor fragment's map
            // is used.
            val hasChildDependencies = when {
                parentFragment != null -> parentFragment as HasChildDependencies
                target.activity is HasChildDependencies -> target.activity as HasChildDependencies
                target.activity?.application is HasChildDependencies ->
                    target.activity?.application as HasChildDependencies
                else -> throw IllegalStateException(
                    "Can't find suitable ${HasChildDependencies::class.java.simpleName} for $target"
                )
            }
            // A missing key yields null, and the non-null cast then throws.
            val reminderEditDependencies =
                hasChildDependencies.dependencies[ReminderEditDependencies::class.java] as ReminderEditDependencies
            return componentBuilder
                .reminderEditDependencies(reminderEditDependencies)
                .build()
        }
    }
}
