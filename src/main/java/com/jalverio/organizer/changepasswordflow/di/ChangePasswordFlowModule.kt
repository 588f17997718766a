/*
 * Binds the flow's domain interfaces to their implementations and creates the Retrofit API. Every
 * binding carries the PerFlow scope, so each component instance keeps one shared instance of each.
 */
package com.jalverio.organizer.changepasswordflow.di

import com.jalverio.organizer.changepasswordflow.data.ChangePasswordApi
import com.jalverio.organizer.changepasswordflow.data.ChangePasswordRepositoryImpl
import com.jalverio.organizer.changepasswordflow.domain.ChangePasswordInteractor
import com.jalverio.organizer.changepasswordflow.domain.ChangePasswordInteractorImpl
import com.jalverio.organizer.changepasswordflow.domain.ChangePasswordRepository
import com.jalverio.organizer.common.di.PerFlow

import dagger.Binds
import dagger.Module
import dagger.Provides

import kotlin.jvm.JvmStatic

import retrofit2.Retrofit

@Module
abstract class ChangePasswordFlowModule {

    @Module
    companion object {
        @JvmStatic
        @PerFlow
        @Provides
        fun provideChangePasswordApi(retrofit: Retrofit): ChangePasswordApi =
            retrofit.create(ChangePasswordApi::class.java)
    }

    /**
     * Requests for ChangePasswordInteractor receive the injected ChangePasswordInteractorImpl.
     */
    @PerFlow
    @Binds
    abstract fun provideChangePasswordInteractor(
        changePasswordInteractorImpl: ChangePasswordInteractorImpl
    ): ChangePasswordInteractor

    @PerFlow
    @Binds
    abstract fun provideChangePasswordRepository(
        changePasswordRepositoryImpl: ChangePasswordRepositoryImpl
    ): ChangePasswordRepository
}
