/*
 * Declares the commands the change-password presenter sends to its screen: per-field empty or
 * invalid errors, clearing them, blocking progress and the success dialog. The interface-level
 * annotation gives every method OneExecutionStateStrategy.
 */
package com.jalverio.organizer.changepasswordflow.presentation

import com.jalverio.organizer.common.presentation.BaseView

import moxy.viewstate.strategy.OneExecutionStateStrategy
import moxy.viewstate.strategy.StateStrategyType

@StateStrategyType(value = OneExecutionStateStrategy::class)
interface ChangePasswordView : BaseView {

    fun showEmptyNewPasswordError()

    fun showEmptyNewPasswordConfirmationError()

    fun showInvalidPasswordError()

    fun showInvalidPasswordConfirmationError()

    fun hideFieldsErrors()

    fun showPasswordChangedDialog()

    fun showBlockingProgress(show: Boolean)
}
