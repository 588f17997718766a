/*
 * Dagger module that wires the auth layer as app-wide singletons. It binds each auth interface to
 * its implementation and provides the Retrofit AuthApi, a shared change channel and the header
 * interceptor. AuthHolder is bound through AuthStorage, so both names resolve to one storage
 * instance. Provider methods live in the companion object because an abstract module cannot hold
 * concrete bodies.
 */
package com.jalverio.organizer.auth.di

import com.jalverio.organizer.auth.data.AuthApi
import com.jalverio.organizer.auth.data.AuthErrorResponseInterceptor
import com.jalverio.organizer.auth.data.AuthHeaderInterceptor
import com.jalverio.organizer.auth.data.AuthHolder
import com.jalverio.organizer.auth.data.AuthRepositoryImpl
import com.jalverio.organizer.auth.data.AuthStorage
import com.jalverio.organizer.auth.data.AuthStorageImpl
import com.jalverio.organizer.auth.domain.AuthChangeChannel
import com.jalverio.organizer.auth.domain.AuthDataValidator
import com.jalverio.organizer.auth.domain.AuthDataValidatorImpl
import com.jalverio.organizer.auth.domain.AuthInteractor
import com.jalverio.organizer.auth.domain.AuthInteractorImpl
import com.jalverio.organizer.auth.domain.AuthRepository
import com.jalverio.organizer.network.ErrorResponse
import com.squareup.moshi.JsonAdapter
import dagger.Binds
import dagger.Module
import dagger.Provides
import javax.inject.Singleton
import kotlin.jvm.JvmStatic
import kotlinx.coroutines.channels.BroadcastChannel
import kotlinx.coroutines.channels.ConflatedBroadcastChannel
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory

@Module
abstract class AuthModule {

    @Binds
    @Singleton
    abstract fun provideAuthStorage(authStorageImpl: AuthStorageImpl): AuthStorage

    @Binds
    @Singleton
    abstract fun provideAuthHolder(authStorage: AuthStorage): AuthHolder

    @Binds
    @Singleton
    abstract fun provideAuthRepository(authRepositoryImpl: AuthRepositoryImpl): AuthRepository

    @Binds
    @Singleton
    abstract fun provideAuthInteractor(authInteractorImpl: AuthInteractorImpl): AuthInteractor

    @Binds
    @Singleton
    abstract fun provideAuthDataValidator(authDataValidatorImpl: AuthDataValidatorImpl): AuthDataValidator

    companion object {

        @Provides
        @Singleton
        @JvmStatic
        fun provideAuthApi(
            errorResponseAdapter: JsonAdapter<ErrorResponse<*>>,
            moshiConverterFactory: MoshiConverterFactory,
            baseUrl: String
        ): AuthApi {
            // This client carries only AuthErrorResponseInterceptor; the AuthHeaderInterceptor
            // provided below is not added to it.
            return Retrofit.Builder()
                .client(
                    OkHttpClient.Builder()
                        .addInterceptor(
                            AuthErrorResponseInterceptor(errorResponseAdapter)
                        )
                        .build()
                )
                .baseUrl(baseUrl)
                .addConverterFactory(moshiConverterFactory)
                .build()
                .create(AuthApi::class.java)
        }

        @Provides
        @Singleton
        @JvmStatic
        fun provideAuthChangeChannel(): AuthChangeChannel {
            // Delegating to ConflatedBroadcastChannel keeps only the latest Unit, so a new
            // subscriber gets the most recent signal at once. Slow subscribers see at most one
            // pending signal, not every send.
            return object : AuthChangeChannel,
                BroadcastChannel<Unit> by ConflatedBroadcastChannel() {}
        }

        @Provides
        @Singleton
        @JvmStatic
        fun provideAuthHeaderInterceptor(authHolder: AuthHolder): AuthHeaderInterceptor {
            // Built on the AuthHolder singleton, so it reads the same state that AuthStorage
            // writes.
            return AuthHeaderInterceptor(authHolder)
        }
    }
}
