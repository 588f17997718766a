/*
 * Fragment-scoped sign-up component built from SignUpDependencies plus CoroutinesModule; its only
 * external input is the instance its builder module looks up.
 */
package com.jalverio.organizer.authflow.di

import com.jalverio.organizer.authflow.ui.SignUpFragment
import com.jalverio.organizer.common.di.CoroutinesModule
import com.jalverio.organizer.common.di.Injector
import com.jalverio.organizer.common.di.PerFragment
import dagger.Component

@PerFragment
@Component(dependencies = [SignUpDependencies::class], modules = [CoroutinesModule::class])
interface SignUpComponent : Injector<SignUpFragment>
