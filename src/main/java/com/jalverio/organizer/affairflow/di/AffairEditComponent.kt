package com.jalverio.organizer.affairflow.di

import com.jalverio.organizer.affairflow.ui.AffairEditFragment
import com.jalverio.organizer.common.di.CoroutinesModule
import com.jalverio.organizer.common.di.Injector
import com.jalverio.organizer.common.di.PerFragment

import dagger.Component

/**
 * Component for [AffairEditFragment]
 */
@PerFragment
@Component(dependencies = [AffairDependencies::class], modules = [CoroutinesModule::class])
interface AffairEditComponent : Injector<AffairEditFragment>
