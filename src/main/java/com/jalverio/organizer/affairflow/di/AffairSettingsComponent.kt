package com.jalverio.organizer.affairflow.di

import com.jalverio.organizer.affairflow.ui.AffairSettingsFragment
import com.jalverio.organizer.common.di.CoroutinesModule
import com.jalverio.organizer.common.di.Injector
import com.jalverio.organizer.common.di.PerFragment

import dagger.Component

/**
 * Component for [AffairSettingsFragment]
 */
@PerFragment
@Component(dependencies = [AffairSettingsDependencies::class], modules = [CoroutinesModule::class])
interface AffairSettingsComponent : Injector<AffairSettingsFragment>
