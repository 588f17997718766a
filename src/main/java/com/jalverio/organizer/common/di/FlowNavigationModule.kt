/*
 * Wraps the outer Router in a FlowRouter and creates a Cicerone around it, then exposes that
 * Cicerone's router and navigator holder. PerFlow scoping makes both come from the same Cicerone,
 * so a navigator set on the holder receives commands sent through this flow's router.
 */
package com.jalverio.organizer.common.di

import com.jalverio.organizer.common.presentation.FlowRouter
import dagger.Module
import dagger.Provides
import kotlin.jvm.JvmStatic
import ru.terrakok.cicerone.Cicerone
import ru.terrakok.cicerone.NavigatorHolder
import ru.terrakok.cicerone.Router

@Module
object FlowNavigationModule {
    @PerFlow
    @Provides
    @JvmStatic
    fun provideCicerone(
        router: Router
    ): Cicerone<FlowRouter> {
        return Cicerone.create(FlowRouter(router))
    }

    @PerFlow
    @Provides
    @JvmStatic
    fun provideFlowRouter(
        cicerone: Cicerone<FlowRouter>
    ): FlowRouter {
        return cicerone.router
    }

    @PerFlow
    @Provides
    @JvmStatic
    fun provideFlowNavigatorHolder(
        cicerone: Cicerone<FlowRouter>
    ): NavigatorHolder {
        return cicerone.navigatorHolder
    }
}
