/*
 * Declares what the navigation drawer screen must show, as calls that Moxy queues and replays when
 * a view attaches. By default each method keeps only its latest call.
 */
package com.jalverio.organizer.mainflow.presentation

import com.jalverio.organizer.common.presentation.BaseView

import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.AddToEndSingleTagStrategy
import moxy.viewstate.strategy.StateStrategyType

@StateStrategyType(AddToEndSingleStrategy::class)
interface NavigationDrawerView : BaseView {

    /**
     * Both sign-in methods use AUTH_TAG. A call to either one therefore drops the other's queued
     * call, so only the latest signed-in or signed-out state is replayed.
     */
    @StateStrategyType(tag = AUTH_TAG, value = AddToEndSingleTagStrategy::class)
    fun initNotSignedIn()
    @StateStrategyType(tag = AUTH_TAG, value = AddToEndSingleTagStrategy::class)
    fun initSignedIn(firstName: String, lastName: String, phone: String)
    fun showCurrentLanguage(language: String)
    fun showBackground(backgroundIndex: Int)

    companion object {
        private const val AUTH_TAG = "auth_tag"
    }
}
