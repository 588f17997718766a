/*
 * Declares the Retrofit endpoints for checking a subscription purchase and applying a
 * subscription, and applySubscription posts its string as the request body.
 */
package com.jalverio.organizer.common.data

import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.POST

interface CommonApi {
    @POST("subscription/check")
    fun validatePurchase(
        productId: String,
        token: String,
        packageName: String
    ): PurchaseResult

    @POST("subscription/apply")
    fun applySubscription(@Body validUntil: String): Call<String>
}
