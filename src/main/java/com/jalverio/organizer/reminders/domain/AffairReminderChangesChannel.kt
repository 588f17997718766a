/*
 * Unit broadcast, sent by the delete use case for affair reminders.
 */
package com.jalverio.organizer.reminders.domain

import kotlinx.coroutines.channels.BroadcastChannel

interface AffairReminderChangesChannel : BroadcastChannel<Unit>
