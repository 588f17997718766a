/*
 * Storage contract for the profile fetch, plus a synchronous purchase check that takes a product
 * id and a token.
 */
package com.jalverio.organizer.mainflow.domain

import com.jalverio.organizer.auth.domain.Profile

interface ProfileRepository {

    suspend fun getProfile(): Profile
    fun validatePurchase(productId: String, token: String): Boolean

}
