/*
 * Builds the HTTP stack shared by the API services. A Moshi instance with the app's type adapters
 * feeds both the Retrofit converter and the error-body adapter. An OkHttp client chains the auth,
 * error and logging interceptors, and one Retrofit instance combines that client, the base URL and
 * the converter. Other modules create their API services from this Retrofit.
 */
package com.order.calculator.di

import android.util.Log
import com.jalverio.organizer.auth.data.AuthHeaderInterceptor
import com.jalverio.organizer.network.ErrorResponse
import com.jalverio.organizer.tasks.data.TasksApi
import com.order.calculator.data.ApiErrorResponseInterceptor
import com.order.calculator.data.TypeAdapters
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import dagger.Module
import dagger.Provides
import javax.inject.Singleton
import kotlin.jvm.JvmStatic
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory

@Module
object NetworkModule {

    @Provides
    @Singleton
    @JvmStatic
    fun provideMoshi(): Moshi {
        return Moshi.Builder()
            .add(TypeAdapters())
            .build()
    }

    @Provides
    @Singleton
    @JvmStatic
    fun provideErrorResponseAdapter(moshi: Moshi): JsonAdapter<ErrorResponse<*>> =
        moshi.adapter<ErrorResponse<*>>(Types.newParameterizedType(ErrorResponse::class.java, Any::class.java))

    @Provides
    @Singleton
    @JvmStatic
    fun provideMoshiConverterFactor(moshi: Moshi): MoshiConverterFactory {
        return MoshiConverterFactory.create(moshi)
    }

    @Provides
    @Singleton
    @JvmStatic
    fun provideHttpInterceptor(): HttpLoggingInterceptor {
        return HttpLoggingInterceptor(object : HttpLoggingInterceptor.Logger {
            override fun log(message: String) {
                Log.i("Network", message)
            }
        }).apply { level = HttpLoggingInterceptor.Level.BASIC }
    }

    @Provides
    @Singleton
    @JvmStatic
    fun provideApiErrorResponseInterceptor(errorResponseAdapter: JsonAdapter<ErrorResponse<*>>) =
        ApiErrorResponseInterceptor(errorResponseAdapter)


    @Provides
    @Singleton
    @JvmStatic
    fun provideApiHttpClient(
        authHeaderInterceptor: AuthHeaderInterceptor,
        apiErrorResponseInterceptor: ApiErrorResponseInterceptor,
        httpLoggingInterceptor: HttpLoggingInterceptor
    ): OkHttpClient {
        // Application interceptors run in the order they are added. The auth header is set first,
        // so the error interceptor and the logger both see the authorised request, and the error
        // interceptor receives each response after the logger has passed it back.
        return OkHttpClient.Builder()
            .addInterceptor(authHeaderInterceptor)
            .addInterceptor(apiErrorResponseInterceptor)
            .addInterceptor(httpLoggingInterceptor)
            .build()
    }


    @Provides
    @Singleton
    @JvmStatic
    fun provideRetrofit(
        httpClient: OkHttpClient,
        baseUrl: String,
        moshiConverterFactory: MoshiConverterFactory
    ): Retrofit {
        return Retrofit.Builder()
            .client(httpClient)
            .baseUrl(baseUrl)
            .addConverterFactory(moshiConverterFactory)
            .build()
    }

    @Provides
    @Singleton
    @JvmStatic
    fun provideTasksApi(retrofit: Retrofit): TasksApi {
        return retrofit.create(TasksApi::class.java)
    }

    const val BASE_URL = "https://203.0.113.10/"


    @Provides
    @Singleton
    @JvmStatic
    fun provideBaseUrl(): String{
        // The organizer.server.url system property overrides BASE_URL. Retrofit rejects a base URL
        // whose path does not end in a slash, so the property value must end in one too.
        return System.getProperty("organizer.server.url", BASE_URL)
    }
}
