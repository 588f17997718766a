/*
 * Registers a builder in a Dagger map keyed by AffairListFragment's class, and that builder
 * creates an AffairListComponent for a given fragment. It reads the fragment's active flag and
 * fetches AffairListDependencies from the nearest HasChildDependencies owner up the fragment,
 * activity and application chain. Then it builds the component.
 */
package com.jalverio.organizer.affairsflow.di

import androidx.fragment.app.Fragment
import com.jalverio.organizer.affairsflow.ui.AffairListFragment
import com.jalverio.organizer.common.di.HasChildDependencies
import com.jalverio.organizer.common.di.Injector
import com.jalverio.organizer.common.di.InjectorBuilder
import dagger.Module
import dagger.Provides
import dagger.multibindings.ClassKey
import dagger.multibindings.IntoMap
import kotlin.jvm.JvmStatic

@Module
object AffairListComponentBuilderModule {

    @Provides
    @IntoMap
    @ClassKey(AffairListFragment::class)
    @JvmStatic
    fun provideAffairListComponentBuilder(): InjectorBuilder<*> {
        return object : InjectorBuilder<AffairListFragment> {
            override fun build(target: AffairListFragment): Injector<AffairListFragment> {
                // The map lookup is cast with as, so a missing entry or one of another type throws
                // here, when the fragment is injected.
                return DaggerAffairListComponent.builder()
                    .active(target.active)
                    .affairListDependencies(
                        findChildDependencies(target)
                            .dependencies[AffairListDependencies::class.java] as AffairListDependencies
                    )
                    .build()
            }
        }
    }

    // Looks for dependencies in the parent fragments, then the activity, then the application
    private fun findChildDependencies(fragment: Fragment): HasChildDependencies {
        var parentFragment = fragment.parentFragment
        // Stops at the first ancestor that implements HasChildDependencies, so a nearer parent
        // shadows any owner further up.
        while (parentFragment != null && parentFragment !is HasChildDependencies) {
            parentFragment = parentFragment.parentFragment
        }
        return when {
            parentFragment != null -> parentFragment as HasChildDependencies
            fragment.activity is HasChildDependencies -> fragment.activity as HasChildDependencies
            // If the fragment has no activity, the safe calls make this branch false as well, and
            // the exception is thrown.
            fragment.activity?.application is HasChildDependencies ->
                fragment.activity?.application as HasChildDependencies
            else -> throw IllegalStateException(
                "Can't find suitable ${HasChildDependencies::class.java.simpleName} for $fragment"
            )
        }
    }
}
