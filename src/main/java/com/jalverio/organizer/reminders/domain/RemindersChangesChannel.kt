/*
 * Unit broadcast sent by the delete use case's onPostExecute.
 */
package com.jalverio.organizer.reminders.domain

import kotlinx.coroutines.channels.BroadcastChannel

interface RemindersChangesChannel : BroadcastChannel<Unit>
