/*
 * Passes each SignUpView call from the presenter to the attached views and records it in a command
 * queue, so a view that attaches later can catch up. Every override wraps its call in a
 * ViewCommand and hands it to viewCommands.beforeApply. It then forwards the call to each attached
 * view and finally calls afterApply. That order matters because the strategy named in each
 * command's constructor decides what beforeApply keeps and what afterApply drops. Most commands
 * use OneExecutionStateStrategy, so they run once, either now or on the next attach; the network
 * and unknown error commands use SkipStrategy and are lost if no view is attached.
 */
package com.jalverio.organizer.authflow.presentation

import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.OneExecutionStateStrategy
import moxy.viewstate.strategy.SkipStrategy

// Moxy locates the view state by the "$$State" class name suffix
class `SignUpView$$State`: MvpViewState<SignUpView>(), SignUpView {

    /**
     * The command is queued before any view is touched, so the call is remembered even when no
     * view is attached at that moment.
     */
    override fun showEmptyFirstNameError() {
        val command = ShowEmptyFirstNameErrorCommand()
        viewCommands.beforeApply(command)

        // With no attached view the method returns before afterApply, so the one-execution command
        // stays in the queue. When a view attaches, Moxy replays it and then removes it, so an
        // error raised while the screen is detached still appears once.
        if (hasNotView()) return
        // views may hold more than one attached instance, and each gets the same call directly
        // rather than through the command object.
        views.forEach {
            it.showEmptyFirstNameError()
        }
        // OneExecutionStateStrategy drops the command here, so a view that attaches afterwards
        // does not see this error a second time.
        viewCommands.afterApply(command)
    }

