/*
 * Declares the objects the change-password component takes from an outer holder found at build
 * time. These include the Retrofit instance that ChangePasswordFlowModule turns into the API and
 * the AuthStorage the repository reads the email from.
 */
package com.jalverio.organizer.changepasswordflow.di

import com.jalverio.organizer.auth.data.AuthStorage
import com.jalverio.organizer.auth.domain.AuthDataValidator
import com.jalverio.organizer.auth.domain.AuthInteractor
import com.jalverio.organizer.common.di.FlowDependencies
import com.jalverio.organizer.common.presentation.DefaultErrorHandler

import retrofit2.Retrofit

interface ChangePasswordFlowDependencies : FlowDependencies {

    fun retrofit(): Retrofit

    fun authStorage(): AuthStorage

    fun authInteractor(): AuthInteractor

    fun authDataValidator(): AuthDataValidator

    fun defaultErrorHandler(): DefaultErrorHandler
}
