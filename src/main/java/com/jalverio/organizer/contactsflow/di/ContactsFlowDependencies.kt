/*
 * Lists what ContactsFlowComponent needs from its host. Context and Retrofit feed
 * ContactsFlowModule, and the other four are re-exposed unchanged through ContactsDependencies.
 */
package com.jalverio.organizer.contactsflow.di

import android.content.Context
import com.jalverio.organizer.auth.data.ProfileHolder
import com.jalverio.organizer.common.di.FlowDependencies
import com.jalverio.organizer.common.presentation.DefaultErrorHandler
import com.jalverio.organizer.contacts.presentation.ContactChannel
import com.jalverio.organizer.contactsflow.presentation.ContactsFlowReachableScreens
import retrofit2.Retrofit

interface ContactsFlowDependencies : FlowDependencies {

    fun context(): Context

    fun retrofit(): Retrofit

    fun profileHolder(): ProfileHolder

    fun contactChannel(): ContactChannel

    fun defaultErrorHandler(): DefaultErrorHandler

    fun contactsFlowReachableScreens(): ContactsFlowReachableScreens
}
