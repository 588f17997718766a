/*
 * Runs the sign-up screen: it reads six input fields, trims them, strips the phone to digits and
 * passes them as one SignUpData to the presenter. The presenter then calls back the SignUpView
 * methods here to mark single fields, show toasts, toggle a blocking progress dialog or clear all
 * errors. onActivityCreated wires the listeners once. onStart pre-fills the form from any last
 * signed-in Google account each time the fragment starts. Every field has a HideErrorTextWatcher,
 * so a field's error is cleared as soon as its text changes.
 */
package com.jalverio.organizer.authflow.ui

import android.os.Bundle
import android.view.View
import android.widget.Toast
import com.jalverio.organizer.auth.domain.SignUpData
import com.jalverio.organizer.authflow.R
import com.jalverio.organizer.authflow.presentation.SignUpPresenter
import com.jalverio.organizer.authflow.presentation.SignUpView
import com.jalverio.organizer.common.clearEditTextFocus
import com.jalverio.organizer.common.trimmedString
import com.jalverio.organizer.common.hideError
import com.jalverio.organizer.common.hideKeyboard
import com.jalverio.organizer.common.showError
import com.jalverio.organizer.common.showProgressDialog
import com.jalverio.organizer.common.ui.BaseFragment
import com.jalverio.organizer.common.ui.HideErrorTextWatcher
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.redmadrobot.inputmask.MaskedTextChangedListener
import javax.inject.Inject
import kotlinx.android.synthetic.main.fragment_sign_up.*
import kotlinx.android.synthetic.main.fragment_sign_up.view.*
import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter

/**
 * Input mask for the phone field; any characters the mask adds are removed again by the digit
 * filter in onSignUpClick.
 */
private const val PHONE_MASK = "{+}[0000000000000000]"

class SignUpFragment : BaseFragment(), SignUpView {

    /**
     * Filled by injection and then handed to Moxy through providePresenter, so injection must
     * happen before Moxy asks for it, or reading the lateinit field throws.
     */
    @Inject
    @InjectPresenter
    lateinit var presenter: SignUpPresenter

    override val layoutRes = R.layout.fragment_sign_up

    @ProvidePresenter
    fun providePresenter(): SignUpPresenter = presenter

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        view!!.toolbar.setNavigationOnClickListener { presenter.onBackPressed() }
        view!!.signUpButton.setOnClickListener { onSignUpClick() }
        view!!.lastNameET.addTextChangedListener(HideErrorTextWatcher(lastNameTIL))
        view!!.firstNameET.addTextChangedListener(HideErrorTextWatcher(firstNameTIL))
        view!!.emailET.addTextChangedListener(HideErrorTextWatcher(emailTIL))
        view!!.phoneET.addTextChangedListener(HideErrorTextWatcher(phoneTIL))
        // The phone field has two watchers: one clears its error, the other reformats the typed
        // text to the mask.
        view!!.phoneET.addTextChangedListener(MaskedTextChangedListener(PHONE_MASK, view!!.phoneET))
        view!!.passwordET.addTextChangedListener(HideErrorTextWatcher(passwordTIL))
        view!!.confirmPasswordET.addTextChangedListener(HideErrorTextWatcher(confirmPasswordTIL))
        // Lets the keyboard action on the last field submit the form through the same path as the
        // button.
        view!!.confirmPasswordET.setOnEditorActionListener(OnActionDoneListener { onSignUpClick() })
    }

    override fun onStart() {
        super.onStart()

        // A signed-in Google account supplies the profile data and its id stands in for the password
        GoogleSignIn.getLastSignedInAccount(requireActivity())?.also {
            // Both hidden password fields get the same account id, so the confirmation always
            // matches the password.
            passwordTIL.visibility = View.GONE
            passwordET.setText(it.id)
            confirmPasswordTIL.visibility = View.GONE
            confirmPasswordET.setText(it.id)

            // Email is locked so it stays the account's address; because this runs on every start,
            // the names and email are written over again, which undoes user edits.
            emailTIL.isFocusable = false
            emailTIL.isEnabled = false
            emailET.setText(it.email)
            lastNameET.setText(it.familyName)
            firstNameET.setText(it.givenName)
        }
    }

    private fun onSignUpClick() {
        // Keyboard and focus are dropped before the values are read.
        hideKeyboard()
        clearEditTextFocus()

        val lastName = lastNameET.trimmedString
        val firstName = firstNameET.trimmedString
        val email = emailET.trimmedString
        val phone = phoneET.trimmedString
        // Keeps only digits, so a masked value such as "+7 999" becomes "7999".
        val phoneCleaned = phone.filter { it.isDigit() }
        val password = passwordET.trimmedString
        val passwordConfirmation = confirmPasswordET.trimmedString

        // No checks happen here; the presenter validates and answers through the show*Error
        // methods.
        presenter.onSignUpClick(SignUpData(lastName, firstName, email, phoneCleaned, password, passwordConfirmation))
    }

    override fun showEmptyFirstNameError() {
        firstNameTIL.showError(R.string.enter_first_name)
    }

    override fun showEmptyLastNameError() {
        lastNameTIL.showError(R.string.enter_last_name)
    }

    override fun showEmptyEmailError() {
        emailTIL.showError(R.string.enter_email)
    }

    override fun showEmptyPhoneError() {
        phoneTIL.showError(R.string.enter_phone)
    }

    override fun showEmptyPasswordError() {
        passwordTIL.showError(R.string.enter_password)
    }

    override fun showEmptyPasswordConfirmationError() {
        confirmPasswordTIL.showError(R.string.confirm_password)
    }

    override fun showInvalidEmailError() {
        emailTIL.showError(R.string.invalid_email)
    }

    override fun showInvalidFirstNameError() {
        firstNameTIL.showError(R.string.invalid_first_name)
    }

    override fun showInvalidLastNameError() {
        lastNameTIL.showError(R.string.invalid_last_name)
    }

    override fun showInvalidPhoneError() {
        phoneTIL.showError(R.string.invalid_phone)
    }

    override fun showInvalidPasswordError() {
        passwordTIL.showError(R.string.invalid_password)
    }

    override fun showInvalidPasswordConfirmationError() {
        confirmPasswordTIL.showError(R.string.passwords_do_not_match)
    }

    override fun showUserWithThisEmailExistsError() {
        emailTIL.showError(R.string.user_with_this_email_already_exists)
    }

    override fun showUserWithThisPhoneExistsError() {
        phoneTIL.showError(R.string.user_with_this_phone_already_exists)
    }

    override fun showAuthError() {
        Toast.makeText(requireContext(), "Ошибка авторизации", Toast.LENGTH_SHORT).show()
    }

    override fun showAuthErrorExist() {
        Toast.makeText(
            requireContext(),
            "Ошибка авторизации, такой пользователь уже существует",
            Toast.LENGTH_SHORT
        ).show()
    }

    /**
     * Clears the error on all six fields at once.
     */
    override fun hideFieldsErrors() {
        firstNameTIL.hideError()
        lastNameTIL.hideError()
        emailTIL.hideError()
        phoneTIL.hideError()
        passwordTIL.hideError()
        confirmPasswordTIL.hideError()
    }

    /**
     * The flag shows or hides the dialog, which uses the registration title.
     */
    override fun showBlockingProgress(show: Boolean) {
        showProgressDialog(show, R.string.registration)
    }

    /**
     * Back from the host and from the toolbar both go through the presenter.
     */
    override fun onBackPressed() {
        presenter.onBackPressed()
    }
}
