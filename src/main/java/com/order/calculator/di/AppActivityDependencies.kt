/*
 * Declares what AppActivityComponent can hand out to FlowActivity: the router, the navigator
 * holder, the intent handler and the background manager. An implementation must supply each of
 * them.
 */
package com.order.calculator.di

import com.jalverio.organizer.common.di.ComponentDependencies
import com.jalverio.organizer.mainflow.data.BackgroundManager
import com.order.calculator.ui.IntentHandler

import ru.terrakok.cicerone.NavigatorHolder
import ru.terrakok.cicerone.Router

interface AppActivityDependencies : ComponentDependencies {

    fun router(): Router

    fun navigatorHolder(): NavigatorHolder

    fun intentHandler(): IntentHandler

    fun backgroundManager(): BackgroundManager
}
