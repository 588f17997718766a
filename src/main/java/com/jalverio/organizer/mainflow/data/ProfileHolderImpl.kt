/*
 * Caches the signed-in Profile in SharedPreferences under fixed field keys, so it can be read back
 * without the network.
 */
package com.jalverio.organizer.mainflow.data

import android.content.SharedPreferences

import com.jalverio.organizer.auth.data.ProfileHolder
import com.jalverio.organizer.auth.domain.Profile

import javax.inject.Inject

class ProfileHolderImpl @Inject constructor(
    private val prefs: SharedPreferences
): ProfileHolder {

    override var profile: Profile?
        get() {
            // A profile is rebuilt only when email, first name and last name are all stored; phone
            // falls back to an empty string and id to 0.
            return prefs.getString("email", null)
                ?.takeIf { prefs.getString("first_name", null) != null }
                ?.takeIf { prefs.getString("last_name", null) != null }
                ?.let {
                    Profile(
                        prefs.getString("email", null)!!,
                        prefs.getString("first_name", null)!!,
                        prefs.getString("last_name", null)!!,
                        phone = prefs.getString("phone_number", null) ?: "",
                        id = prefs.getLong("id", 0)
                    )
                }
        }
        set(value) {
            // Assigning null passes null strings, which SharedPreferences treats as removals, so
            // the getter then returns null; id is stored as 0.
            prefs.edit()
                .putString("email", value?.email)
                .putString("first_name", value?.firstName)
                .putString("last_name", value?.lastName)
                .putString("phone_number", value?.phone)
                .putLong("id", value?.id ?: 0)
                .apply()
        }
}
