/*
 * Sends a user's Firebase token to the server, either obtaining it first or using one the caller
 * gives.
 */
package com.jalverio.organizer.notifications.domain

interface FirebaseTokenSendUseCase {
  suspend fun sendFirebaseToken(id: Long)
  suspend fun sendFirebaseToken(id: Long, firebaseToken: String)
}
