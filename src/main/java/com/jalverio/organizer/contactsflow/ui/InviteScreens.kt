/*
 * Invite text used by the email and SMS screens: the invitation line, a newline, then the app
 * links.
 */
package com.jalverio.organizer.contactsflow.ui

import android.content.Context
import com.jalverio.organizer.contactsflow.R

internal fun Context.inviteString() =
        getString(R.string.invite_to_organizer) + "\n" + getString(R.string.app_links)
