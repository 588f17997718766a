/*
 * Binds the contacts domain interfaces to their implementations and builds the manager and API
 * service from the Context and Retrofit supplied by ContactsFlowDependencies. Every binding is
 * PerFlow, so one ContactsFlowComponent shares a single instance of each.
 */
package com.jalverio.organizer.contactsflow.di

import android.content.Context
import com.jalverio.organizer.common.di.PerFlow
import com.jalverio.organizer.contactsflow.data.ContactsApi
import com.jalverio.organizer.contactsflow.data.ContactsManager
import com.jalverio.organizer.contactsflow.data.ContactsRepositoryImpl
import com.jalverio.organizer.contactsflow.domain.ContactsInteractor
import com.jalverio.organizer.contactsflow.domain.ContactsInteractorImpl
import com.jalverio.organizer.contactsflow.domain.ContactsRepository
import dagger.Binds
import dagger.Module
import dagger.Provides
import kotlin.jvm.JvmStatic
import retrofit2.Retrofit

@Module
abstract class ContactsFlowModule {

    /**
     * Dagger constructs the implementation itself, so it needs an injectable constructor; the
     * scope caches the bound interface.
     */
    @PerFlow
    @Binds
    abstract fun provideContactsInteractor(contactsInteractorImpl: ContactsInteractorImpl): ContactsInteractor

    @PerFlow
    @Binds
    abstract fun provideContactsRepository(contactsRepositoryImpl: ContactsRepositoryImpl): ContactsRepository

    /**
     * The provider methods sit in a companion module so they can be static alongside the abstract
     * binds.
     */
    @Module
    companion object {
        @PerFlow
        @Provides
        @JvmStatic
        fun provideContactsManager(
            context: Context
        ): ContactsManager {
            return ContactsManager(context)
        }

        @PerFlow
        @Provides
        @JvmStatic
        fun provideContactsApi(
            retrofit: Retrofit
        ): ContactsApi {
            // Retrofit generates the service implementation from ContactsApi's annotations, once
            // per flow component.
            return retrofit.create(ContactsApi::class.java)
        }
    }
}
