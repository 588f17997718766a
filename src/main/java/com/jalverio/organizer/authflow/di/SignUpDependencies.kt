/*
 * Bindings the sign-up component reads from its parent; the flow component implements this
 * interface, backing each method with AuthFlowDependencies.
 */
package com.jalverio.organizer.authflow.di

import com.jalverio.organizer.auth.domain.AuthInteractor
import com.jalverio.organizer.common.di.ScreenDependencies
import com.jalverio.organizer.common.presentation.DefaultErrorHandler
import com.jalverio.organizer.notifications.domain.FirebaseTokenSendUseCase

interface SignUpDependencies : ScreenDependencies {
    fun authInteractor(): AuthInteractor

    fun defaultErrorHandler(): DefaultErrorHandler

    fun firebaseTokenSendUseCase(): FirebaseTokenSendUseCase
}
