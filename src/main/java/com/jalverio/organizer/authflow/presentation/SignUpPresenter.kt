/*
 * Drives the sign-up screen. On submit it checks whether the email is taken, registers the user,
 * signs them in, and then closes the auth flow through the router. Each step runs in a coroutine
 * started by launch and reports progress and errors to the Moxy view state. Failures pass through
 * a chain of handlers that map domain exceptions to per-field or per-conflict view errors, with a
 * shared default handler as the fallback.
 */
package com.jalverio.organizer.authflow.presentation

import com.jalverio.organizer.auth.data.UserWithEmailExistsException
import com.jalverio.organizer.auth.data.UserWithPhoneExistsException
import com.jalverio.organizer.auth.domain.AuthInteractor
import com.jalverio.organizer.auth.domain.EmptyFieldsException
import com.jalverio.organizer.auth.domain.FieldName
import com.jalverio.organizer.auth.domain.FieldsException
import com.jalverio.organizer.auth.domain.InvalidFieldsException
import com.jalverio.organizer.auth.domain.SignUpData
import com.jalverio.organizer.common.di.PerFragment
import com.jalverio.organizer.common.presentation.BasePresenter
import com.jalverio.organizer.common.presentation.DefaultErrorHandler
import com.jalverio.organizer.common.presentation.FlowRouter
import com.jalverio.organizer.notifications.domain.FirebaseTokenSendUseCase
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import moxy.InjectViewState
import javax.inject.Inject
import kotlin.coroutines.CoroutineContext

@PerFragment
@InjectViewState
class SignUpPresenter @Inject constructor(
    foregroundContext: CoroutineContext,
    private val flowRouter: FlowRouter,
    private val authInteractor: AuthInteractor,
    private val firebaseTokenSendUseCase: FirebaseTokenSendUseCase,
    private val defaultErrorHandler: DefaultErrorHandler
) : BasePresenter<SignUpView>(foregroundContext) {

    /**
     * Clears stale field errors and blocks input before any network work. The Job is returned so
     * callers can cancel or await it.
     */
    fun onSignUpClick(signUpData: SignUpData): Job = launch {
        try {
            viewState.hideFieldsErrors()
            viewState.showBlockingProgress(true)
            // A true result means the email is already registered, so the flow stops here with the
            // existence error and progress released. Sign-in runs only after sign-up returns
            // without throwing.
            if (authInteractor.checkEmail(signUpData.email)) {
                viewState.showAuthErrorExist()
                viewState.showBlockingProgress(false)
                return@launch
            } else {
                System.out.println("a")
                authInteractor.signUp(signUpData)
                authInteractor.signIn(signUpData.email, signUpData.password)
            }
            viewState.showBlockingProgress(false)
            flowRouter.finishFlow()
        } catch (e: Exception) {
            // Any failure, including one from checkEmail, unblocks the screen and shows the
            // generic auth error before the specific handlers add field or conflict errors.
            viewState.showBlockingProgress(false)
            viewState.showAuthError()
            handleSignUpException(e)
        }
    }

    /**
     * Field validation errors and duplicate email or phone each get a dedicated view message.
     * Every other exception goes to the shared default handler.
     */
    private fun handleSignUpException(exception: Exception) {
        when (exception) {
            is FieldsException -> handleFieldsException(exception)
            is UserWithEmailExistsException -> viewState.showUserWithThisEmailExistsError()
            is UserWithPhoneExistsException -> viewState.showUserWithThisPhoneExistsError()
            else -> defaultErrorHandler.proceed(exception, viewState)
        }
    }

    /**
     * FieldsException subtypes other than the two matched here produce no extra view output.
     */
    private fun handleFieldsException(fieldsException: FieldsException) {
        when (fieldsException) {
            is EmptyFieldsException -> handleEmptyFieldsException(fieldsException)
            is InvalidFieldsException -> handleInvalidFieldsException(fieldsException)
        }
    }

    private fun handleEmptyFieldsException(emptyFieldsException: EmptyFieldsException) {
        // Each reported field shows its own message, so fields [EMAIL, PASSWORD] produce two
        // errors. Field names not listed are ignored.
        emptyFieldsException.fields.forEach { fieldName ->
            when (fieldName) {
                FieldName.FIRST_NAME -> viewState.showEmptyFirstNameError()
                FieldName.LAST_NAME -> viewState.showEmptyLastNameError()
                FieldName.EMAIL -> viewState.showEmptyEmailError()
                FieldName.PHONE -> viewState.showEmptyPhoneError()
                FieldName.PASSWORD -> viewState.showEmptyPasswordError()
                FieldName.PASSWORD_CONFIRMATION -> viewState.showEmptyPasswordConfirmationError()
                else -> Unit
            }
        }
    }

    private fun handleInvalidFieldsException(invalidFieldsException: InvalidFieldsException) {
        // Mirrors the empty-field mapping with invalid-value messages, and unlisted field names
        // are skipped.
        invalidFieldsException.fields.forEach { fieldName ->
            when (fieldName) {
                FieldName.EMAIL -> viewState.showInvalidEmailError()
                FieldName.FIRST_NAME -> viewState.showInvalidFirstNameError()
                FieldName.LAST_NAME -> viewState.showInvalidLastNameError()
                FieldName.PHONE -> viewState.showInvalidPhoneError()
                FieldName.PASSWORD -> viewState.showInvalidPasswordError()
                FieldName.PASSWORD_CONFIRMATION -> viewState.showInvalidPasswordConfirmationError()
                else -> {}
            }
        }
    }

    /**
     * Back navigation is delegated to the flow router's exit.
     */
    override fun onBackPressed() {
        flowRouter.exit()
    }
}
