/*
 * Keeps the session in SharedPreferences along with an in-memory copy of each value. Fields are
 * loaded once at construction. Each save or delete writes the preference first and then updates
 * the field, so the getters read memory rather than preferences.
 */
package com.jalverio.organizer.auth.data

import android.content.SharedPreferences

import androidx.core.content.edit

import javax.inject.Inject

import timber.log.Timber

class AuthStorageImpl @Inject constructor(private val prefs: SharedPreferences) : AuthStorage {

    companion object {
        private const val KEY_TOKEN = "token"
        private const val KEY_USER_ID = "user-id"
        private const val KEY_EMAIL = "email"
        private const val KEY_FCM_TOKEN = "fcm-token"
    }

    override var token: String? = prefs.getString(KEY_TOKEN, null)

    /**
     * getLong with a default of 0 never yields null, so a user id that was never saved reads as 0.
     */
    override var userId: Long? = prefs.getLong(KEY_USER_ID, 0)

    override var email: String? = prefs.getString(KEY_EMAIL, null)

    override var fcmToken: String? = prefs.getString(KEY_FCM_TOKEN, null)

    override fun saveToken(token: String) {
        // The edit extension applies the change asynchronously by default, while the field update
        // below takes effect at once.
        prefs.edit { putString(KEY_TOKEN, token) }
        this.token = token
    }

    override fun saveUserId(userId: Long) {
        prefs.edit { putLong(KEY_USER_ID, userId) }
        this.userId = userId
    }

    override fun saveEmail(email: String) {
        prefs.edit { putString(KEY_EMAIL, email) }
        this.email = email
    }

    override fun saveFCMToken(token: String) {
        prefs.edit { putString(KEY_FCM_TOKEN, token) }
        Timber.d("FCMToken saved")
        fcmToken = token
    }

    override fun deleteToken() {
        prefs.edit { remove(KEY_TOKEN) }
        token = null
    }

    override fun deleteEmail() {
        prefs.edit { remove(KEY_EMAIL) }
        email = null
    }
}
