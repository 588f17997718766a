/*
 * Adds a factory under the OutboxTaskEditFragment class key that builds the edit fragment's Dagger
 * component when injection happens. It resolves the dependency holder in the same order as the
 * other screen builders: the nearest parent fragment, then the activity, then the application. It
 * then hands the holder's OutboxTaskEditDependencies entry to the builder.
 */
package com.jalverio.organizer.outboxtaskflow.di

import com.jalverio.organizer.common.di.HasChildDependencies
import com.jalverio.organizer.common.di.Injector
import com.jalverio.organizer.common.di.InjectorBuilder
import com.jalverio.organizer.outboxtaskflow.ui.OutboxTaskEditFragment
import dagger.Module
import dagger.Provides
import dagger.multibindings.ClassKey
import dagger.multibindings.IntoMap
import kotlin.jvm.JvmStatic

@Module
object OutboxTaskEditComponentBuilderModule {
    @Provides
    @IntoMap
    @JvmStatic
    @ClassKey(OutboxTaskEditFragment::class)
    fun provideOutboxTaskEditComponentBuilder(): InjectorBuilder<*> {
        return object : InjectorBuilder<OutboxTaskEditFragment> {
            override fun build(target: OutboxTaskEditFragment): Injector<OutboxTaskEditFragment> {
                val builder = DaggerOutboxTaskEditComponent.builder()

                val dependenciesParentFragment = generateSequence(target.parentFragment) { it.parentFragment }
                    .firstOrNull { it is HasChildDependencies }

                val activity = target.activity
                val dependencies = when {
                    // This cast cannot fail, because firstOrNull only kept a HasChildDependencies.
                    dependenciesParentFragment != null -> dependenciesParentFragment as HasChildDependencies
                    // The activity is checked only when no ancestor fragment qualifies. If neither
                    // the activity nor the application qualifies, error() throws
                    // IllegalStateException naming the target.
                    activity is HasChildDependencies -> activity
                    else -> activity?.application as? HasChildDependencies
                        ?: error("Can't find suitable ${HasChildDependencies::class.java.simpleName} for $target")
                }

                // The cast throws if the holder has no OutboxTaskEditDependencies entry.
                builder.outboxTaskEditDependencies(dependencies.dependencies[OutboxTaskEditDependencies::class.java] as OutboxTaskEditDependencies)
                return builder.build()
            }
        }
    }
}
