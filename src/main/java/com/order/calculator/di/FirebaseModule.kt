/*
 * Wires the push-token feature into Dagger: the send use case interface resolves to its
 * implementation, and the token API is a Retrofit service built from the shared Retrofit instance.
 */
package com.order.calculator.di

import com.jalverio.organizer.notifications.data.FirebaseTokenApi
import com.jalverio.organizer.notifications.domain.FirebaseTokenSendUseCase
import com.jalverio.organizer.notifications.domain.FirebaseTokenSendUseCaseImpl
import dagger.Binds
import dagger.Module
import dagger.Provides
import javax.inject.Singleton
import kotlin.jvm.JvmStatic
import retrofit2.Retrofit

@Module
abstract class FirebaseModule {

    @Binds
    @Singleton
    abstract fun provideFirebaseTokenSendUseCase(firebaseTokenSendUseCaseImpl: FirebaseTokenSendUseCaseImpl): FirebaseTokenSendUseCase

    companion object {

        @Provides
        @Singleton
        @JvmStatic
        fun provideFirebaseTokenApi(retrofit: Retrofit): FirebaseTokenApi {
            // The service uses the base URL, client and converters that this Retrofit instance
            // carries.
            return retrofit.create(FirebaseTokenApi::class.java)
        }
    }
}
