/*
 * Per-fragment Dagger component that injects ReminderEditFragment, built from the shared coroutine
 * module and a ReminderEditDependencies instance; the reminder flow component acts as that
 * instance.
 */
package com.jalverio.organizer.reminderflow.di.flow

import com.jalverio.organizer.common.di.CoroutinesModule
import com.jalverio.organizer.common.di.Injector
import com.jalverio.organizer.common.di.PerFragment
import com.jalverio.organizer.reminderflow.ui.ReminderEditFragment

import dagger.Component

@PerFragment
@Component(modules = [CoroutinesModule::class], dependencies = [ReminderEditDependencies::class])
interface ReminderEditComponent :
    Injector<ReminderEditFragment>
