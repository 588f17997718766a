package com.jalverio.organizer.contacts.presentation

import com.jalverio.organizer.contacts.domain.ContactShortInfo
import kotlinx.coroutines.channels.Channel

/**
 * Carries the contact picked in the contacts flow to the screen that asked for it.
 */
interface ContactChannel : Channel<ContactShortInfo>
