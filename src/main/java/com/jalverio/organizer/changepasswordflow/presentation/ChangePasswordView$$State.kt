/*
 * Implements ChangePasswordView as a Moxy view state that records each presenter call as a
 * ViewCommand and forwards it to the attached views. Every method takes the same steps. It creates
 * the command, lets the command queue apply the command's strategy through beforeApply, returns
 * early when no view is attached, calls the same method on each view, and finally lets afterApply
 * finish the strategy. The inner command classes repeat the call through apply, which the queue
 * uses when a view attaches later. Each command carries its method name and strategy class, which
 * the queue reads to decide whether the command is kept.
 */
package com.jalverio.organizer.changepasswordflow.presentation

import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.OneExecutionStateStrategy
import moxy.viewstate.strategy.SkipStrategy

class `ChangePasswordView$$State` : MvpViewState<ChangePasswordView>(), ChangePasswordView {

    /**
     * Under OneExecutionStateStrategy, beforeApply keeps the command queued. Returning at
     * hasNotView therefore leaves it to be replayed once on the next attach, and afterApply
     * removes it once live views have received it.
     */
    override fun showEmptyNewPasswordError() {
        ShowEmptyNewPasswordErrorCommand().apply {
            viewCommands.beforeApply(this)
            if (hasNotView()) return
            for (view in views) view.showEmptyNewPasswordError()
            viewCommands.afterApply(this)
        }
    }

    inner class ShowEmptyNewPasswordErrorCommand : ViewCommand<ChangePasswordView>(
        "showEmptyNewPasswordError", OneExecutionStateStrategy::class.java
    ) {

        /**
         * The queue calls this during replay, so it must make the same view call as the outer
         * method.
         */
        override fun apply(view: ChangePasswordView) {
            view.showEmptyNewPasswordError()
        }
    }

    override fun showEmptyNewPasswordConfirmationError() {
        ShowEmptyNewPasswordConfirmationErrorCommand().apply {
            viewCommands.beforeApply(this)
            if (hasNotView()) return
            for (view in views) view.showEmptyNewPasswordConfirmationError()
            viewCommands.afterApply(this)
        }
    }

    inner class ShowEmptyNewPasswordConfirmationErrorCommand : ViewCommand<ChangePasswordView>(
        "showEmptyNewPasswordConfirmationError", OneExecutionStateStrategy::class.java
    ) {

        override fun apply(view: ChangePasswordView) {
            view.showEmptyNewPasswordConfirmationError()
        }
    }

    override fun showInvalidPasswordError() {
        ShowInvalidPasswordErrorCommand().apply {
            viewCommands.beforeApply(this)
            if (hasNotView()) return
            for (view in views) view.showInvalidPasswordError()
            viewCommands.afterApply(this)
        }
    }

    inner class ShowInvalidPasswordErrorCommand : ViewCommand<ChangePasswordView>(
        "showInvalidPasswordError", OneExecutionStateStrategy::class.java
    ) {

        override fun apply(view: ChangePasswordView) {
            view.showInvalidPasswordError()
        }
    }

    override fun showInvalidPasswordConfirmationError() {
        ShowInvalidPasswordConfirmationErrorCommand().apply {
            viewCommands.beforeApply(this)
            if (hasNotView()) return
            for (view in views) view.showInvalidPasswordConfirmationError()
            viewCommands.afterApply(this)
        }
    }

    inner class ShowInvalidPasswordConfirmationErrorCommand : ViewCommand<ChangePasswordView>(
        "showInvalidPasswordConfirmationError", OneExecutionStateStrategy::class.java
    ) {

        override fun apply(view: ChangePasswordView) {
            view.showInvalidPasswordConfirmationError()
        }
    }

    /**
     * Hide commands are queued too, so a detached screen still clears its errors once when it
     * reattaches.
     */
    override fun hideFieldsErrors() {
        HideFieldsErrorsCommand().apply {
            viewCommands.beforeApply(this)
            if (hasNotView()) return
            for (view in views) view.hideFieldsErrors()
            viewCommands.afterApply(this)
        }
    }

    inner class HideFieldsErrorsCommand : ViewCommand<ChangePasswordView>(
        "hideFieldsErrors", OneExecutionStateStrategy::class.java
    ) {

        override fun apply(view: ChangePasswordView) {
            view.hideFieldsErrors()
        }
    }

    /**
     * Because this is one-off but queued, a success that arrives while detached still shows the
     * dialog once after reattaching, not on every reattach.
     */
    override fun showPasswordChangedDialog() {
        ShowPasswordChangedDialogCommand().apply {
            viewCommands.beforeApply(this)
            if (hasNotView()) return
            for (view in views) view.showPasswordChangedDialog()
            viewCommands.afterApply(this)
        }
    }

    inner class ShowPasswordChangedDialogCommand : ViewCommand<ChangePasswordView>(
        "showPasswordChangedDialog", OneExecutionStateStrategy::class.java
    ) {

        override fun apply(view: ChangePasswordView) {
            view.showPasswordChangedDialog()
        }
    }

    /**
     * This is the only command with an argument. The flag is captured in the command so that a
     * replay repeats the same value.
     */
    override fun showBlockingProgress(show: Boolean) {
        ShowBlockingProgressCommand(show).apply {
            viewCommands.beforeApply(this)
            if (hasNotView()) return
            for (view in views) view.showBlockingProgress(show)
            viewCommands.afterApply(this)
        }
    }

    /**
     * The stored flag is passed unchanged on replay, so a call with false made while detached
     * replays as false and hides the progress.
     */
    inner class ShowBlockingProgressCommand(@JvmField val show: Boolean) : ViewCommand<ChangePasswordView>(
        "showBlockingProgress", OneExecutionStateStrategy::class.java
    ) {

        override fun apply(view: ChangePasswordView) {
            view.showBlockingProgress(show)
        }
    }

    /**
     * Under SkipStrategy, beforeApply stores nothing. With no view attached, the early return
     * drops the network error for good instead of showing it later.
     */
    override fun showNetworkConnectionError() {
        ShowNetworkConnectionErrorCommand().apply {
            viewCommands.beforeApply(this)
            if (hasNotView()) return
            for (view in views) view.showNetworkConnectionError()
            viewCommands.afterApply(this)
        }
    }

    inner class ShowNetworkConnectionErrorCommand : ViewCommand<ChangePasswordView>(
        "showNetworkConnectionError", SkipStrategy::class.java
    ) {

        override fun apply(view: ChangePasswordView) {
            view.showNetworkConnectionError()
        }
    }

    /**
     * This uses the same SkipStrategy behaviour, so an unknown error reported while no view is
     * attached is never shown.
     */
    override fun showUnknownError() {
        ShowUnknownErrorCommand().apply {
            viewCommands.beforeApply(this)
            if (hasNotView()) return
            for (view in views) view.showUnknownError()
            viewCommands.afterApply(this)
        }
    }

    inner class ShowUnknownErrorCommand : ViewCommand<ChangePasswordView>(
        "showUnknownError", SkipStrategy::class.java
    ) {

        override fun apply(view: ChangePasswordView) {
            view.showUnknownError()
        }
    }
}
