/*
 * Adds an InjectorBuilder to a Dagger map, keyed by OutboxTaskSettingsFragment's class. When
 * invoked with a fragment, the builder finds the nearest HasChildDependencies holder and takes the
 * OutboxTaskSettingsDependencies entry from that holder's map. It then builds
 * DaggerOutboxTaskSettingsComponent from that entry. The fragment must already be attached,
 * because the lookup walks its parent fragments and its activity.
 */
package com.jalverio.organizer.outboxtaskflow.di

import androidx.fragment.app.Fragment

import com.jalverio.organizer.common.di.HasChildDependencies
import com.jalverio.organizer.common.di.Injector
import com.jalverio.organizer.common.di.InjectorBuilder
import com.jalverio.organizer.outboxtaskflow.ui.OutboxTaskSettingsFragment

import dagger.Module
import dagger.Provides
import dagger.multibindings.ClassKey
import dagger.multibindings.IntoMap

import kotlin.jvm.JvmStatic

@Module object OutboxTaskSettingsComponentBuilderModule {

  @JvmStatic @Provides @IntoMap
  @ClassKey(OutboxTaskSettingsFragment::class)
  fun provideOutboxTaskSettingsComponentBuilder():
    InjectorBuilder<*> = object : InjectorBuilder<OutboxTaskSettingsFragment> {

    override fun build(target: OutboxTaskSettingsFragment): Injector<OutboxTaskSettingsFragment> = DaggerOutboxTaskSettingsComponent
      .builder()
      .outboxTaskSettingsDependencies(
        target.findParentDependencies().dependencies[OutboxTaskSettingsDependencies::class.java]
          as OutboxTaskSettingsDependencies
      )
      .build()
  }

  // Looks in the parent fragments first, then the activity, then the application
  private fun Fragment.findParentDependencies(): HasChildDependencies {
    var parent = parentFragment
    // The walk stops at the first qualifying ancestor, so a nearer holder hides any farther ones.
    while (parent != null && parent !is HasChildDependencies) {
      parent = parent.parentFragment
    }
    return when {
      parent != null -> parent as HasChildDependencies
      activity is HasChildDependencies -> activity as HasChildDependencies
      // If the fragment has no activity, this check is false and the exception below is thrown.
      activity?.application is HasChildDependencies -> activity?.application as HasChildDependencies
      else -> throw IllegalStateException(
        "Can't find suitable ${HasChildDependencies::class.java.simpleName} for $this"
      )
    }
  }
}
