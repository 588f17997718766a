/*
 * Moxy view state for RemindersFlowView that implements only the two BaseView error callbacks.
 * Each one is wrapped in a command and passed through beforeApply before it is forwarded to the
 * attached views. Because both use SkipStrategy, neither is stored for views that attach later.
 */
package com.jalverio.organizer.remindersflow.presentation

import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.SkipStrategy

class `RemindersFlowView$$State`: MvpViewState<RemindersFlowView>(), RemindersFlowView {
	override fun showNetworkConnectionError() {
		val cmd = ShowNetworkConnectionErrorCommand()
		viewCommands.beforeApply(cmd)

		// With no view attached, the call is dropped, and nothing is queued because the strategy
		// is Skip.
		if (hasNotView()) {
			return
		}

		views.forEach { it.showNetworkConnectionError() }

		viewCommands.afterApply(cmd)
	}

	override fun showUnknownError() {
		val cmd = ShowUnknownErrorCommand()
		viewCommands.beforeApply(cmd)

		if (hasNotView()) {
			return
		}

		views.forEach { it.showUnknownError() }

		viewCommands.afterApply(cmd)
	}

	/**
	 * Not queued, so a view that attaches later does not receive this error.
	 */
	inner class ShowUnknownErrorCommand : ViewCommand<RemindersFlowView>("showUnknownError", SkipStrategy::class.java) {
		override fun apply(view: RemindersFlowView) = view.showUnknownError()
	}

	inner class ShowNetworkConnectionErrorCommand : ViewCommand<RemindersFlowView>("showNetworkConnectionError", SkipStrategy::class.java) {
		override fun apply(view: RemindersFlowView) = view.showNetworkConnectionError()
	}


}
