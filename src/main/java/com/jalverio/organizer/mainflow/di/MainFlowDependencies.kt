/*
 * Contract the parent host must satisfy before MainFlowComponent can be built. Several entries
 * pass straight through to children: authInteractor, retrofit and context reappear in
 * MainDependencies, and lingver in LanguageDialogDependencies. Retrofit also feeds
 * MainFlowModule's ProfileApi. mainFlowReachableScreens is re-exposed under both child navigation
 * interfaces.
 */
package com.jalverio.organizer.mainflow.di

import android.content.Context

import com.jalverio.organizer.auth.data.ProfileHolder
import com.jalverio.organizer.auth.domain.AuthChangeChannel
import com.jalverio.organizer.auth.domain.AuthInteractor
import com.jalverio.organizer.common.di.FlowDependencies
import com.jalverio.organizer.common.presentation.DefaultErrorHandler
import com.jalverio.organizer.mainflow.data.BackgroundManager
import com.jalverio.organizer.mainflow.presentation.MainFlowReachableScreens
import com.jalverio.organizer.notifications.domain.FirebaseTokenSendUseCase
import com.yariksoffice.lingver.Lingver
import com.yariksoffice.lingver.store.PreferenceLocaleStore

import retrofit2.Retrofit

interface MainFlowDependencies : FlowDependencies {
    fun mainFlowReachableScreens(): MainFlowReachableScreens
    fun authInteractor(): AuthInteractor
    fun retrofit(): Retrofit
    fun lingver(): Lingver
    fun authChangeChannel(): AuthChangeChannel
    fun preferenceLocaleStore(): PreferenceLocaleStore
    fun context(): Context
    fun profileHolder(): ProfileHolder
    fun backgroundManager(): BackgroundManager
    fun firebaseTokenSendUseCase(): FirebaseTokenSendUseCase
    fun defaultErrorHandler(): DefaultErrorHandler
}
