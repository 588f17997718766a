/*
 * Fragment-scoped sign-in component whose bindings come from SignInDependencies and
 * CoroutinesModule; its builder module supplies the dependency instance.
 */
package com.jalverio.organizer.authflow.di

import com.jalverio.organizer.authflow.ui.SignInFragment
import com.jalverio.organizer.common.di.CoroutinesModule
import com.jalverio.organizer.common.di.Injector
import com.jalverio.organizer.common.di.PerFragment
import dagger.Component

@PerFragment
@Component(dependencies = [SignInDependencies::class], modules = [CoroutinesModule::class])
interface SignInComponent : Injector<SignInFragment>
