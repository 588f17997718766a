/*
 * Declares the commands a presenter can send to the sign-in screen: field validation errors, the
 * password reset steps, blocking progress and a supplied reset code, plus whatever BaseView adds.
 */
package com.jalverio.organizer.authflow.presentation

import com.jalverio.organizer.common.presentation.BaseView
import moxy.viewstate.strategy.OneExecutionStateStrategy
import moxy.viewstate.strategy.StateStrategyType

/**
 * Gives every method declared here Moxy's one-time replay to a view that attaches later.
 */
@StateStrategyType(OneExecutionStateStrategy::class)
interface SignInView : BaseView {
    fun showEmptyEmailError()

    fun showEmptyPasswordError()

    fun showInvalidEmailError()

    fun showEmptyCodeError()

    fun showPwdMatchError()

    // Password reset
    fun pwdResetBackToStart()

    fun pwdResetWrongCodeError()

    fun pwdResetShowError(msg: String)

    fun showEmailNotExists()

    fun showPwdResetStep2Lay()

    fun showInvalidEmailOrPasswordError()

    fun showInvalidEmailOrPasswordToastError()

    fun hideFieldsErrors()

    fun showBlockingProgress(show: Boolean)

    fun onPwdCodeProvided(code: String)
}
