/*
 * Sends a user's Firebase token through FirebaseTokenApi and swallows every failure, so callers
 * never get an exception. The one-argument form gets the token from getFirebaseToken and then
 * passes it to the two-argument form.
 */
package com.jalverio.organizer.notifications.domain

import com.jalverio.organizer.notifications.data.FirebaseTokenApi
import com.jalverio.organizer.notifications.data.FirebaseTokenDto
import java.io.IOException
import java.net.UnknownHostException
import javax.inject.Inject
import timber.log.Timber

class FirebaseTokenSendUseCaseImpl @Inject constructor(
    private val firebaseTokenApi: FirebaseTokenApi
) : FirebaseTokenSendUseCase {

    override suspend fun sendFirebaseToken(id: Long) {
        try {
            getFirebaseToken().also { token ->
                sendFirebaseToken(id, token)
            }
        } catch (throwable: Throwable) {
            // Only the cause is checked, so a failure caused by an IOException goes unlogged,
            // while an IOException thrown directly is still logged.
            if (throwable.cause !is IOException) {
                Timber.e(throwable)
            }
        }
    }

    override suspend fun sendFirebaseToken(id: Long, firebaseToken: String) {
        try {
            firebaseTokenApi.sendFirebaseToken(
                FirebaseTokenDto(
                    user_id = id,
                    token = firebaseToken
                )
            )
        } catch (throwable: Throwable) {
            // An UnknownHostException goes unlogged; every other failure is logged, and none is
            // rethrown.
            if (throwable !is UnknownHostException) {
                Timber.e(throwable)
            }
        }
    }
}
