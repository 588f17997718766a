/*
 * Retrofit endpoints for the profile service: a suspending GET of the signed-in user's profile and
 * a POST that checks a purchase token for a product.
 */
package com.jalverio.organizer.mainflow.data

import com.jalverio.organizer.auth.domain.Profile
import com.jalverio.organizer.common.data.PurchaseResult

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST

interface ProfileApi {

    @GET("users/me")
    suspend fun getProfile(): Profile

    @POST("subscription/check")
    fun validatePurchase(
        @Body productId: String,
        @Body token: String,
        @Body packageName: String
    ): PurchaseResult
}
