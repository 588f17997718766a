/*
 * Adds, to a Dagger map keyed by InboxTaskFlowFragment, a factory that builds that fragment's
 * component. Given the fragment, it reads the task id. It then finds a holder of child
 * dependencies, searching parent fragments first, then the hosting activity, then the application.
 * The InboxTaskFlowDependencies entry from that holder is passed to the component builder.
 */
package com.jalverio.organizer.inboxtaskflow.di

import androidx.fragment.app.Fragment
import com.jalverio.organizer.common.di.HasChildDependencies
import com.jalverio.organizer.common.di.Injector
import com.jalverio.organizer.common.di.InjectorBuilder
import com.jalverio.organizer.inboxtaskflow.ui.InboxTaskFlowFragment
import dagger.Module
import dagger.Provides
import dagger.multibindings.ClassKey
import dagger.multibindings.IntoMap
import kotlin.jvm.JvmStatic

@Module
object InboxTaskFlowComponentBuilderModule {
    @Provides
    @JvmStatic
    @IntoMap
    @ClassKey(InboxTaskFlowFragment::class)
    fun provideInboxTaskFlowComponentBuilder(): InjectorBuilder<*> {
        return object : InjectorBuilder<InboxTaskFlowFragment> {
            override fun build(target: InboxTaskFlowFragment): Injector<InboxTaskFlowFragment> {
                val builder = DaggerInboxTaskFlowComponent
                    .builder()
                    .taskId(target.taskId)

                // Nearest ancestor fragment providing child dependencies, if any
                var current: Fragment? = target.parentFragment
                // Stops at the first ancestor implementing HasChildDependencies, so a closer
                // fragment wins over farther ones; if none does, current ends as null.
                while (current != null && current !is HasChildDependencies) {
                    current = current.parentFragment
                }

                val dependenciesHolder: HasChildDependencies =
                    when {
                        current != null -> current as HasChildDependencies
                        target.activity is HasChildDependencies -> target.activity as HasChildDependencies
                        target.activity?.application is HasChildDependencies -> target.activity?.application as HasChildDependencies
                        else -> throw IllegalStateException(
                            "Can't find suitable ${HasChildDependencies::class.java.simpleName} for $target"
                        )
                    }

                // The holder's map must contain a value of this type under
                // InboxTaskFlowDependencies::class.java, otherwise the cast throws.
                val dependencies = dependenciesHolder.dependencies[InboxTaskFlowDependencies::class.java] as InboxTaskFlowDependencies
                return builder.inboxTaskFlowDependencies(dependencies).build()
            }
        }
    }
}
