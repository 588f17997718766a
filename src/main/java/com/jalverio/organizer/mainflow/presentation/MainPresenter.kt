/*
 * Drives the module grid screen. It loads the module list once, pushes copies of it to the view,
 * and saves the new order each time a card is dragged. A click first checks whether the module
 * needs sign-in, then starts that module's flow through flowRouter. onStart hides the turn-off-ads
 * button for premium or subscribed users.
 */
package com.jalverio.organizer.mainflow.presentation

import android.content.Context

import com.jalverio.organizer.auth.domain.AuthInteractor
import com.jalverio.organizer.common.data.SubscriptionManager
import com.jalverio.organizer.common.di.PerFragment
import com.jalverio.organizer.common.presentation.BasePresenter
import com.jalverio.organizer.common.presentation.FlowRouter
import com.jalverio.organizer.mainflow.domain.MainInteractor
import com.jalverio.organizer.mainflow.domain.Module
import com.jalverio.organizer.mainflow.ui.Screens

import javax.inject.Inject

import kotlin.coroutines.CoroutineContext

import moxy.InjectViewState

/**
 * The module grid: opens a module's flow, keeps the order the user drags the cards into.
 */
@PerFragment
@InjectViewState
class MainPresenter @Inject constructor(
    foregroundContext: CoroutineContext,
    private val flowRouter: FlowRouter,
    private val mainInteractor: MainInteractor,
    private val context: Context,
    private val screens: MainReachableScreens,
    private val authInteractor: AuthInteractor
) : BasePresenter<MainView>(foregroundContext) {

    /**
     * Built once, when the presenter is constructed; onItemMoved reorders this list in place, and
     * it is the only copy the presenter keeps.
     */
    private val modules = mainInteractor.getModules().toMutableList()

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        // toList hands the view a snapshot, so later moves do not change a list the view already
        // holds.
        viewState.updateModules(modules.toList())
    }

    /**
     * A premium user or an active subscription has no ads to turn off.
     */
    fun onStart() {
        // A missing is_premium key counts as not premium.
        val isPremium = context.getSharedPreferences("calculator_prefs_value", Context.MODE_PRIVATE)
            .getBoolean("is_premium", false)
        if (isPremium || SubscriptionManager(context).isSubscriptionActive) {
            viewState.turnOffAdsBtnHide()
        }
    }

    fun onTurnOffAds() {
        flowRouter.startFlow(Screens.Subscription())
    }

    fun onItemClick(module: Module) {
        // A signed-out user gets a message instead of the flow; its OK button leads to
        // onAuthorizationRequiredMessageOkClick, which opens sign-in.
        if (module.isAuthorizationRequired && !authInteractor.isSignedIn()) {
            viewState.showAuthorizationRequiredMessage()
            return
        }
        when (module) {
            Module.MESSAGES -> flowRouter.startFlow(screens.messagesFlow())
            Module.MY_AFFAIRS -> flowRouter.startFlow(screens.affairsFlow())
            Module.TASKS -> flowRouter.startFlow(screens.tasksFlow())
            Module.CALENDAR -> flowRouter.startFlow(screens.calendarFlow())
            Module.REMINDERS -> flowRouter.startFlow(screens.remindersFlow())
            else -> viewState.showModuleInDevelopmentMessage()
        }
    }

    fun onItemMoved(fromPosition: Int, toPosition: Int) {
        // Removes the card and reinserts it at the target index: [A,B,C,D] moved from 0 to 2
        // becomes [B,C,D] and then [B,C,A,D]. The new order is saved, then sent to the view.
        modules.add(toPosition, modules.removeAt(fromPosition))
        mainInteractor.saveModulesOrder(modules)
        viewState.updateModules(modules.toList())
    }

    fun onAuthorizationRequiredMessageOkClick() {
        flowRouter.startFlow(screens.authFlow())
    }

    override fun onBackPressed() {
        flowRouter.exit()
    }
}
