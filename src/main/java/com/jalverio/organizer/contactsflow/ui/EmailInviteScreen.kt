/*
 * Builds the intent for an email invitation. Its mailto URI holds the given address, the subject
 * is the organizer string and the body is the shared invite text from inviteString.
 */
package com.jalverio.organizer.contactsflow.ui

import android.content.Context
import android.content.Intent
import android.net.Uri
import com.jalverio.organizer.contactsflow.R
import ru.terrakok.cicerone.android.support.SupportAppScreen

class EmailInviteScreen(private val email: String) : SupportAppScreen() {

    override fun getActivityIntent(context: Context) = Intent(Intent.ACTION_SENDTO).apply {
        data = Uri.parse("mailto:$email")

        putExtra(Intent.EXTRA_SUBJECT, context.getString(R.string.organizer))
        putExtra(Intent.EXTRA_TEXT, context.inviteString())
    }
}
