package com.jalverio.organizer.authflow.ui

import ru.terrakok.cicerone.android.support.SupportAppScreen

object AuthFlowScreens {

    /**
     * The flow's first screen; a password reset code from a link goes on to the fragment.
     */
    class SignIn(private val pwdResetCode: String? = null) : SupportAppScreen() {
        override fun getFragment() = SignInFragment.create(pwdResetCode)
    }

    object SignUp : SupportAppScreen() {
        override fun getFragment() = SignUpFragment()
    }
}
