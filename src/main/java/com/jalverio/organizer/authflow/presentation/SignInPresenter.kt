/*
 * Presenter behind the sign-in screen: each user action launches a coroutine in the BasePresenter
 * scope, calls AuthInteractor, and drives SignInView through viewState. Google sign-in first
 * checks whether the email exists, then either signs in or routes to sign-up. Password reset runs
 * in two steps: request a code by email, then submit the code with a new password. Failures are
 * mapped to specific view errors, and anything unmatched goes to DefaultErrorHandler. onCreate
 * must run for reset codes from the broadcast channel to reach the view.
 */
package com.jalverio.organizer.authflow.presentation

import android.util.Log

import com.jalverio.organizer.auth.data.InvalidCredentialsException
import com.jalverio.organizer.auth.data.InvalidResultException
import com.jalverio.organizer.auth.domain.AuthInteractor
import com.jalverio.organizer.auth.domain.EmptyFieldsException
import com.jalverio.organizer.auth.domain.FieldName
import com.jalverio.organizer.auth.domain.FieldsException
import com.jalverio.organizer.auth.domain.InvalidFieldsException
import com.jalverio.organizer.authflow.ui.AuthFlowScreens
import com.jalverio.organizer.common.BroadCasts
import com.jalverio.organizer.common.di.PerFragment
import com.jalverio.organizer.common.presentation.BasePresenter
import com.jalverio.organizer.common.presentation.DefaultErrorHandler
import com.jalverio.organizer.common.presentation.FlowRouter
import com.jalverio.organizer.notifications.domain.FirebaseTokenSendUseCase

import javax.inject.Inject

import kotlin.coroutines.CoroutineContext

import kotlinx.coroutines.channels.consumeEach
import kotlinx.coroutines.launch

import moxy.InjectViewState

