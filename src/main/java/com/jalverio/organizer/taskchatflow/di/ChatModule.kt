/*
 * Binds the chat repository and interactor interfaces to their implementations and creates ChatApi
 * from the Retrofit that ChatFlowDependencies exposes. Each binding is PerFragment, so one
 * component instance reuses a single object of each.
 */
package com.jalverio.organizer.taskchatflow.di

import com.jalverio.organizer.common.di.PerFragment
import com.jalverio.organizer.taskchatflow.data.ChatApi
import com.jalverio.organizer.taskchatflow.data.ChatRepositoryImpl
import com.jalverio.organizer.taskchatflow.domain.ChatInteractor
import com.jalverio.organizer.taskchatflow.domain.ChatInteractorImpl
import com.jalverio.organizer.taskchatflow.domain.ChatRepository

import dagger.Binds
import dagger.Module
import dagger.Provides

import kotlin.jvm.JvmStatic

import retrofit2.Retrofit

@Module
abstract class ChatModule {
    @[Binds PerFragment]
    abstract fun provideChatRepository(chatRepositoryImpl: ChatRepositoryImpl): ChatRepository

    @[Binds PerFragment]
    abstract fun provideChatInteractor(chatInteractorImpl: ChatInteractorImpl): ChatInteractor

    @Module
    companion object {
        @[Provides PerFragment]
        @JvmStatic
        fun provideChatApi(retrofit: Retrofit): ChatApi {
            return retrofit.create(ChatApi::class.java)
        }
    }
}
