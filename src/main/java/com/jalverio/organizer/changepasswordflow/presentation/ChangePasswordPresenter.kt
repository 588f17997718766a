/*
 * Drives the change-password screen. A click launches a coroutine that clears old field errors,
 * shows blocking progress and calls the interactor. It then either hides progress and shows the
 * success dialog, or hides progress and routes the exception. Field exceptions become per-field
 * view errors, and any other exception goes to the shared default error handler. Both the success
 * dialog's OK button and back press leave the flow through the router.
 */
package com.jalverio.organizer.changepasswordflow.presentation

import com.jalverio.organizer.auth.domain.EmptyFieldsException
import com.jalverio.organizer.auth.domain.FieldName
import com.jalverio.organizer.auth.domain.FieldsException
import com.jalverio.organizer.auth.domain.InvalidFieldsException
import com.jalverio.organizer.changepasswordflow.domain.ChangePasswordInteractor
import com.jalverio.organizer.common.di.PerFlow
import com.jalverio.organizer.common.presentation.BasePresenter
import com.jalverio.organizer.common.presentation.DefaultErrorHandler

import javax.inject.Inject

import kotlin.coroutines.CoroutineContext

import kotlinx.coroutines.launch

import moxy.InjectViewState

import ru.terrakok.cicerone.Router

@PerFlow
@InjectViewState
class ChangePasswordPresenter @Inject constructor(
    foregroundContext: CoroutineContext,
    private val router: Router,
    private val changePasswordInteractor: ChangePasswordInteractor,
    private val defaultErrorHandler: DefaultErrorHandler
) : BasePresenter<ChangePasswordView>(foregroundContext) {

    fun onChangeClick(newPassword: String, newPasswordConfirmation: String) {
        launch {
            try {
                // Clearing first means errors from an earlier attempt never stay beside the result
                // of this one.
                viewState.hideFieldsErrors()
                viewState.showBlockingProgress(show = true)
                changePasswordInteractor.changePassword(newPassword, newPasswordConfirmation)
                // Progress is hidden here only after a normal return. The catch branch hides it on
                // failure, so both paths leave the screen unblocked.
                viewState.showBlockingProgress(show = false)
                viewState.showPasswordChangedDialog()
            } catch (exception: Exception) {
                viewState.showBlockingProgress(show = false)
                handleChangePasswordException(exception)
            }
        }
    }

    private fun handleChangePasswordException(exception: Exception) {
        // Only FieldsException subtypes are mapped to field errors. Everything else, including
        // network failures, is handed to the default handler along with this view state.
        if (exception is FieldsException) handleFieldsException(exception)
        else defaultErrorHandler.proceed(exception, viewState)
    }

    private fun handleFieldsException(fieldsException: FieldsException) {
        // This `when` has no else branch, so a FieldsException that is neither empty nor invalid
        // produces no view call.
        when (fieldsException) {

            is EmptyFieldsException -> handleEmptyFieldsException(fieldsException)

            is InvalidFieldsException -> handleInvalidFieldsException(fieldsException)
        }
    }

    private fun handleEmptyFieldsException(emptyFieldsException: EmptyFieldsException) {
        // Each listed field triggers its own error, so fields [PASSWORD, PASSWORD_CONFIRMATION]
        // show both messages. Fields other than these two are ignored.
        for (fieldName in emptyFieldsException.fields) {
            when (fieldName) {

                FieldName.PASSWORD -> viewState.showEmptyNewPasswordError()

                FieldName.PASSWORD_CONFIRMATION -> viewState.showEmptyNewPasswordConfirmationError()
                else -> {}
            }
        }
    }

    private fun handleInvalidFieldsException(invalidFieldsException: InvalidFieldsException) {
        // This works the same way as the empty-field loop, but shows the invalid-value messages
        // instead.
        for (fieldName in invalidFieldsException.fields) {
            when (fieldName) {

                FieldName.PASSWORD -> viewState.showInvalidPasswordError()

                FieldName.PASSWORD_CONFIRMATION -> viewState.showInvalidPasswordConfirmationError()
                else -> {}
            }
        }
    }

    /**
     * Closing the success dialog leaves the flow exactly as back press does.
     */
    fun onPasswordChangedDialogOkClick() {
        router.exit()
    }

    override fun onBackPressed() {
        router.exit()
    }
}
