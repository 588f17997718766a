/*
 * Keeps Moxy's view state for the sign-in screen. Each SignInView call from the presenter is
 * wrapped in an inner command object and handed to the command queue's strategy. It is then
 * forwarded to every attached view and handed back to the strategy. Views that attach later get
 * queued commands replayed through each command's apply method. Commands declared on SignInView
 * use OneExecutionStateStrategy, so a call made while no view is attached waits in the queue and
 * runs once. The two BaseView errors use SkipStrategy and are dropped instead.
 */
package com.jalverio.organizer.authflow.presentation

import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.OneExecutionStateStrategy
import moxy.viewstate.strategy.SkipStrategy

/**
 * Implements SignInView itself so the presenter can call it in place of a real view; views,
 * viewCommands and hasNotView come from MvpViewState.
 */
class `SignInView$$State` : MvpViewState<SignInView>(), SignInView {

    /**
     * Every override below follows this sequence: build the command, let the strategy record it,
     * return early if nothing is attached, call each attached view directly, then let the strategy
     * finish.
     */
    override fun showEmptyEmailError() {
        val command: ViewCommand<SignInView> =
            ShowEmptyEmailErrorCommand()
        // With OneExecutionStateStrategy, beforeApply adds the command to the queue, so it
        // survives the early return below and is replayed when a view attaches.
        viewCommands.beforeApply(command)
        // When no view is attached, afterApply is never reached, which leaves the command queued.
        if (hasNotView()) return

        // Views that are already attached are called directly here, not through the command's
        // apply.
        for (view in views) {
            view.showEmptyEmailError()
        }
        // For OneExecutionStateStrategy this removes the command from the queue, so a view
        // attaching later does not show the error a second time.
        viewCommands.afterApply(command)
    }

    /**
     * Used only when the queue replays this call to a view that attaches later; the string passed
     * to ViewCommand is the command's tag.
     */
    inner class ShowEmptyEmailErrorCommand :
        ViewCommand<SignInView>("showEmptyEmailError", OneExecutionStateStrategy::class.java) {
        override fun apply(view: SignInView) {
            view.showEmptyEmailError()
        }
    }

    override fun showEmptyPasswordError() {
        val command: ViewCommand<SignInView> =
            ShowEmptyPasswordErrorCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) return

