/*
 * Shows the sign-in and password-reset screen and forwards every tap and typed value to
 * SignInPresenter, which answers through the SignInView methods below. The two parts, sign-in and
 * reset, are never shown together: showResetLayout switches between them, and a reset code from
 * the arguments opens the reset part at once. Each input field gets a HideErrorTextWatcher bound
 * to its own TextInputLayout. The Google button is set up again on every start from the account
 * last signed in on the device.
 */
package com.jalverio.organizer.authflow.ui

import android.os.Bundle
import android.widget.Toast
import androidx.core.os.bundleOf
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.jalverio.organizer.authflow.R
import com.jalverio.organizer.authflow.presentation.SignInPresenter
import com.jalverio.organizer.authflow.presentation.SignInView
import com.jalverio.organizer.common.clearEditTextFocus
import com.jalverio.organizer.common.hideError
import com.jalverio.organizer.common.hideKeyboard
import com.jalverio.organizer.common.showError
import com.jalverio.organizer.common.showProgressDialog
import com.jalverio.organizer.common.trimmedString
import com.jalverio.organizer.common.ui.BaseFragment
import com.jalverio.organizer.common.ui.HideErrorTextWatcher
import com.jalverio.organizer.common.visible
import javax.inject.Inject
import kotlinx.android.synthetic.main.fragment_sign_in.*
import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter

/**
 * Bundle key for the reset code; create writes it and onActivityCreated reads it.
 */
private const val ARG_PWD_RESET_CODE = "pwd_reset_code"

/**
 * Sign in with email and password; the second part of the screen sets a new password with the
 * code of a reset link.
 */
class SignInFragment : BaseFragment(), SignInView {

    companion object {
        /**
         * The key is written even when the code is null, and a null there reads back as no code.
         */
        fun create(pwdResetCode: String?) = SignInFragment().apply {
            arguments = bundleOf(ARG_PWD_RESET_CODE to pwdResetCode)
        }
    }

    @Inject
    @InjectPresenter
    lateinit var presenter: SignInPresenter

    override val layoutRes = R.layout.fragment_sign_in

    /**
     * Moxy takes the presenter from here, so it keeps the injected instance instead of building
     * its own.
     */
    @ProvidePresenter
    fun providePresenter(): SignInPresenter = presenter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Only on first creation; after a recreation presenter.onCreate is skipped.
        if (savedInstanceState == null) presenter.onCreate()
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        toolbar.setNavigationOnClickListener { presenter.onBackPressed() }
        emailET.addTextChangedListener(HideErrorTextWatcher(emailTIL))
        passwordET.addTextChangedListener(HideErrorTextWatcher(passwordTIL))
        codeET.addTextChangedListener(HideErrorTextWatcher(codeTIL))
        newPasswordET.addTextChangedListener(HideErrorTextWatcher(newPasswordTIL))
        newPasswordConfirmET.addTextChangedListener(HideErrorTextWatcher(newPasswordConfirmTIL))
        // The Done key on the password keyboard acts like the sign-in button.
        passwordET.setOnEditorActionListener(OnActionDoneListener { onSignInClick() })
        signInButton.setOnClickListener { onSignInClick() }
        signUpButton.setOnClickListener { presenter.onSignUpClick() }
        forgotPasswordButton.setOnClickListener {
            hideKeyboard()
            // The reset starts from the email typed in the sign-in part.
            presenter.resetPwdCheckMail(emailET.trimmedString)
        }
        resetPasswordButton.setOnClickListener {
            hideKeyboard()
            clearEditTextFocus()
            presenter.resetPwdUpdatePassword(
                codeET.trimmedString,
                newPasswordET.trimmedString,
                newPasswordConfirmET.trimmedString
            )
        }
        // Only on first creation, so a recreated screen does not put the link's code into the
        // field again.
        if (savedInstanceState == null) {
            arguments?.getString(ARG_PWD_RESET_CODE)?.let { onPwdCodeProvided(it) }
        }
    }

    override fun onStart() {
        super.onStart()
        // Only a Google account already signed in on the device offers the Google sign-in
        val account = GoogleSignIn.getLastSignedInAccount(requireActivity())
        googleSignInButton.visible(account != null)
        // The click uses the account read at this start; a null email or id is sent as an empty
        // string.
        googleSignInButton.setOnClickListener {
            if (account != null) presenter.onGoogleSignInClick(account.email ?: "", account.id ?: "")
        }
    }

    private fun onSignInClick() {
        hideKeyboard()
        clearEditTextFocus()
        presenter.onSignInClick(emailET.trimmedString, passwordET.trimmedString)
    }

    private fun showResetLayout(show: Boolean) {
        signInLayout.visible(!show)
        resetLayout.visible(show)
    }

    override fun showEmptyEmailError() {
        emailTIL.showError(R.string.enter_email)
    }

    override fun showEmptyPasswordError() {
        passwordTIL.showError(R.string.enter_password)
    }

    override fun showInvalidEmailError() {
        emailTIL.showError(R.string.invalid_email)
    }

    override fun showEmptyCodeError() {
        codeTIL.showError(R.string.enter_code)
    }

    override fun showPwdMatchError() {
        newPasswordConfirmTIL.showError(R.string.passwords_do_not_match)
    }

    /**
     * After a successful change, the screen goes back to the sign-in part with the three reset
     * fields emptied, so a later reset starts blank.
     */
    override fun pwdResetBackToStart() {
        showResetLayout(false)
        codeET.text = null
        newPasswordET.text = null
        newPasswordConfirmET.text = null
        Toast.makeText(requireContext(), R.string.password_successfully_changed, Toast.LENGTH_SHORT).show()
    }

    override fun pwdResetWrongCodeError() {
        codeTIL.showError(R.string.invalid_code)
    }

    override fun pwdResetShowError(msg: String) {
        Toast.makeText(requireContext(), msg, Toast.LENGTH_SHORT).show()
    }

    override fun showEmailNotExists() {
        emailTIL.showError(R.string.user_with_this_email_does_not_exist)
    }

    override fun showPwdResetStep2Lay() {
        showResetLayout(true)
    }

    override fun showInvalidEmailOrPasswordError() {
        passwordTIL.showError(R.string.invalid_email_or_password)
    }

    override fun showInvalidEmailOrPasswordToastError() {
        Toast.makeText(requireContext(), R.string.invalid_email_or_password, Toast.LENGTH_SHORT).show()
    }

    /**
     * Clears the errors of all five fields, in both parts.
     */
    override fun hideFieldsErrors() {
        emailTIL.hideError()
        passwordTIL.hideError()
        codeTIL.hideError()
        newPasswordTIL.hideError()
        newPasswordConfirmTIL.hideError()
    }

    override fun showBlockingProgress(show: Boolean) {
        showProgressDialog(show, R.string.authorization)
    }

    /**
     * Opens the reset part and fills the code field; onActivityCreated also calls it for a code
     * from a link.
     */
    override fun onPwdCodeProvided(code: String) {
        showResetLayout(true)
        codeET.setText(code)
    }

    /**
     * The back key goes to the presenter, like the toolbar's navigation button.
     */
    override fun onBackPressed() {
        presenter.onBackPressed()
    }
}
