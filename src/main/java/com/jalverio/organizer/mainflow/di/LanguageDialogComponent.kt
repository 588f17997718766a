/*
 * Per-fragment Dagger component for LanguageBottomDialogFragment; its graph is CoroutinesModule
 * plus whatever LanguageDialogDependencies exposes, taken by the builder from a host's dependency
 * map.
 */
package com.jalverio.organizer.mainflow.di

import com.jalverio.organizer.common.di.CoroutinesModule
import com.jalverio.organizer.common.di.Injector
import com.jalverio.organizer.common.di.PerFragment
import com.jalverio.organizer.mainflow.ui.LanguageBottomDialogFragment

import dagger.Component

@PerFragment
@Component(
    dependencies = [LanguageDialogDependencies::class],
    modules = [CoroutinesModule::class]
)
interface LanguageDialogComponent : Injector<LanguageBottomDialogFragment>
