/*
 * Dagger component that injects OutboxTaskSettingsFragment under @PerFragment scope. It draws
 * everything from OutboxTaskSettingsDependencies plus CoroutinesModule.
 */
package com.jalverio.organizer.outboxtaskflow.di

import com.jalverio.organizer.common.di.CoroutinesModule
import com.jalverio.organizer.common.di.Injector
import com.jalverio.organizer.common.di.PerFragment
import com.jalverio.organizer.outboxtaskflow.ui.OutboxTaskSettingsFragment

import dagger.Component

@PerFragment
@Component(
  dependencies = [OutboxTaskSettingsDependencies::class],
  modules = [CoroutinesModule::class]
)
interface OutboxTaskSettingsComponent : Injector<OutboxTaskSettingsFragment>