        for (view in views) {
            view.showEmptyPasswordError()
        }
        viewCommands.afterApply(command)
    }

    inner class ShowEmptyPasswordErrorCommand :
        ViewCommand<SignInView>("showEmptyPasswordError", OneExecutionStateStrategy::class.java) {
        override fun apply(view: SignInView) {
            view.showEmptyPasswordError()
        }
    }

    override fun showInvalidEmailError() {
        val command: ViewCommand<SignInView> =
            ShowInvalidEmailErrorCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) return

        for (view in views) {
            view.showInvalidEmailError()
        }
        viewCommands.afterApply(command)
    }

    inner class ShowInvalidEmailErrorCommand :
        ViewCommand<SignInView>("showInvalidEmailError", OneExecutionStateStrategy::class.java) {
        override fun apply(view: SignInView) {
            view.showInvalidEmailError()
        }
    }

    override fun showEmptyCodeError() {
        val command: ViewCommand<SignInView> =
            ShowEmptyCodeErrorCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) return

        for (view in views) {
            view.showEmptyCodeError()
        }
        viewCommands.afterApply(command)
    }

    inner class ShowEmptyCodeErrorCommand :
        ViewCommand<SignInView>("showEmptyCodeError", OneExecutionStateStrategy::class.java) {
        override fun apply(view: SignInView) {
            view.showEmptyCodeError()
        }
    }

    override fun showPwdMatchError() {
        val command: ViewCommand<SignInView> =
            ShowPwdMatchErrorCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) return

        for (view in views) {
            view.showPwdMatchError()
        }
        viewCommands.afterApply(command)
    }

    inner class ShowPwdMatchErrorCommand :
        ViewCommand<SignInView>("showPwdMatchError", OneExecutionStateStrategy::class.java) {
        override fun apply(view: SignInView) {
            view.showPwdMatchError()
        }
    }

    /**
     * Queued like the others, so a reset-flow step change made while detached still reaches the
     * view exactly once.
     */
    override fun pwdResetBackToStart() {
        val command: ViewCommand<SignInView> =
            PwdResetBackToStartCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) return

        for (view in views) {
            view.pwdResetBackToStart()
        }
        viewCommands.afterApply(command)
    }

    inner class PwdResetBackToStartCommand :
        ViewCommand<SignInView>("pwdResetBackToStart", OneExecutionStateStrategy::class.java) {
        override fun apply(view: SignInView) {
            view.pwdResetBackToStart()
        }
    }

    override fun pwdResetWrongCodeError() {
        val command: ViewCommand<SignInView> =
            PwdResetWrongCodeErrorCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) return

        for (view in views) {
            view.pwdResetWrongCodeError()
        }
        viewCommands.afterApply(command)
    }

    inner class PwdResetWrongCodeErrorCommand :
        ViewCommand<SignInView>("pwdResetWrongCodeError", OneExecutionStateStrategy::class.java) {
        override fun apply(view: SignInView) {
            view.pwdResetWrongCodeError()
        }
    }

    /**
     * The message goes into the command as well as to the live views, because a queued replay
     * happens after this call has returned.
     */
    override fun pwdResetShowError(msg: String) {
        val command: ViewCommand<SignInView> =
            PwdResetShowErrorCommand(msg)
        viewCommands.beforeApply(command)
        if (hasNotView()) return

        for (view in views) {
            view.pwdResetShowError(msg)
        }
        viewCommands.afterApply(command)
    }

    /**
     * msg is held per command, so two queued errors replay with their own texts in call order.
     */
    inner class PwdResetShowErrorCommand(val msg: String) :
        ViewCommand<SignInView>("pwdResetShowError", OneExecutionStateStrategy::class.java) {
        override fun apply(view: SignInView) {
            view.pwdResetShowError(msg)
        }
    }

    override fun showEmailNotExists() {
        val command: ViewCommand<SignInView> =
            ShowEmailNotExistsCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) return

        for (view in views) {
            view.showEmailNotExists()
        }
        viewCommands.afterApply(command)
    }

    inner class ShowEmailNotExistsCommand :
        ViewCommand<SignInView>("showEmailNotExists", OneExecutionStateStrategy::class.java) {
        override fun apply(view: SignInView) {
            view.showEmailNotExists()
        }
    }

    /**
     * Any step change queued while detached is applied on attach in the order the presenter made
     * its calls.
     */
    override fun showPwdResetStep2Lay() {
        val command: ViewCommand<SignInView> =
            ShowPwdResetStep2LayCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) return

        for (view in views) {
            view.showPwdResetStep2Lay()
        }
        viewCommands.afterApply(command)
    }

    inner class ShowPwdResetStep2LayCommand :
        ViewCommand<SignInView>("showPwdResetStep2Lay", OneExecutionStateStrategy::class.java) {
        override fun apply(view: SignInView) {
            view.showPwdResetStep2Lay()
        }
    }

    override fun showInvalidEmailOrPasswordError() {
        val command: ViewCommand<SignInView> =
            ShowInvalidEmailOrPasswordErrorCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) return

        for (view in views) {
            view.showInvalidEmailOrPasswordError()
        }
        viewCommands.afterApply(command)
    }

    inner class ShowInvalidEmailOrPasswordErrorCommand :
        ViewCommand<SignInView>(
            "showInvalidEmailOrPasswordError",
            OneExecutionStateStrategy::class.java
        ) {
        override fun apply(view: SignInView) {
            view.showInvalidEmailOrPasswordError()
        }
    }

    override fun showInvalidEmailOrPasswordToastError() {
        val command: ViewCommand<SignInView> =
            ShowInvalidEmailOrPasswordToastErrorCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) return

        for (view in views) {
            view.showInvalidEmailOrPasswordToastError()
        }
        viewCommands.afterApply(command)
    }

    inner class ShowInvalidEmailOrPasswordToastErrorCommand :
        ViewCommand<SignInView>(
            "showInvalidEmailOrPasswordToastError",
            OneExecutionStateStrategy::class.java
        ) {
        override fun apply(view: SignInView) {
            view.showInvalidEmailOrPasswordToastError()
        }
    }

    /**
     * Queued commands replay in call order, so an error shown and then hidden while detached ends
     * hidden on attach.
     */
    override fun hideFieldsErrors() {
        val command: ViewCommand<SignInView> =
            HideFieldsErrorsCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) return

        for (view in views) {
            view.hideFieldsErrors()
        }
        viewCommands.afterApply(command)
    }

    inner class HideFieldsErrorsCommand :
        ViewCommand<SignInView>("hideFieldsErrors", OneExecutionStateStrategy::class.java) {
        override fun apply(view: SignInView) {
            view.hideFieldsErrors()
        }
    }

    /**
     * Example: showBlockingProgress(true) and then showBlockingProgress(false) called while
     * detached leave both commands queued in that order, so on attach the view shows progress and
     * then hides it, ending with none shown.
     */
    override fun showBlockingProgress(show: Boolean) {
        val command: ViewCommand<SignInView> =
            ShowBlockingProgressCommand(show)
        viewCommands.beforeApply(command)
        if (hasNotView()) return

        for (view in views) {
            view.showBlockingProgress(show)
        }
        viewCommands.afterApply(command)
    }

    /**
     * show is captured per command, so each queued command keeps its own value.
     */
    inner class ShowBlockingProgressCommand(val show: Boolean) :
        ViewCommand<SignInView>("showBlockingProgress", OneExecutionStateStrategy::class.java) {
        override fun apply(view: SignInView) {
            view.showBlockingProgress(show)
        }
    }

    /**
     * The code is stored in the command so a view attaching later receives the same value.
     */
    override fun onPwdCodeProvided(code: String) {
        val command: ViewCommand<SignInView> =
            OnPwdCodeProvidedCommand(code)
        viewCommands.beforeApply(command)
        if (hasNotView()) return

        for (view in views) {
            view.onPwdCodeProvided(code)
        }
        viewCommands.afterApply(command)
    }

    inner class OnPwdCodeProvidedCommand(val code: String) :
        ViewCommand<SignInView>("onPwdCodeProvided", OneExecutionStateStrategy::class.java) {
        override fun apply(view: SignInView) {
            view.onPwdCodeProvided(code)
        }
    }

    /**
     * Declared in BaseView rather than SignInView, so this command carries SkipStrategy instead of
     * the interface's OneExecutionStateStrategy.
     */
    override fun showNetworkConnectionError() {
        val command: ViewCommand<SignInView> =
            ShowNetworkConnectionErrorCommand()
        // SkipStrategy does not queue the command, so if no view is attached, the early return
        // discards this error entirely.
        viewCommands.beforeApply(command)
        if (hasNotView()) return

        for (view in views) {
            view.showNetworkConnectionError()
        }
        viewCommands.afterApply(command)
    }

    inner class ShowNetworkConnectionErrorCommand :
        ViewCommand<SignInView>("showNetworkConnectionError", SkipStrategy::class.java) {
        override fun apply(view: SignInView) {
            view.showNetworkConnectionError()
        }
    }

    /**
     * Takes the same SkipStrategy path as showNetworkConnectionError and reaches only views
     * attached at the moment of the call.
     */
    override fun showUnknownError() {
        val command: ViewCommand<SignInView> =
            ShowUnknownErrorCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) return

        for (view in views) {
            view.showUnknownError()
        }
        viewCommands.afterApply(command)
    }

    inner class ShowUnknownErrorCommand :
        ViewCommand<SignInView>("showUnknownError", SkipStrategy::class.java) {
        override fun apply(view: SignInView) {
            view.showUnknownError()
        }
    }
}
