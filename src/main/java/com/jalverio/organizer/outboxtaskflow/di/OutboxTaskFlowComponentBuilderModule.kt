/*
 * Adds the builder for the flow fragment's component under the OutboxTaskFlowFragment class key.
 * Its includes bring in the builders for the edit, task and settings screens, so one module
 * registers all four. The flow builder seeds the component with OutboxTaskIds made from 0 and the
 * fragment's taskPublicId. It then resolves OutboxTaskFlowDependencies the same way the child
 * builders do.
 */
package com.jalverio.organizer.outboxtaskflow.di

import com.jalverio.organizer.common.di.HasChildDependencies
import com.jalverio.organizer.common.di.Injector
import com.jalverio.organizer.common.di.InjectorBuilder
import com.jalverio.organizer.outboxtaskflow.domain.OutboxTaskIds
import com.jalverio.organizer.outboxtaskflow.ui.OutboxTaskFlowFragment
import dagger.Module
import dagger.Provides
import dagger.multibindings.ClassKey
import dagger.multibindings.IntoMap
import kotlin.jvm.JvmStatic

@Module(includes = [OutboxTaskEditComponentBuilderModule::class,
    OutboxTaskComponentBuilderModule::class, OutboxTaskSettingsComponentBuilderModule::class])
object OutboxTaskFlowComponentBuilderModule {
    @Provides
    @IntoMap
    @JvmStatic
    @ClassKey(OutboxTaskFlowFragment::class)
    fun provideOutboxTaskFlowComponentBuilder(): InjectorBuilder<*> {
        return object : InjectorBuilder<OutboxTaskFlowFragment> {
            override fun build(target: OutboxTaskFlowFragment): Injector<OutboxTaskFlowFragment> {
                // The first id is always 0 here; only taskPublicId comes from the fragment.
                val builder = DaggerOutboxTaskFlowComponent.builder()
                        .taskIds(OutboxTaskIds(0, target.taskPublicId))

                val dependenciesParentFragment = generateSequence(target.parentFragment) { it.parentFragment }
                    .firstOrNull { it is HasChildDependencies }

                val activity = target.activity
                val dependencies = when {
                    dependenciesParentFragment != null -> dependenciesParentFragment as HasChildDependencies
                    activity is HasChildDependencies -> activity
                    else -> activity?.application as? HasChildDependencies
                        ?: error("Can't find suitable ${HasChildDependencies::class.java.simpleName} for $target")
                }

                // The holder found must expose an OutboxTaskFlowDependencies entry, or the cast
                // throws.
                builder.outboxTaskFlowDependencies(dependencies.dependencies[OutboxTaskFlowDependencies::class.java] as OutboxTaskFlowDependencies)

                return builder.build()
            }
        }
    }
}
