/*
 * Retrofit endpoint that posts a ChangePasswordRequest body to auth/reset-password.
 */
package com.jalverio.organizer.changepasswordflow.data

import retrofit2.http.Body
import retrofit2.http.POST

interface ChangePasswordApi {

    @POST("auth/reset-password")
    suspend fun changePassword(@Body changePasswordRequest: ChangePasswordRequest)
}
