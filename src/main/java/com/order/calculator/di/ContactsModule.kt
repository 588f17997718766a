/*
 * Supplies one app-wide ContactChannel that delegates every channel operation to a default
 * rendezvous Channel, so each send suspends until a receiver takes the contact.
 */
package com.order.calculator.di

import com.jalverio.organizer.contacts.domain.ContactShortInfo
import com.jalverio.organizer.contacts.presentation.ContactChannel

import dagger.Module
import dagger.Provides

import javax.inject.Singleton

import kotlin.jvm.JvmStatic

import kotlinx.coroutines.channels.Channel

@Module
object ContactsModule {

    @Provides
    @Singleton
    @JvmStatic
    fun provideContactChannel(): ContactChannel =
        object : ContactChannel,
            Channel<ContactShortInfo> by Channel() {}
}
