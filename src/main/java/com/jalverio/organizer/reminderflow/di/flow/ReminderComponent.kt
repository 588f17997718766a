/*
 * Per-fragment Dagger component that injects ReminderFragment. Apart from the coroutine module, it
 * takes everything from a ReminderDependencies instance, which the reminder flow component
 * supplies.
 */
package com.jalverio.organizer.reminderflow.di.flow

import com.jalverio.organizer.common.di.CoroutinesModule
import com.jalverio.organizer.common.di.Injector
import com.jalverio.organizer.common.di.PerFragment
import com.jalverio.organizer.reminderflow.ui.ReminderFragment

import dagger.Component

@PerFragment
@Component(modules = [CoroutinesModule::class], dependencies = [ReminderDependencies::class])
interface ReminderComponent :
    Injector<ReminderFragment>
