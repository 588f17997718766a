/*
 * Provisions MainComponent reads from its host; MainFlowComponent implements them, forwarding
 * authInteractor, retrofit and context from MainFlowDependencies and mainReachableScreens from the
 * flow's screens binding.
 */
package com.jalverio.organizer.mainflow.di

import android.content.Context

import com.jalverio.organizer.auth.domain.AuthInteractor
import com.jalverio.organizer.common.di.ScreenDependencies
import com.jalverio.organizer.mainflow.presentation.MainReachableScreens

import retrofit2.Retrofit

interface MainDependencies : ScreenDependencies {
    fun mainReachableScreens(): MainReachableScreens
    fun authInteractor(): AuthInteractor
    fun retrofit(): Retrofit
    fun context(): Context
}
