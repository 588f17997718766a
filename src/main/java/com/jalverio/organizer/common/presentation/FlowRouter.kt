/*
 * Router for use inside a flow. Its flow-level methods forward to the app-wide router passed in:
 * startFlow pushes a screen, newRootFlow replaces the stack, finishFlow exits and backTo returns
 * to a screen. The Router methods it inherits act on this instance instead.
 */
package com.jalverio.organizer.common.presentation

import ru.terrakok.cicerone.Router
import ru.terrakok.cicerone.android.support.SupportAppScreen

class FlowRouter(private val appRouter: Router) : Router() {

    fun startFlow(screen: SupportAppScreen) {
        appRouter.navigateTo(screen)
    }

    fun newRootFlow(screen: SupportAppScreen) {
        appRouter.newRootScreen(screen)
    }

    fun finishFlow() {
        appRouter.exit()
    }

    fun backTo(screen: SupportAppScreen) {
        appRouter.backTo(screen)
    }
}
