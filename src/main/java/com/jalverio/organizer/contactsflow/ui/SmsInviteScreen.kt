/*
 * Builds the intent for an SMS invitation. It uses an smsto URI with the given number and fills
 * the message body with the shared invite text through the "sms_body" extra.
 */
package com.jalverio.organizer.contactsflow.ui

import android.content.Context
import android.content.Intent
import android.net.Uri
import ru.terrakok.cicerone.android.support.SupportAppScreen

class SmsInviteScreen(private val phoneNumber: String) : SupportAppScreen() {

    override fun getActivityIntent(context: Context) = Intent(Intent.ACTION_SENDTO).apply {
        data = Uri.parse("smsto:$phoneNumber")
        putExtra("sms_body", context.inviteString())
    }
}
