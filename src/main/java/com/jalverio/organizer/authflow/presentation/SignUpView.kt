/*
 * Declares what the sign-up screen can be told to do: show empty, invalid and already-taken field
 * errors, clear them, report auth errors and toggle a blocking progress indicator. Each call
 * reaches the screen through SignUpView$$State.
 */
package com.jalverio.organizer.authflow.presentation

import com.jalverio.organizer.common.presentation.BaseView
import moxy.viewstate.strategy.OneExecutionStateStrategy
import moxy.viewstate.strategy.StateStrategyType

/**
 * Sets the default strategy for the methods declared here, matching their commands in the state
 * class; the two BaseView error methods use SkipStrategy there instead.
 */
@StateStrategyType(OneExecutionStateStrategy::class)
interface SignUpView: BaseView {
    fun showEmptyFirstNameError()
    fun showEmptyLastNameError()
    fun showEmptyEmailError()
    fun showEmptyPhoneError()
    fun showEmptyPasswordError()
    fun showEmptyPasswordConfirmationError()
    fun showInvalidFirstNameError()
    fun showInvalidLastNameError()
    fun showInvalidPhoneError()
    fun showInvalidEmailError()
    fun showInvalidPasswordError()
    fun showInvalidPasswordConfirmationError()
    fun showUserWithThisEmailExistsError()
    fun showUserWithThisPhoneExistsError()
    fun hideFieldsErrors()
    fun showAuthError()
    fun showAuthErrorExist()
    /**
     * One method with a flag, rather than a show and hide pair, so a single command class covers
     * both states.
     */
    fun showBlockingProgress(show: Boolean)
}
