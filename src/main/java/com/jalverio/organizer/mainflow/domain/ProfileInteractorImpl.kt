/*
 * Hands the suspending profile fetch directly to the profile repository without changing the
 * result.
 */
package com.jalverio.organizer.mainflow.domain

import javax.inject.Inject

class ProfileInteractorImpl @Inject constructor(
    private val profileRepository: ProfileRepository
) : ProfileInteractor {

    override suspend fun getProfile() = profileRepository.getProfile()

}
