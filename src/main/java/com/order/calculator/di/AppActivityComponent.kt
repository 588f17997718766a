/*
 * Dagger component that injects FlowActivity. It has no modules, so every binding comes from the
 * AppActivityDependencies instance passed in.
 */
package com.order.calculator.di

import com.jalverio.organizer.common.di.Injector
import com.order.calculator.FlowActivity

import dagger.Component

import javax.inject.Singleton

@Component(
    dependencies = [
        AppActivityDependencies::class
    ]
)
@Singleton
interface AppActivityComponent : Injector<FlowActivity>
