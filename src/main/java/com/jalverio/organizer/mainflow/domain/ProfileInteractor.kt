/*
 * Domain contract for fetching the user's Profile through a suspending call.
 */
package com.jalverio.organizer.mainflow.domain

import com.jalverio.organizer.auth.domain.Profile

interface ProfileInteractor {

    suspend fun getProfile(): Profile

}
