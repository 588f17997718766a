package com.jalverio.organizer.reminders.presentation

import kotlinx.coroutines.channels.Channel

/**
 * Each Unit asks the open reminder flow to show its defer prompt again.
 */
interface TransitionToReminderChannel : Channel<Unit>
