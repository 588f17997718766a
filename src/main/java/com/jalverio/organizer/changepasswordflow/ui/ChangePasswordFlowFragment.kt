/*
 * Runs the change-password screen as a Moxy view. onActivityCreated wires the toolbar, the text
 * watchers and the change button, and sends the trimmed inputs to the injected presenter. The
 * presenter answers through the view methods: field errors, a blocking progress dialog and a
 * success dialog. The success dialog's OK click and back presses go back to the presenter, so all
 * navigation decisions stay there.
 */
package com.jalverio.organizer.changepasswordflow.ui

import android.os.Bundle
import androidx.appcompat.widget.Toolbar
import com.jalverio.organizer.changepasswordflow.R
import com.jalverio.organizer.changepasswordflow.presentation.ChangePasswordPresenter
import com.jalverio.organizer.changepasswordflow.presentation.ChangePasswordView
import com.jalverio.organizer.common.clearEditTextFocus
import com.jalverio.organizer.common.trimmedString
import com.jalverio.organizer.common.hideError
import com.jalverio.organizer.common.hideKeyboard
import com.jalverio.organizer.common.showError
import com.jalverio.organizer.common.showProgressDialog
import com.jalverio.organizer.common.ui.AlertDialogFragment
import com.jalverio.organizer.common.ui.BaseFragment
import com.jalverio.organizer.common.ui.HideErrorTextWatcher
import com.google.android.material.button.MaterialButton
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import javax.inject.Inject
import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter

class ChangePasswordFlowFragment : BaseFragment(), ChangePasswordView, AlertDialogFragment.OnClickListener {

	override val layoutRes = R.layout.fragment_change_password

	/**
	 * Dagger injects the presenter, and providePresenter hands that same instance to Moxy so Moxy
	 * does not build its own. If Moxy reads the lateinit before injection, it throws.
	 */
	@Inject @InjectPresenter
	lateinit var presenter: ChangePasswordPresenter

	@ProvidePresenter
	fun providePresenter() = presenter

	/**
	 * All wiring goes through requireView(), which throws if it is called before the fragment's
	 * view exists.
	 */
	override fun onActivityCreated(savedInstanceState: Bundle?) {
		super.onActivityCreated(savedInstanceState)
		requireView().findViewById<Toolbar>(R.id.toolbar).setNavigationOnClickListener { presenter.onBackPressed() }
		// Each edit field gets a HideErrorTextWatcher bound to its own TextInputLayout: the new
		// password field to newPasswordTIL, the confirmation field to newPasswordConfirmationTIL.
		requireView().findViewById<TextInputEditText>(R.id.newPasswordET)
				.addTextChangedListener(HideErrorTextWatcher(requireView().findViewById(R.id.newPasswordTIL)))
		requireView().findViewById<TextInputEditText>(R.id.newPasswordConfirmationET)
				.addTextChangedListener(HideErrorTextWatcher(requireView().findViewById(R.id.newPasswordConfirmationTIL)))
		// The button hides the keyboard and clears focus, then passes both trimmed values to the
		// presenter without checking them. The error methods below are this view's side of that
		// validation.
		requireView().findViewById<MaterialButton>(R.id.changeButton).setOnClickListener {
			hideKeyboard()
			clearEditTextFocus()
			presenter.onChangeClick(
					requireView().findViewById<TextInputEditText>(R.id.newPasswordET).trimmedString,
					requireView().findViewById<TextInputEditText>(R.id.newPasswordConfirmationET).trimmedString
			)
		}
	}

	/**
	 * Errors split by field: empty and invalid new password go to newPasswordTIL, and an empty or
	 * mismatched confirmation goes to newPasswordConfirmationTIL.
	 */
	override fun showEmptyNewPasswordError() = requireView().findViewById<TextInputLayout>(R.id.newPasswordTIL).showError(R.string.enter_new_password)
	override fun showEmptyNewPasswordConfirmationError() = requireView().findViewById<TextInputLayout>(R.id.newPasswordConfirmationTIL).showError(R.string.confirm_new_password)
	override fun showInvalidPasswordError() = requireView().findViewById<TextInputLayout>(R.id.newPasswordTIL).showError(R.string.invalid_password)
	override fun showInvalidPasswordConfirmationError() = requireView().findViewById<TextInputLayout>(R.id.newPasswordConfirmationTIL).showError(R.string.passwords_do_not_match)
	/**
	 * Both layouts are cleared in one call.
	 */
	override fun hideFieldsErrors() {
		requireView().findViewById<TextInputLayout>(R.id.newPasswordTIL).hideError()
		requireView().findViewById<TextInputLayout>(R.id.newPasswordConfirmationTIL).hideError()
	}

	/**
	 * The progress dialog uses the change_password string.
	 */
	override fun showBlockingProgress(show: Boolean) = showProgressDialog(show, R.string.change_password)
	/**
	 * The dialog is shown through childFragmentManager.
	 */
	override fun showPasswordChangedDialog() = AlertDialogFragment.create(R.string.password_successfully_changed, false).show(childFragmentManager)
	/**
	 * messageId is ignored because this fragment creates only the password-changed dialog.
	 */
	override fun onAlertDialogOkClick(messageId: Int) = presenter.onPasswordChangedDialogOkClick()

	/**
	 * Delegates to the presenter, the same as toolbar navigation.
	 */
	override fun onBackPressed() = presenter.onBackPressed()
}
