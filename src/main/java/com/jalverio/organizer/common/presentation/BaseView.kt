/*
 * Error callbacks that every screen view offers. SkipStrategy means Moxy does not keep these
 * commands to replay to a view that attaches later.
 */
package com.jalverio.organizer.common.presentation

import moxy.MvpView
import moxy.viewstate.strategy.SkipStrategy
import moxy.viewstate.strategy.StateStrategyType

interface BaseView : MvpView {

    @StateStrategyType(SkipStrategy::class)
    fun showNetworkConnectionError()

    @StateStrategyType(SkipStrategy::class)
    fun showUnknownError()
}