    override fun showEmptyLastNameError() {
        val command = ShowEmptyLastNameErrorCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) return
        views.forEach {
            it.showEmptyLastNameError()
        }
        viewCommands.afterApply(command)
    }

    override fun showEmptyEmailError() {
        val command = ShowEmptyEmailErrorCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) return
        views.forEach {
            it.showEmptyEmailError()
        }
        viewCommands.afterApply(command)
    }

    override fun showEmptyPhoneError() {
        val command = ShowEmptyPhoneErrorCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) return
        views.forEach {
            it.showEmptyPhoneError()
        }
        viewCommands.afterApply(command)
    }

    override fun showEmptyPasswordError() {
        val command = ShowEmptyPasswordErrorCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) return
        views.forEach {
            it.showEmptyPasswordError()
        }
        viewCommands.afterApply(command)
    }

    override fun showEmptyPasswordConfirmationError() {
        val command = ShowEmptyPasswordConfirmationErrorCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) return
        views.forEach {
            it.showEmptyPasswordConfirmationError()
        }
        viewCommands.afterApply(command)
    }

    override fun showInvalidEmailError() {
        val command = ShowInvalidEmailErrorCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) return
        views.forEach {
            it.showInvalidEmailError()
        }
        viewCommands.afterApply(command)
    }

    override fun showInvalidFirstNameError() {
        val command = ShowInvalidFirstNameErrorCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) return
        views.forEach {
            it.showInvalidFirstNameError()
        }
        viewCommands.afterApply(command)
    }

    override fun showInvalidLastNameError() {
        val command = ShowInvalidLastNameErrorCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) return
        views.forEach {
            it.showInvalidLastNameError()
        }
        viewCommands.afterApply(command)
    }

    override fun showInvalidPhoneError() {
        val command = ShowInvalidPhoneErrorCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) return
        views.forEach {
            it.showInvalidPhoneError()
        }
        viewCommands.afterApply(command)
    }

    override fun showInvalidPasswordError() {
        val command = ShowInvalidPasswordErrorCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) return
        views.forEach {
            it.showInvalidPasswordError()
        }
        viewCommands.afterApply(command)
    }

    override fun showInvalidPasswordConfirmationError() {
        val command = ShowInvalidPasswordConfirmationErrorCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) return
        views.forEach {
            it.showInvalidPasswordConfirmationError()
        }
        viewCommands.afterApply(command)
    }

    override fun showUserWithThisEmailExistsError() {
        val command = ShowUserWithThisEmailExistsErrorCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) return
        views.forEach {
            it.showUserWithThisEmailExistsError()
        }
        viewCommands.afterApply(command)
    }

    override fun showUserWithThisPhoneExistsError() {
        val command = ShowUserWithThisPhoneExistsErrorCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) return
        views.forEach {
            it.showUserWithThisPhoneExistsError()
        }
        viewCommands.afterApply(command)
    }

    /**
     * Queued like the error commands, so a view attaching later also gets this reset once. If
     * error commands are still waiting, the queue keeps them all in call order and replays them in
     * that order, so an earlier error followed by this reset ends with the fields cleared.
     */
    override fun hideFieldsErrors() {
        val command = HideFieldsErrorsCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) return
        views.forEach {
            it.hideFieldsErrors()
        }
        viewCommands.afterApply(command)
    }

    /**
     * This command and the one in showAuthErrorExist have separate tags and classes, so both can
     * sit in the queue at the same time.
     */
    override fun showAuthError() {
        val command = ShowAuthErrorCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) return
        views.forEach {
            it.showAuthError()
        }
        viewCommands.afterApply(command)
    }

    override fun showAuthErrorExist() {
        val command = ShowAuthErrorExistCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) return
        views.forEach {
            it.showAuthErrorExist()
        }
        viewCommands.afterApply(command)
    }

    /**
     * The flag is stored in the command, so a replay after attach passes the same value. A true
     * and a later false sent while detached are both queued and replayed in that order, ending
     * with the last value given.
     */
    override fun showBlockingProgress(show: Boolean) {
        val command = ShowBlockingProgressCommand(show)
        viewCommands.beforeApply(command)

        if (hasNotView()) return
        views.forEach {
            it.showBlockingProgress(show)
        }
        viewCommands.afterApply(command)
    }

    /**
     * Built with SkipStrategy, so beforeApply and afterApply leave the queue unchanged; with no
     * attached view this call is simply lost rather than shown later.
     */
    override fun showNetworkConnectionError() {
        val command = ShowNetworkConnectionErrorCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) return
        views.forEach {
            it.showNetworkConnectionError()
        }
        viewCommands.afterApply(command)
    }

    /**
     * Follows the same skip behaviour as showNetworkConnectionError; neither method is declared in
     * SignUpView, so both come from BaseView.
     */
    override fun showUnknownError() {
        val command = ShowUnknownErrorCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) return
        views.forEach {
            it.showUnknownError()
        }
        viewCommands.afterApply(command)
    }

    /**
     * Each command names its target method by tag and its strategy by class; apply is what Moxy
     * calls when it replays the queued command onto a newly attached view.
     */
    inner class ShowEmptyFirstNameErrorCommand : ViewCommand<SignUpView>(
        "showEmptyFirstNameError",
        OneExecutionStateStrategy::class.java
    ) {
        override fun apply(view: SignUpView) {
            view.showEmptyFirstNameError()
        }
    }

    inner class ShowEmptyLastNameErrorCommand : ViewCommand<SignUpView>(
        "showEmptyLastNameError",
        OneExecutionStateStrategy::class.java
    ) {
        override fun apply(view: SignUpView) {
            view.showEmptyLastNameError()
        }
    }

    inner class ShowEmptyEmailErrorCommand : ViewCommand<SignUpView>(
        "showEmptyEmailError",
        OneExecutionStateStrategy::class.java
    ) {
        override fun apply(view: SignUpView) {
            view.showEmptyEmailError()
        }
    }

    inner class ShowEmptyPhoneErrorCommand : ViewCommand<SignUpView>(
        "showEmptyPhoneError",
        OneExecutionStateStrategy::class.java
    ) {
        override fun apply(view: SignUpView) {
            view.showEmptyPhoneError()
        }
    }

    inner class ShowEmptyPasswordErrorCommand : ViewCommand<SignUpView>(
        "showEmptyPasswordError",
        OneExecutionStateStrategy::class.java
    ) {
        override fun apply(view: SignUpView) {
            view.showEmptyPasswordError()
        }
    }

    inner class ShowEmptyPasswordConfirmationErrorCommand : ViewCommand<SignUpView>(
        "showEmptyPasswordConfirmationError",
        OneExecutionStateStrategy::class.java
    ) {
        override fun apply(view: SignUpView) {
            view.showEmptyPasswordConfirmationError()
        }
    }

    inner class ShowInvalidEmailErrorCommand : ViewCommand<SignUpView>(
        "showInvalidEmailError",
        OneExecutionStateStrategy::class.java
    ) {
        override fun apply(view: SignUpView) {
            view.showInvalidEmailError()
        }
    }

    inner class ShowInvalidFirstNameErrorCommand : ViewCommand<SignUpView>(
        "showInvalidFirstNameError",
        OneExecutionStateStrategy::class.java
    ) {
        override fun apply(view: SignUpView) {
            view.showInvalidFirstNameError()
        }
    }

    inner class ShowInvalidLastNameErrorCommand : ViewCommand<SignUpView>(
        "showInvalidLastNameError",
        OneExecutionStateStrategy::class.java
    ) {
        override fun apply(view: SignUpView) {
            view.showInvalidLastNameError()
        }
    }

    inner class ShowInvalidPhoneErrorCommand : ViewCommand<SignUpView>(
        "showInvalidPhoneError",
        OneExecutionStateStrategy::class.java
    ) {
        override fun apply(view: SignUpView) {
            view.showInvalidPhoneError()
        }
    }

    inner class ShowInvalidPasswordErrorCommand : ViewCommand<SignUpView>(
        "showInvalidPasswordError",
        OneExecutionStateStrategy::class.java
    ) {
        override fun apply(view: SignUpView) {
            view.showInvalidPasswordError()
        }
    }

    inner class ShowInvalidPasswordConfirmationErrorCommand : ViewCommand<SignUpView>(
        "showInvalidPasswordConfirmationError",
        OneExecutionStateStrategy::class.java
    ) {
        override fun apply(view: SignUpView) {
            view.showInvalidPasswordConfirmationError()
        }
    }

    inner class ShowUserWithThisEmailExistsErrorCommand : ViewCommand<SignUpView>(
        "showUserWithThisEmailExistsError",
        OneExecutionStateStrategy::class.java
    ) {
        override fun apply(view: SignUpView) {
            view.showUserWithThisEmailExistsError()
        }
    }

    inner class ShowUserWithThisPhoneExistsErrorCommand : ViewCommand<SignUpView>(
        "showUserWithThisPhoneExistsError",
        OneExecutionStateStrategy::class.java
    ) {
        override fun apply(view: SignUpView) {
            view.showUserWithThisPhoneExistsError()
        }
    }

    inner class HideFieldsErrorsCommand : ViewCommand<SignUpView>(
        "hideFieldsErrors",
        OneExecutionStateStrategy::class.java
    ) {
        override fun apply(view: SignUpView) {
            view.hideFieldsErrors()
        }
    }

    inner class ShowAuthErrorCommand : ViewCommand<SignUpView>(
        "showAuthError",
        OneExecutionStateStrategy::class.java
    ) {
        override fun apply(view: SignUpView) {
            view.showAuthError()
        }
    }

    inner class ShowAuthErrorExistCommand : ViewCommand<SignUpView>(
        "showAuthErrorExist",
        OneExecutionStateStrategy::class.java
    ) {
        override fun apply(view: SignUpView) {
            view.showAuthErrorExist()
        }
    }

    /**
     * Only this command carries state: show is fixed at construction, and apply reuses it on
     * replay.
     */
    inner class ShowBlockingProgressCommand(val show: Boolean) : ViewCommand<SignUpView>(
        "showBlockingProgress",
        OneExecutionStateStrategy::class.java
    ) {
        override fun apply(view: SignUpView) {
            view.showBlockingProgress(show)
        }
    }

    /**
     * SkipStrategy here differs from the OneExecutionStateStrategy set on SignUpView, so this
     * error is never queued for a view that attaches later.
     */
    inner class ShowNetworkConnectionErrorCommand : ViewCommand<SignUpView>(
        "showNetworkConnectionError",
        SkipStrategy::class.java
    ) {
        override fun apply(view: SignUpView) {
            view.showNetworkConnectionError()
        }
    }

    /**
     * Uses SkipStrategy like the network error command; because the command is never kept in the
     * queue, a view attaching after the call does not receive it.
     */
    inner class ShowUnknownErrorCommand : ViewCommand<SignUpView>(
        "showUnknownError",
        SkipStrategy::class.java
    ) {
        override fun apply(view: SignUpView) {
            view.showUnknownError()
        }
    }

}
