/*
 * Validates sign-in, sign-up and password-change input in two passes. The first pass collects
 * every blank field and throws EmptyFieldsException with all of them. Only if nothing is blank
 * does the second pass apply format rules and throw InvalidFieldsException listing each failing
 * field. Each pass builds a fresh EnumSet that the private helpers add to. A method that returns
 * normally means all checks passed.
 */
package com.jalverio.organizer.auth.domain

import java.util.EnumSet
import javax.inject.Inject
import kotlin.text.Regex

class AuthDataValidatorImpl @Inject constructor() : AuthDataValidator {

    companion object {
        private const val NAME_MIN_LENGTH = 2
        private const val PASSWORD_MIN_LENGTH = 6
        private val EMAIL_REGEX =
            Regex("^.+@.+\\..+$")
    }

    override fun validateSignInData(email: String, password: String) {
        // Sign-in checks the email format only; the password has no length rule on this path.
        checkOnEmpty { signInData(it, email, password) }
        validate { email(it, email) }
    }

    override fun validateSignUpData(signUpData: SignUpData) {
        with(signUpData) {
            // Both helpers fill one set, so blanks from the sign-in and sign-up fields are
            // reported together in one exception.
            checkOnEmpty {
                signInData(it, email, password)
                signUpData(it, firstName, lastName, phone, passwordConfirmation)
            }
            validate {
                email(it, email)
                firstAndLastNames(it, firstName, lastName)
                password(it, password, passwordConfirmation)
                phone(it, phone)
            }
        }
    }
    override fun validateChangePasswordData(
        newPassword: String,
        newPasswordConfirmation: String
    ) {
        checkOnEmpty { changePasswordData(it, newPassword, newPasswordConfirmation) }
        validate { password(it, newPassword, newPasswordConfirmation) }
    }

    /**
     * This throws before validate runs, so input with any blank field never gets format errors
     * reported.
     */
    private fun checkOnEmpty(checkEmptyFunction: (MutableSet<FieldName>) -> Unit) {
        val fields = EnumSet.noneOf(FieldName::class.java)
        checkEmptyFunction(fields)
        if (fields.isNotEmpty()) throw EmptyFieldsException(fields)
    }

    private fun validate(validateFunction: (MutableSet<FieldName>) -> Unit) {
        val fields = EnumSet.noneOf(FieldName::class.java)
        validateFunction(fields)
        if (fields.isNotEmpty()) throw InvalidFieldsException(fields)
    }

    private fun signInData(fields: MutableSet<FieldName>, email: String, password: String) {
        if (email.isEmpty()) fields += FieldName.EMAIL
        if (password.isEmpty()) fields += FieldName.PASSWORD
    }

    private fun signUpData(
        fields: MutableSet<FieldName>,
        firstName: String,
        lastName: String,
        phone: String,
        passwordConfirmation: String
    ) {
        if (firstName.isEmpty()) fields += FieldName.FIRST_NAME
        if (lastName.isEmpty()) fields += FieldName.LAST_NAME
        if (phone.isEmpty()) fields += FieldName.PHONE
        if (passwordConfirmation.isEmpty()) fields += FieldName.PASSWORD_CONFIRMATION
    }

    private fun changePasswordData(
        fields: MutableSet<FieldName>,
        newPassword: String,
        newPasswordConfirmation: String
    ) {
        if (newPassword.isEmpty()) fields += FieldName.PASSWORD
        if (newPasswordConfirmation.isEmpty()) fields += FieldName.PASSWORD_CONFIRMATION
    }

    private fun email(fields: MutableSet<FieldName>, email: String) {
        if (!email.matches(EMAIL_REGEX)) fields += FieldName.EMAIL
    }

    private fun firstAndLastNames(
        fields: MutableSet<FieldName>,
        firstName: String,
        lastName: String
    ) {
        // Only a length of one can fail here, because empty names were already rejected by the
        // blank check.
        if (firstName.length < NAME_MIN_LENGTH) fields += FieldName.FIRST_NAME
        if (lastName.length < NAME_MIN_LENGTH) fields += FieldName.LAST_NAME
    }

    private fun password(
        fields: MutableSet<FieldName>,
        password: String,
        passwordConfirmation: String
    ) {
        // The else means a short password flags only PASSWORD; the mismatch is checked only at 6
        // or more characters. For example, "abc"/"xyz" yields {PASSWORD}.
        if (password.length < PASSWORD_MIN_LENGTH) fields += FieldName.PASSWORD
        else if (password != passwordConfirmation) fields += FieldName.PASSWORD_CONFIRMATION
    }

    private fun phone(fields: MutableSet<FieldName>, phone: String) {
        // Length counts every character, including '+' or spaces, so "+1234567890" (11 characters)
        // passes.
        if (phone.length < 11) fields += FieldName.PHONE
    }

}
