/*
 * Provision methods a holder must supply to build the auth flow component; they become its
 * bindings and are re-exposed through both screen dependency interfaces.
 */
package com.jalverio.organizer.authflow.di

import com.jalverio.organizer.auth.domain.AuthInteractor
import com.jalverio.organizer.common.di.FlowDependencies
import com.jalverio.organizer.common.presentation.DefaultErrorHandler
import com.jalverio.organizer.notifications.domain.FirebaseTokenSendUseCase

interface AuthFlowDependencies : FlowDependencies {
    fun authInteractor(): AuthInteractor

    fun defaultErrorHandler(): DefaultErrorHandler

    fun firebaseTokenSendUseCase(): FirebaseTokenSendUseCase
}