@PerFragment
@InjectViewState
class SignInPresenter @Inject constructor(
    foregroundContext: CoroutineContext,
    private val flowRouter: FlowRouter,
    private val authInteractor: AuthInteractor,
    private val firebaseTokenSendUseCase: FirebaseTokenSendUseCase,
    private val defaultErrorHandler: DefaultErrorHandler
) : BasePresenter<SignInView>(foregroundContext) {


    //region Lifecycle
    fun onCreate() {
        // This coroutine stays subscribed for as long as the presenter scope lives, forwarding
        // every reset code posted to authPwdResetCode to the view.
        launch {
            BroadCasts.authPwdResetCode.openSubscription().consumeEach { code ->
                viewState.onPwdCodeProvided(code)
            }
        }
    }
    //endregion

    //region User action handling
    fun onSignInClick(email: String, password: String) = launch {
        // Old field errors are cleared before each attempt, and progress is turned off on both the
        // success and failure paths, so the view is not left blocked.
        try {
            viewState.hideFieldsErrors()
            viewState.showBlockingProgress(true)
            authInteractor.signIn(email, password)
            viewState.showBlockingProgress(false)
            flowRouter.finishFlow()
        } catch (e: Exception) {
            viewState.showBlockingProgress(false)
            handleSignInException(e)
        }

    }

    /**
     * serviceId is passed to signIn in the password position.
     */
    fun onGoogleSignInClick(email: String, serviceId: String) {
        launch {
            try {
                viewState.hideFieldsErrors()
                viewState.showBlockingProgress(true)

                // The result of checkEmail decides the branch: an existing email signs in, and an
                // unknown one opens the sign-up screen without any sign-in call.
                val emailExists = authInteractor.checkEmail(email)
                Log.d("Auth/SignUP", "email not exists: $emailExists")
                if (emailExists) {
                    authInteractor.signIn(email, serviceId)
                    viewState.showBlockingProgress(false)
                    flowRouter.finishFlow()
                } else{
                    onSignUpClick()
                    viewState.showBlockingProgress(false)
                }
            } catch (e: Exception) {
                viewState.showBlockingProgress(false)
                handleSignInGoogleException(e)

            }
        }
    }

    /**
     * Step one of the reset. An empty email is rejected locally, and no coroutine is started for
     * it.
     */
    fun resetPwdCheckMail(email: String) {
        if (email.isEmpty()) {
            viewState.showEmptyEmailError()
        } else {
            launch {
                try {
                    viewState.hideFieldsErrors()
                    viewState.showBlockingProgress(true)
                    // A reset request is sent only for an email the backend reports as existing.
                    // The view then switches to the step-two layout.
                    val emailExists = authInteractor.checkEmail(email)
                    if (emailExists) {
                        authInteractor.requestPwdReset(email)
                        viewState.showPwdResetStep2Lay()
                        viewState.showBlockingProgress(false)
                    } else {
                        viewState.showBlockingProgress(false)
                        viewState.showEmailNotExists()
                    }
                } catch (e: Exception) {
                    viewState.showBlockingProgress(false)
                    defaultErrorHandler.proceed(e, viewState)
                }
            }
        }
    }

    /**
     * Checks run in order. With code "" and pwd "a", only the empty-code error is shown, and the
     * password check is skipped.
     */
    fun resetPwdUpdatePassword(code: String, pwd: String, pwdConfirm: String) {
        if (code.isEmpty()) {
            viewState.showEmptyCodeError()
        } else if (pwd.isEmpty() || pwd != pwdConfirm) {
            viewState.showPwdMatchError()
        } else {
            launch {
                try {
                    viewState.hideFieldsErrors()
                    viewState.showBlockingProgress(true)
                    // A false result is shown as a wrong code rather than as a general error.
                    val success = authInteractor.requestPwdUpdate(code, pwd)
                    if (success) {
                        viewState.pwdResetBackToStart()
                    }else{
                        viewState.pwdResetWrongCodeError()
                    }
                } catch (e:InvalidResultException){
                    try {
                        val errorsArray =e.body.getJSONArray("message").getJSONObject(0).getJSONArray("messages")
                        val error = errorsArray.getJSONObject(0)
                        val id = error.getString("id")
                        if (id == "Auth.form.error.code.provide") {
                            viewState.pwdResetWrongCodeError()
                        } else {
                            val errorMsg = error.getString("message")
                            viewState.pwdResetShowError(errorMsg)
                        }
                    } catch (parseError: Exception) {
                        defaultErrorHandler.proceed(e, viewState)
                    }
                } catch (e: Exception) {
                    defaultErrorHandler.proceed(e, viewState)
                }
                // Unlike the other actions, progress is hidden once here, after every catch
                // branch.
                viewState.showBlockingProgress(false)
            }
        }
    }
    //endregion


    //region Error handling
    private fun handleSignInException(exception: Exception) {

        // Field validation errors and bad credentials get dedicated messages. Every other
        // exception goes to the shared handler.
        when (exception) {
            is FieldsException -> handleFieldsException(exception)
            is InvalidCredentialsException -> viewState.showInvalidEmailOrPasswordError()
            else -> defaultErrorHandler.proceed(exception, viewState)

        }
    }

    /**
     * For Google sign-in, invalid credentials lead to the sign-up screen instead of an error. An
     * IllegalStateException is shown as a toast.
     */
    private fun handleSignInGoogleException(exception: Exception) {
        when (exception) {
            is FieldsException -> handleFieldsException(exception)
            is InvalidCredentialsException -> {
                onSignUpClick()
            }
            is IllegalStateException -> {
                viewState.showInvalidEmailOrPasswordToastError()
            }
            else -> defaultErrorHandler.proceed(exception, viewState)

        }
    }

    /**
     * Only the two subtypes listed here cause a view call. Any other FieldsException is dropped
     * silently.
     */
    private fun handleFieldsException(fieldsException: FieldsException) {
        when (fieldsException) {
            is EmptyFieldsException -> handleEmptyFieldsException(fieldsException)
            is InvalidFieldsException -> handleInvalidFieldsException(fieldsException)
        }
    }

    private fun handleInvalidFieldsException(invalidFieldsException: InvalidFieldsException) {
        // Only EMAIL has an invalid-field message, so invalid entries for other fields produce
        // nothing.
        for (field in invalidFieldsException.fields) {
            when (field) {
                FieldName.EMAIL -> viewState.showInvalidEmailError()
                else -> {}
            }
        }
    }

    private fun handleEmptyFieldsException(emptyFieldsException: EmptyFieldsException) {
        // Each empty field gets its own error. For example, fields [EMAIL, PASSWORD] show both the
        // empty-email and empty-password errors.
        for (field in emptyFieldsException.fields) {
            when (field) {
                FieldName.EMAIL -> viewState.showEmptyEmailError()
                FieldName.PASSWORD -> viewState.showEmptyPasswordError()
                else -> {}
            }
        }
    }
    //endregion

    fun onSignUpClick() {
        // This is also called internally as the fallback from Google sign-in.
        flowRouter.navigateTo(AuthFlowScreens.SignUp)
    }

    override fun onBackPressed() {
        // Back exits through the flow router rather than being handled by the view.
        flowRouter.exit()
    }
}
