/*
 * Lists what ContactsComponent needs from its parent. ContactsFlowComponent implements this
 * interface, so each method is served by that component's own bindings.
 */
package com.jalverio.organizer.contactsflow.di

import com.jalverio.organizer.auth.data.ProfileHolder
import com.jalverio.organizer.common.di.ScreenDependencies
import com.jalverio.organizer.common.presentation.DefaultErrorHandler
import com.jalverio.organizer.common.presentation.SearchHolder
import com.jalverio.organizer.contacts.presentation.ContactChannel
import com.jalverio.organizer.contactsflow.domain.ContactsInteractor
import com.jalverio.organizer.contactsflow.presentation.ContactsFlowReachableScreens

interface ContactsDependencies : ScreenDependencies {

    fun profileHolder(): ProfileHolder

    /**
     * Unlike ContactsFlowDependencies, the interactor and search holder here come from the flow
     * component's own modules.
     */
    fun contactsInteractor(): ContactsInteractor

    fun contactChannel(): ContactChannel

    fun searchHolder(): SearchHolder

    fun defaultErrorHandler(): DefaultErrorHandler

    fun contactsFlowReachableScreens(): ContactsFlowReachableScreens
}
