/*
 * Declares the main screen's commands. By default each is delivered once, but updateModules
 * overrides this with AddToEndSingleStrategy, so only its latest list is kept and replayed to
 * views that attach later.
 */
package com.jalverio.organizer.mainflow.presentation

import com.jalverio.organizer.common.presentation.BaseView
import com.jalverio.organizer.mainflow.domain.Module
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy
import moxy.viewstate.strategy.StateStrategyType

@StateStrategyType(value = OneExecutionStateStrategy::class)
interface MainView: BaseView {
    @StateStrategyType(value = AddToEndSingleStrategy::class)
    fun updateModules(modules: List<Module>)
    fun showAuthorizationRequiredMessage()
    fun showModuleInDevelopmentMessage()
    fun turnOffAdsBtnHide()
}
