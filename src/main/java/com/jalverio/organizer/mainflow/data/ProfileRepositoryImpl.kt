/*
 * Loads the profile from ProfileApi, derives first and last names and caches it through
 * ProfileHolder, falling back to the cache on failure; it also checks purchases.
 */
package com.jalverio.organizer.mainflow.data

import com.jalverio.organizer.auth.data.ProfileHolder
import com.jalverio.organizer.auth.domain.Profile
import com.jalverio.organizer.mainflow.domain.ProfileRepository

import javax.inject.Inject

class ProfileRepositoryImpl @Inject constructor(
    val profileApi: ProfileApi,
    private val profileHolder: ProfileHolder
) : ProfileRepository {

    override suspend fun getProfile(): Profile {
        return try {
            val profile = profileApi.getProfile()
            // Names come from the first and last space-separated words: "Ana Maria Lopez" gives
            // Ana and Lopez, while a one-word username fills both.
            profile.firstName = profile.username.split(" ").first()
            profile.lastName = profile.username.split(" ").last()
            profileHolder.profile = profile
            profile
        } catch (ex: Exception) {
            // Fall back to the cached profile when the request fails
            profileHolder.profile ?: throw ex
        }
    }

    /**
     * A purchase counts as valid only when the returned time is positive.
     */
    override fun validatePurchase(productId: String, token: String): Boolean {
        return profileApi.validatePurchase(
            productId = productId,
            token = token,
            packageName = "com.order.calculator"
        ).time > 0
    }

}
