/*
 * Retrofit endpoint that POSTs a user's Firebase token as a JSON body to common/create-channel.
 */
package com.jalverio.organizer.notifications.data

import retrofit2.http.Body
import retrofit2.http.POST

interface FirebaseTokenApi {
  @POST("common/create-channel")
  suspend fun sendFirebaseToken(@Body firebaseTokenDto: FirebaseTokenDto)
}
