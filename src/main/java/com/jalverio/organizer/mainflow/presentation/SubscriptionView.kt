/*
 * Declares what the subscription screen shows. The interface-level AddToEndSingleStrategy applies
 * to all five methods, so the latest call of each is replayed on attach, restart and showMessage
 * included.
 */
package com.jalverio.organizer.mainflow.presentation

import com.jalverio.organizer.common.data.SubscriptionSku

import moxy.MvpView
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.StateStrategyType

@StateStrategyType(AddToEndSingleStrategy::class)
interface SubscriptionView : MvpView {
    fun showState(activeSubs: Boolean)
    fun isLoading(loading: Boolean)
    fun showRates(list: List<SubscriptionSku>)
    fun showMessage(text: String)
    fun restart()
}
